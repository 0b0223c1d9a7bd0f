package com.sample.tmdb.setting2;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int native_ad_close = 2131232376;

        private drawable() {}
    }

    public static final class id {
        public static final int adContent = 2131361873;

        public static final int applovin_native_advertiser_text_view = 2131362273;

        public static final int applovin_native_body_text_view = 2131362275;

        public static final int applovin_native_cta_button = 2131362276;

        public static final int applovin_native_icon_image_view = 2131362279;

        public static final int applovin_native_media_content_view = 2131362284;

        public static final int applovin_native_options_view = 2131362285;

        public static final int applovin_native_title_text_view = 2131362287;

        public static final int ivClose = 2131362766;

        private id() {}
    }

    public static final class layout {
        public static final int activity_mtg_and_topon_splash = 2131558429;

        public static final int layout_max_native_ad_view = 2131558914;

        private layout() {}
    }
}
