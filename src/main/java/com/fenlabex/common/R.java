package com.fenlabex.common;

public final class R {
    private R() {
    }

    public static final class xml {
        private xml() {
        }

        public static int network_security_config = 2132148228;
    }

    public static final class string {
        private string() {
        }

        public static int already_subscribed_by_other_google_account = 2131951657;
        public static int cache_dir_is_null = 2131951849;
        public static int connection_cancelled = 2131951934;
        public static int custom_domain_invalid = 2131951944;
        public static int error_http_invalid_token = 2131951985;
        public static int error_http_net_state_error = 2131951986;
        public static int error_http_parse_error = 2131951987;
        public static int error_http_time_out = 2131951988;
        public static int error_http_unknown_error = 2131951989;
        public static int error_http_unknown_host = 2131951990;
        public static int error_no_line_config = 2131951992;
        public static int error_unknown_server_error = 2131951993;
        public static int file_name_cannot_be_empty = 2131952002;
        public static int loading = 2131952221;
        public static int log_upload_failed = 2131952223;
        public static int log_upload_failed_need_login = 2131952224;
        public static int log_upload_success = 2131952225;
        public static int logout_is_vip = 2131952236;
        public static int need_grant_notification_permission = 2131952342;
        public static int open_debug = 2131952376;
        public static int opened_debug = 2131952378;
        public static int requires_vpn_permission = 2131952481;
        public static int start_tran = 2131952557;
        public static int state_changing = 2131952558;
        public static int state_connected = 2131952559;
        public static int state_connected_fail = 2131952560;
        public static int state_connecting = 2131952561;
        public static int toast_vip = 2131952592;
        public static int upload_fail = 2131952710;
        public static int upload_log = 2131952711;
        public static int upload_service_not_inited = 2131952712;
        public static int upload_success = 2131952713;
        public static int uploading_log = 2131952714;
        public static int user_expired = 2131952720;
    }
}
