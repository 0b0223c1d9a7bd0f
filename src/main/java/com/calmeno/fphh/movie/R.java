package com.calmeno.fphh.movie;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int dialog_in_anim = 2130771999;
        public static final int dialog_out_anim = 2130772000;

        private anim() {
        }
    }

    public static final class array {
        public static final int home_tabs = 2130903046;

        private array() {
        }
    }

    public static final class attr {
        public static final int fullscreenBackgroundColor = 2130969249;
        public static final int fullscreenTextColor = 2130969250;

        private attr() {
        }
    }

    public static final class color {
        public static final int black = 2131100088;
        public static final int black_overlay = 2131100089;
        public static final int colorOverlay = 2131100136;
        public static final int ic_launcher_background = 2131100224;
        public static final int light_blue_600 = 2131100225;
        public static final int light_blue_900 = 2131100226;
        public static final int light_blue_A200 = 2131100227;
        public static final int light_blue_A400 = 2131100228;
        public static final int nav_bar_background = 2131100957;
        public static final int transparent = 2131101034;
        public static final int white = 2131101092;
        public static final int yellow = 2131101093;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165265;
        public static final int activity_vertical_margin = 2131165266;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int ic_menu_delete = 2131231970;
        public static final int shape_border_gray30 = 2131232504;
        public static final int shape_border_save = 2131232505;
        public static final int shape_border_subscribe_bg = 2131232506;
        public static final int shape_border_white_w2 = 2131232507;
        public static final int shape_border_yellow_w3 = 2131232508;
        public static final int shape_feedback = 2131232509;
        public static final int shape_gradient_bg = 2131232510;
        public static final int shape_gradient_bg_history = 2131232511;
        public static final int shape_gradient_bg_hot = 2131232512;
        public static final int shape_gradient_bg_my = 2131232513;
        public static final int shape_green20 = 2131232514;
        public static final int shape_home_banner_bg = 2131232515;
        public static final int shape_movie_logo_bg = 2131232516;
        public static final int shape_radius30_white_opacity10 = 2131232517;
        public static final int zfilm_ic_dashboard_black_24dp = 2131232754;
        public static final int zfilm_ic_favorite = 2131232755;
        public static final int zfilm_ic_favorite_border = 2131232756;
        public static final int zfilm_ic_main_effects = 2131232757;
        public static final int zfilm_ic_main_favorite = 2131232758;
        public static final int zfilm_ic_menu_delete = 2131232759;
        public static final int zfilm_ic_menu_edit = 2131232760;
        public static final int zfilm_ic_volume_off = 2131232761;
        public static final int zfilm_nav_style = 2131232762;
        public static final int zfilm_rating_bar = 2131232763;
        public static final int zfilm_rounded = 2131232764;
        public static final int zfilm_shape_border_gray30 = 2131232765;
        public static final int zfilm_shape_border_save = 2131232766;
        public static final int zfilm_shape_border_white_w2 = 2131232767;
        public static final int zfilm_shape_border_yellow_w3 = 2131232768;
        public static final int zfilm_shape_gradient_bg = 2131232769;
        public static final int zfilm_shape_gradient_bg_history = 2131232770;
        public static final int zfilm_shape_gradient_bg_hot = 2131232771;
        public static final int zfilm_shape_gradient_bg_my = 2131232772;
        public static final int zfilm_shape_green20 = 2131232773;
        public static final int zfilm_shape_pro_bg = 2131232774;
        public static final int zfilm_shape_radius30_white_opacity10 = 2131232775;
        public static final int zfilm_shape_rate_bg = 2131232776;

        private drawable() {
        }
    }

    public static final class id {
        public static final int adContainer = 2131361872;
        public static final int back = 2131362297;
        public static final int back_tiny = 2131362298;
        public static final int banner_view = 2131362307;
        public static final int bottom_progressbar = 2131362328;
        public static final int btnBack = 2131362338;
        public static final int btnCancel = 2131362339;
        public static final int btnClear = 2131362341;
        public static final int btnConfirm = 2131362342;
        public static final int btnDelete = 2131362343;
        public static final int btnFullVideo = 2131362344;
        public static final int btnLine = 2131362345;
        public static final int btnReload = 2131362348;
        public static final int btnRemove = 2131362349;
        public static final int btnSearch = 2131362351;
        public static final int btnSubmit = 2131362353;
        public static final int btnSubscribe = 2131362354;
        public static final int btnUnlock = 2131362356;
        public static final int btn_hehe = 2131362365;
        public static final int btn_xixi = 2131362371;
        public static final int constrain_flows = 2131362444;
        public static final int constraintLayout = 2131362446;
        public static final int container = 2131362448;
        public static final int content = 2131362452;
        public static final int current = 2131362462;
        public static final int enter = 2131362524;
        public static final int etInput = 2131362527;
        public static final int flLoading2 = 2131362600;
        public static final int fullscreen = 2131362612;
        public static final int image = 2131362684;
        public static final int imageBg = 2131362685;
        public static final int ivIcon = 2131362768;
        public static final int ivPlay = 2131362771;
        public static final int ivState = 2131362772;
        public static final int layout_bottom = 2131362804;
        public static final int layout_top = 2131362811;
        public static final int llFavouriteSubtitle = 2131362826;
        public static final int llFavouriteSubtitleText = 2131362827;
        public static final int llFeedback = 2131362828;
        public static final int llGame = 2131362829;
        public static final int llHotSearch = 2131362830;
        public static final int llJoinDiscord = 2131362831;
        public static final int llJoinTelegramGroup = 2131362832;
        public static final int llLanguage = 2131362833;
        public static final int llMinorSubtitle = 2131362834;
        public static final int llMinorSubtitleText = 2131362835;
        public static final int llPopularSearch = 2131362836;
        public static final int llShare = 2131362837;
        public static final int llStory = 2131362838;
        public static final int llSubscribe = 2131362839;
        public static final int llUnlock = 2131362840;
        public static final int llUserGuide = 2131362841;
        public static final int loading = 2131362851;
        public static final int loading2 = 2131362852;
        public static final int lock_screen = 2131362858;
        public static final int mobile_navigation = 2131363079;
        public static final int navigation_history = 2131363187;
        public static final int navigation_home = 2131363188;
        public static final int navigation_hot = 2131363189;
        public static final int navigation_my = 2131363190;
        public static final int player = 2131363240;
        public static final int progress = 2131363248;
        public static final int progressBar = 2131363249;
        public static final int ratingBar = 2131363270;
        public static final int recyclerView = 2131363274;
        public static final int recyclerView2 = 2131363275;
        public static final int small_close = 2131363342;
        public static final int start = 2131363378;
        public static final int sub_title_view = 2131363391;
        public static final int surface_container = 2131363397;
        public static final int swipe_refresh = 2131363399;
        public static final int tabLayout = 2131363400;
        public static final int text_dashboard = 2131363426;
        public static final int text_notifications = 2131363431;
        public static final int thumb = 2131363439;
        public static final int title = 2131363441;
        public static final int toolbar = 2131363448;
        public static final int total = 2131363455;
        public static final int tvDays = 2131363469;
        public static final int tvDesc = 2131363470;
        public static final int tvExpired = 2131363471;
        public static final int tvIndex = 2131363472;
        public static final int tvOldPrice = 2131363473;
        public static final int tvPrice = 2131363474;
        public static final int tvPro = 2131363475;
        public static final int tvQuality = 2131363476;
        public static final int tvRelatedTitle = 2131363477;
        public static final int tvSE = 2131363478;
        public static final int tvSaveRate = 2131363479;
        public static final int tvScreenScale = 2131363480;
        public static final int tvSpeed = 2131363481;
        public static final int tvSubscribeExpiredTime = 2131363482;
        public static final int tvSubtitle = 2131363483;
        public static final int tvSubtitleContent = 2131363484;
        public static final int tvTitle = 2131363485;
        public static final int tvVersionName = 2131363486;
        public static final int vHotSearch = 2131363729;
        public static final int vPlayerScreenScaleView = 2131363730;
        public static final int vPlayerSubtitleListView = 2131363731;
        public static final int vQualityView = 2131363732;
        public static final int vSpeedView = 2131363733;
        public static final int viewPager = 2131363740;

        private id() {
        }
    }

    public static final class layout {
        public static final int zfilm_a_test = 2131559102;
        public static final int zfilm_activity_browser = 2131559103;
        public static final int zfilm_activity_channel_list = 2131559104;
        public static final int zfilm_activity_detail = 2131559105;
        public static final int zfilm_activity_feedback = 2131559106;
        public static final int zfilm_activity_game = 2131559107;
        public static final int zfilm_activity_main = 2131559108;
        public static final int zfilm_activity_search = 2131559109;
        public static final int zfilm_activity_shell = 2131559110;
        public static final int zfilm_activity_subscribe = 2131559111;
        public static final int zfilm_activity_webview = 2131559112;
        public static final int zfilm_activity_welcome = 2131559113;
        public static final int zfilm_dialog_exit = 2131559114;
        public static final int zfilm_dialog_rate = 2131559115;
        public static final int zfilm_dialog_select = 2131559116;
        public static final int zfilm_dialog_subtitle_select = 2131559117;
        public static final int zfilm_fragment_channel_list = 2131559118;
        public static final int zfilm_fragment_dashboard = 2131559119;
        public static final int zfilm_fragment_list = 2131559120;
        public static final int zfilm_fragment_main_history = 2131559121;
        public static final int zfilm_fragment_main_home = 2131559122;
        public static final int zfilm_fragment_main_hot = 2131559123;
        public static final int zfilm_fragment_main_my = 2131559124;
        public static final int zfilm_fragment_notifications = 2131559125;
        public static final int zfilm_fragment_search = 2131559126;
        public static final int zfilm_item_ad_mrec = 2131559127;
        public static final int zfilm_item_banner = 2131559128;
        public static final int zfilm_item_channel = 2131559129;
        public static final int zfilm_item_episode = 2131559130;
        public static final int zfilm_item_filter = 2131559131;
        public static final int zfilm_item_history = 2131559132;
        public static final int zfilm_item_hot = 2131559133;
        public static final int zfilm_item_hot_search = 2131559134;
        public static final int zfilm_item_main_bottombar_tab = 2131559135;
        public static final int zfilm_item_movie = 2131559136;
        public static final int zfilm_item_movie_grid = 2131559137;
        public static final int zfilm_item_player_speed = 2131559138;
        public static final int zfilm_item_player_subtitle = 2131559139;
        public static final int zfilm_item_search_history = 2131559140;
        public static final int zfilm_item_select = 2131559141;
        public static final int zfilm_item_subscribe = 2131559142;
        public static final int zfilm_item_subtitle_push_pull = 2131559143;
        public static final int zfilm_layout_banner = 2131559144;
        public static final int zfilm_layout_category = 2131559145;
        public static final int zfilm_layout_channel = 2131559146;
        public static final int zfilm_layout_detail_info = 2131559147;
        public static final int zfilm_layout_detail_tv = 2131559148;
        public static final int zfilm_layout_filter = 2131559149;
        public static final int zfilm_layout_list_footer = 2131559150;
        public static final int zfilm_layout_list_header = 2131559151;
        public static final int zfilm_layout_player_custom222 = 2131559152;
        public static final int zfilm_layout_player_speedview = 2131559153;
        public static final int zfilm_layout_pop_speed = 2131559154;
        public static final int zfilm_layout_search_appbar = 2131559155;
        public static final int zfilm_layout_search_view = 2131559156;
        public static final int zfilm_layout_toolbar = 2131559157;
        public static final int zfilm_mvvm_emptyview_error = 2131559158;
        public static final int zfilm_mvvm_emptyview_loading = 2131559159;
        public static final int zfilm_mvvm_emptyview_nodata = 2131559160;
        public static final int zfilm_video_layout_subtitle = 2131559161;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_arrow_down = 2131755008;
        public static final int ic_arrow_right = 2131755009;
        public static final int ic_back = 2131755010;
        public static final int ic_back_white_24 = 2131755011;
        public static final int ic_both = 2131755012;
        public static final int ic_close_search_history = 2131755013;
        public static final int ic_dialog_bg = 2131755014;
        public static final int ic_dialog_checked = 2131755015;
        public static final int ic_dialog_uncheck = 2131755016;
        public static final int ic_empty_no_data = 2131755017;
        public static final int ic_game_bg = 2131755018;
        public static final int ic_game_bg2 = 2131755019;
        public static final int ic_home = 2131755020;
        public static final int ic_home_tab_bg = 2131755021;
        public static final int ic_launcher = 2131755022;
        public static final int ic_launcher_foreground = 2131755023;
        public static final int ic_launcher_round = 2131755024;
        public static final int ic_lock = 2131755025;
        public static final int ic_m_game = 2131755026;
        public static final int ic_m_story = 2131755027;
        public static final int ic_main_tab_history = 2131755028;
        public static final int ic_main_tab_home = 2131755029;
        public static final int ic_main_tab_hot = 2131755030;
        public static final int ic_main_tab_my = 2131755031;
        public static final int ic_search = 2131755037;
        public static final int ic_search_close = 2131755038;
        public static final int ic_subscribe_01 = 2131755039;
        public static final int ic_subscribe_02 = 2131755040;
        public static final int ic_tv_playing = 2131755041;
        public static final int zfilm_ic_star = 2131755042;
        public static final int zfilm_ic_star_checked = 2131755043;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int mobile_navigation = 2131820544;

        private navigation() {
        }
    }

    public static final class string {
        public static final int _6_minutes_free_watching = 2132017153;
        public static final int all_country = 2132017268;
        public static final int all_genre = 2132017269;
        public static final int all_rating = 2132017270;
        public static final int all_year = 2132017271;
        public static final int app_name = 2132017395;
        public static final int cancel = 2132017463;
        public static final int check_all = 2132017520;
        public static final int confirm = 2132017543;
        public static final int day = 2132017877;
        public static final int delete_all_record = 2132017883;
        public static final int dialog_rate_desc = 2132017884;
        public static final int dialog_rate_not_now = 2132017885;
        public static final int dialog_rate_title = 2132017886;
        public static final int expired = 2132017971;
        public static final int favourite_subtitle = 2132017980;
        public static final int feedback = 2132017982;
        public static final int free = 2132017984;
        public static final int full_video = 2132017986;
        public static final int full_video_desc = 2132017987;
        public static final int game = 2132017988;
        public static final int hot_search = 2132017997;
        public static final int join_discord = 2132018009;
        public static final int join_telegram_group = 2132018010;
        public static final int line = 2132018012;
        public static final int lines = 2132018013;
        public static final int main_discover = 2132018036;
        public static final int main_history = 2132018037;
        public static final int main_more = 2132018038;
        public static final int minor_subtitle = 2132018094;
        public static final int month = 2132018095;
        public static final int other = 2132018210;
        public static final int popular_search = 2132018218;
        public static final int premium = 2132018219;
        public static final int pull_subtitle_time_500ms = 2132018298;
        public static final int push_subtitle_time_500ms = 2132018299;
        public static final int relation = 2132018302;
        public static final int remove_pop_up_ads = 2132018304;
        public static final int save = 2132018313;
        public static final int search_hint = 2132018316;
        public static final int share_with_friends = 2132018324;
        public static final int special_offer = 2132018332;
        public static final int story = 2132018334;
        public static final int subscribe = 2132018335;
        public static final int subtitle_setting = 2132018336;
        public static final int swipe_to_delete = 2132018337;
        public static final int thanks_feedback = 2132018349;
        public static final int this_full_video_has_been_permanently_unlocked = 2132018350;
        public static final int title_history = 2132018354;
        public static final int title_home = 2132018355;
        public static final int title_hot = 2132018356;
        public static final int title_my = 2132018357;
        public static final int unlock = 2132018513;
        public static final int user_guide = 2132018515;
        public static final int user_guide_content = 2132018516;
        public static final int version = 2132018517;
        public static final int week = 2132018521;

        private string() {
        }
    }

    public static final class style {
        public static final int Base_Theme_MovieNew = 2132082845;
        public static final int CustomBottomSheetDialogTheme = 2132083022;
        public static final int CustomBottomSheetStyle = 2132083023;
        public static final int MyThemeTransparent = 2132083085;
        public static final int RatingBar = 2132083107;
        public static final int Theme_MovieNew = 2132083437;
        public static final int Theme_MovieNew_Fullscreen = 2132083438;
        public static final int Theme_My_Movie = 2132083439;
        public static final int ThemeOverlay_MovieNew_FullscreenContainer = 2132083556;
        public static final int Widget_Theme_MovieNew_ActionBar_Fullscreen = 2132083936;
        public static final int Widget_Theme_MovieNew_ButtonBar_Fullscreen = 2132083937;
        public static final int dialog = 2132083980;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] FullscreenAttrs = {R.attr.fullscreenBackgroundColor, R.attr.fullscreenTextColor};
        public static final int FullscreenAttrs_fullscreenBackgroundColor = 0;
        public static final int FullscreenAttrs_fullscreenTextColor = 1;

        private styleable() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132213760;
        public static final int data_extraction_rules = 2132213761;
        public static final int locales_config = 2132213766;

        private xml() {
        }
    }
}
