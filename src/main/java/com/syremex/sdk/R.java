package com.syremex.sdk;

public final class R {

    private R() {
    }

    public static final class id {
        public static final int btn_back = 2131362357;
        public static final int btn_close = 2131362360;
        public static final int fl = 2131362599;
        public static final int progress_bar = 2131363250;
        public static final int tv_time = 2131363717;

        private id() {
        }
    }

    public static final class layout {
        public static final int vacat_activity_ad = 2131559092;

        private layout() {
        }
    }

    public static final class drawable {
        public static final int vacat_bg_close = 2131232720;
        public static final int vacat_bg_progressbar = 2131232721;
        public static final int vacat_icon_back = 2131232722;
        public static final int vacat_icon_close = 2131232723;

        private drawable() {
        }
    }
}
