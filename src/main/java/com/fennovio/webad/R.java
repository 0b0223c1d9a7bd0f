package com.fennovio.webad;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int snoopy_webad_bg_close = 2131232518;
        public static final int snoopy_webad_bg_progressbar = 2131232519;
        public static final int snoopy_webad_icon_back = 2131232520;
        public static final int snoopy_webad_icon_close = 2131232521;
        private drawable() {
        }
    }

    public static final class id {
        public static final int btn_back = 2131362357;
        public static final int btn_close = 2131362360;
        public static final int fl_bg = 2131362601;
        public static final int icon_close = 2131362674;
        public static final int progress_bar = 2131363250;
        public static final int tv_time = 2131363717;
        public static final int wv = 2131363772;
        private id() {
        }
    }

    public static final class layout {
        public static final int snoopy_webad_activity = 2131559089;
        private layout() {
        }
    }
}
