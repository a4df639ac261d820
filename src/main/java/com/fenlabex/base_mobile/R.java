package com.fenlabex.base_mobile;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int dialog_enter=0x7f040020;

    public static int dialog_exit=0x7f040021;
  }

  public static final class dimen {
    private dimen() {}

    public static int grid_decoration=0x7f070174;
  }

  public static final class drawable {
    private drawable() {}

    public static int bg_account_subscription_noramal=0x7f08017d;

    public static int bg_account_subscription_selected=0x7f08017e;

    public static int bg_loading=0x7f08019a;

    public static int dialog_loading=0x7f0801e5;

    public static int home_ic_mode_normal=0x7f08024b;

    public static int home_ic_mode_selected=0x7f08024c;

    public static int iv_loading=0x7f0802e9;

    public static int selector_goods=0x7f080356;

    public static int selector_line=0x7f080358;
  }

  public static final class id {
    private id() {}

    public static int avi=0x7f0901fe;

    public static int dialog_loading_view=0x7f0902f2;

    public static int dialog_loading_view_visiable=0x7f0902f3;

    public static int tipTextView=0x7f0905ce;
  }

  public static final class layout {
    private layout() {}

    public static int dialog_loading=0x7f0c00be;

    public static int dialog_loading_view=0x7f0c00bf;
  }

  public static final class string {
    private string() {}

    public static int back_to_view=0x7f1300cc;

    public static int in_payment=0x7f13023f;

    public static int nothing_restore=0x7f1302f2;

    public static int pay_canncelled=0x7f13030d;

    public static int pay_failed=0x7f13030e;

    public static int pay_success=0x7f130311;

    public static int please_wait=0x7f130320;

    public static int reflash_pay=0x7f130359;

    public static int restore_fail=0x7f13036c;

    public static int restore_success=0x7f13036d;
  }

  public static final class style {
    private style() {}

    public static int PopWindowAnimStyle=0x7f140153;

    public static int loading_dialog=0x7f14045f;
  }
}
