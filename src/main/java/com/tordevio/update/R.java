package com.tordevio.update;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static int progress_reached_color = 2130772942;
        public static int progress_text_color = 2130772946;
        public static int progress_text_size = 2130772947;
        public static int progress_unreached_color = 2130772948;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int app_update_bg_button = 2131231090;
        public static int app_update_bg_white_radius_6 = 2131231091;
        public static int app_update_dialog_close = 2131231092;
        public static int app_update_dialog_default = 2131231093;
        public static int ic_update_bg = 2131231415;
    }

    public static final class id {
        private id() {
        }

        public static int btn_update = 2131296836;
        public static int ib_close = 2131297232;
        public static int np_bar = 2131297502;
        public static int scrollView = 2131297615;
        public static int tv_description = 2131297840;
        public static int tv_size = 2131297950;
        public static int tv_title = 2131297981;
    }

    public static final class layout {
        private layout() {
        }

        public static int app_update_dialog_update = 2131493008;
    }

    public static final class string {
        private string() {
        }

        public static int app_update_background_downloading = 2131951801;
        public static int app_update_click_hint = 2131951802;
        public static int app_update_close = 2131951803;
        public static int app_update_continue_downloading = 2131951804;
        public static int app_update_dialog_new = 2131951805;
        public static int app_update_dialog_new_size = 2131951806;
        public static int app_update_download_completed = 2131951807;
        public static int app_update_download_error = 2131951808;
        public static int app_update_latest_version = 2131951809;
        public static int app_update_start_download = 2131951810;
        public static int app_update_start_download_hint = 2131951811;
        public static int app_update_start_downloading = 2131951812;
        public static int app_update_update = 2131951813;
    }

    public static final class style {
        private style() {
        }

        public static int AppUpdate_DialogActivity = 2132017168;
        public static int AppUpdate_UpdateDialog = 2132017169;
    }

    public static final class styleable {
        private styleable() {
        }

        public static int[] AppUpdate_NumberProgressBar = {2130772942, 2130772946, 2130772947, 2130772948};
        public static int AppUpdate_NumberProgressBar_progress_reached_color = 0;
        public static int AppUpdate_NumberProgressBar_progress_text_color = 1;
        public static int AppUpdate_NumberProgressBar_progress_text_size = 2;
        public static int AppUpdate_NumberProgressBar_progress_unreached_color = 3;
    }

    public static final class xml {
        private xml() {
        }

        public static int app_update_file = 2132148226;
    }
}
