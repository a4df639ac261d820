package com.github.kr328.clash.service;

public final class R {
  private R() {
  }

  public static final class array {
    public static int bypass_private_route = 2130903043;

    private array() {
    }
  }

  public static final class color {
    public static int bg_notification = 2131099745;

    public static int color_clash = 2131099832;

    public static int ic_launcher_background_lite = 2131100050;

    public static int notification_text_color = 2131100605;

    private color() {
    }
  }

  public static final class drawable {
    public static int bg_notification = 2131231133;

    public static int ic_launcher = 2131231371;

    public static int ic_launcher_background = 2131231372;

    public static int ic_launcher_foreground = 2131231373;

    public static int ic_launcher_round = 2131231374;

    public static int switch_normal = 2131231596;

    public static int switch_selected = 2131231597;

    private drawable() {
    }
  }

  public static final class id {
    public static int click_notification_view = 2131296937;

    public static int click_off_view = 2131296938;

    public static int click_on_view = 2131296939;

    public static int connect_state_tv = 2131296964;

    public static int content_tv = 2131296971;

    public static int icon_iv = 2131297238;

    public static int nf_clash_status = 2131297490;

    public static int nf_profile_worker = 2131297491;

    public static int nf_vpn_status = 2131297492;

    public static int notifiction_root_rl = 2131297501;

    public static int switch_ll = 2131297700;

    public static int switch_off_bt = 2131297701;

    public static int switch_on_bt = 2131297702;

    public static int title_tv = 2131297748;

    private id() {
    }
  }

  public static final class layout {
    public static int layout_custom_notification = 2131493200;

    public static int layout_notification = 2131493202;

    private layout() {
    }
  }

  public static final class mipmap {
    public static int ic_launcher = 2131689472;

    private mipmap() {
    }
  }

  public static final class string {
    public static int bits_per_second = 2131951835;

    public static int clash_for_android = 2131951890;

    public static int clash_notification_content = 2131951891;

    public static int clash_service_status_channel = 2131951892;

    public static int configuration_yaml = 2131951923;

    public static int connection_cancelled = 2131951934;

    public static int custom_domain_invalid = 2131951944;

    public static int error_http_invalid_token = 2131951985;

    public static int error_http_net_state_error = 2131951986;

    public static int error_http_parse_error = 2131951987;

    public static int error_http_time_out = 2131951988;

    public static int error_http_unknown_error = 2131951989;

    public static int error_http_unknown_host = 2131951990;

    public static int error_unknown_server_error = 2131951993;

    public static int format_update_complete = 2131952014;

    public static int format_update_failure = 2131952015;

    public static int gbits_per_second = 2131952021;

    public static int kbits_per_second = 2131952209;

    public static int loading = 2131952221;

    public static int mbits_per_second = 2131952276;

    public static int notification_app_name = 2131952371;

    public static int profile_process_result = 2131952423;

    public static int profile_process_status = 2131952424;

    public static int profile_service_status = 2131952425;

    public static int profile_updater = 2131952426;

    public static int profile_updating = 2131952427;

    public static int profiles_and_providers = 2131952428;

    public static int provider_files = 2131952431;

    public static int running = 2131952517;

    public static int ss_channel_description_status = 2131952552;

    public static int ss_channel_name_status = 2131952553;

    public static int ss_msg_channel_description = 2131952554;

    public static int ss_msg_channel_name = 2131952555;

    public static int time_is_running_out_content = 2131952589;

    public static int time_is_running_out_tip = 2131952590;

    public static int update_failure = 2131952698;

    public static int update_successfully = 2131952704;

    public static int volume_byte = 2131952730;

    public static int volume_gbyte = 2131952731;

    public static int volume_kbyte = 2131952732;

    public static int volume_mbyte = 2131952733;

    private string() {
    }
  }
}
