/*
 * Maps layout resource ids and root-view tags to binding classes for 78 layouts, so that an
 * inflated view can be wrapped in the matching *BindingImpl. A static table turns each R.layout id
 * into a private number from 1 to 78. getDataBinder checks the root view's tag, then passes that
 * number to one of two switch helpers, split at 50, which construct the binding. getLayoutId runs
 * the reverse path, from tag string to R.layout id, through a map that is built lazily.
 * convertBrIdToString names nine binding variable ids, and collectDependencies lists two further
 * mappers. Unknown layouts yield null or 0, while a known layout whose root carries a missing or
 * wrong tag throws.
 */
package com.belmemex.fenlabex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.fenlabex.databinding.ActivityMainBindingImpl;
import com.belmemex.fenlabex.databinding.BottomSheetDialogPhoneCodeBindingImpl;
import com.belmemex.fenlabex.databinding.BottomSheetDialogRouterChannelBindingImpl;
import com.belmemex.fenlabex.databinding.DialogAddRouterRuleBindingImpl;
import com.belmemex.fenlabex.databinding.DialogBindPasswordBindingImpl;
import com.belmemex.fenlabex.databinding.DialogChangeBarrageNumberBindingImpl;
import com.belmemex.fenlabex.databinding.DialogChangeLanIpBindingImpl;
import com.belmemex.fenlabex.databinding.DialogCloseBarrageBindingImpl;
import com.belmemex.fenlabex.databinding.DialogCloseRouterBindingImpl;
import com.belmemex.fenlabex.databinding.DialogConfirmPurchaseBindingImpl;
import com.belmemex.fenlabex.databinding.DialogConfirmSaveNetworkChangeBindingImpl;
import com.belmemex.fenlabex.databinding.DialogConfirmSaveRouterChangeBindingImpl;
import com.belmemex.fenlabex.databinding.DialogConnectSuccessBindingImpl;
import com.belmemex.fenlabex.databinding.DialogEmailVertifyBindingImpl;
import com.belmemex.fenlabex.databinding.DialogExchangeNeedLoginBindingImpl;
import com.belmemex.fenlabex.databinding.DialogExchangeRedeemCodeFailedBindingImpl;
import com.belmemex.fenlabex.databinding.DialogExchangeRedeemCodeSuccessBindingImpl;
import com.belmemex.fenlabex.databinding.DialogHotspotCategoriesBindingImpl;
import com.belmemex.fenlabex.databinding.DialogLineModeBindingImpl;
import com.belmemex.fenlabex.databinding.DialogOpenBarrageBindingImpl;
import com.belmemex.fenlabex.databinding.DialogPrivacyBindingImpl;
import com.belmemex.fenlabex.databinding.DialogRebotRouterBindingImpl;
import com.belmemex.fenlabex.databinding.DialogResetPasswordBindingImpl;
import com.belmemex.fenlabex.databinding.DialogResetRouterBindingImpl;
import com.belmemex.fenlabex.databinding.DialogRouterIsNotVipBindingImpl;
import com.belmemex.fenlabex.databinding.DialogSelectPaymentBindingImpl;
import com.belmemex.fenlabex.databinding.DialogSubsManageBindingImpl;
import com.belmemex.fenlabex.databinding.DialogUnBundleRouterBindingImpl;
import com.belmemex.fenlabex.databinding.DialogUpdateRouterBindingImpl;
import com.belmemex.fenlabex.databinding.FragmentAboutBindingImpl;
import com.belmemex.fenlabex.databinding.FragmentAccountBindingImpl;
import com.belmemex.fenlabex.databinding.FragmentChangePasswordBindingImpl;
import com.belmemex.fenlabex.databinding.FragmentDeviceManageBindingImpl;
import com.belmemex.fenlabex.databinding.FragmentEmailLoginBindingImpl;
import com.belmemex.fenlabex.databinding.FragmentFeedbackBindingImpl;
import com.belmemex.fenlabex.databinding.FragmentFindPasswordByEmailBindingImpl;
import com.belmemex.fenlabex.databinding.FragmentForgetPasswordBindingImpl;
import com.belmemex.fenlabex.databinding.FragmentGuideBindingImpl;
import com.belmemex.fenlabex.databinding.FragmentHomeBindingImpl;
import com.belmemex.fenlabex.databinding.FragmentHuaweiLoginBindingImpl;
import com.belmemex.fenlabex.databinding.FragmentInternetSettingBindingImpl;
import com.belmemex.fenlabex.databinding.FragmentIssueBindingImpl;
import com.belmemex.fenlabex.databinding.FragmentLogoutAccountBindingImpl;
import com.belmemex.fenlabex.databinding.FragmentMainBindingImpl;
import com.belmemex.fenlabex.databinding.FragmentMessageBindingImpl;
import com.belmemex.fenlabex.databinding.FragmentMessageDetailBindingImpl;
import com.belmemex.fenlabex.databinding.FragmentMoreBindingImpl;
import com.belmemex.fenlabex.databinding.FragmentOrderBindingImpl;
import com.belmemex.fenlabex.databinding.FragmentPhoneCodeLoginBindingImpl;
import com.belmemex.fenlabex.databinding.FragmentPhoneLoginBindingImpl;
import com.belmemex.fenlabex.databinding.FragmentProxyAppBindingImpl;
import com.belmemex.fenlabex.databinding.FragmentProxyRuleBindingImpl;
import com.belmemex.fenlabex.databinding.FragmentPurchaseBindingImpl;
import com.belmemex.fenlabex.databinding.FragmentQrScannerBindingImpl;
import com.belmemex.fenlabex.databinding.FragmentQuickStartAppBindingImpl;
import com.belmemex.fenlabex.databinding.FragmentRealNameBindingImpl;
import com.belmemex.fenlabex.databinding.FragmentRealNameFailBindingImpl;
import com.belmemex.fenlabex.databinding.FragmentRealNameSuccessBindingImpl;
import com.belmemex.fenlabex.databinding.FragmentRedeemCodeBindingImpl;
import com.belmemex.fenlabex.databinding.FragmentRegisterBindingImpl;
import com.belmemex.fenlabex.databinding.FragmentRouterBindingBindingImpl;
import com.belmemex.fenlabex.databinding.FragmentRouterBindingImpl;
import com.belmemex.fenlabex.databinding.FragmentRouterProxyControlBindingImpl;
import com.belmemex.fenlabex.databinding.FragmentRouterProxyModeBindingImpl;
import com.belmemex.fenlabex.databinding.FragmentRouterSerachFailBindingImpl;
import com.belmemex.fenlabex.databinding.FragmentRouterSettingBindingImpl;
import com.belmemex.fenlabex.databinding.FragmentSettingBindingImpl;
import com.belmemex.fenlabex.databinding.FragmentSocialDescripBindingImpl;
import com.belmemex.fenlabex.databinding.FragmentSplashBindingImpl;
import com.belmemex.fenlabex.databinding.FragmentSubsBindingImpl;
import com.belmemex.fenlabex.databinding.FragmentSystemSettingBindingImpl;
import com.belmemex.fenlabex.databinding.FragmentUserInfoBindingImpl;
import com.belmemex.fenlabex.databinding.FragmentVisitorBindingImpl;
import com.belmemex.fenlabex.databinding.FragmentWebviewBindingImpl;
import com.belmemex.fenlabex.databinding.FragmentWifiSettingBindingImpl;
import com.belmemex.fenlabex.databinding.LayoutSlidingUpPanelBindingImpl;
import com.belmemex.fenlabex.databinding.LinesBottomSheetDialogBindingImpl;
import com.belmemex.fenlabex.databinding.RouterUpdateDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the library's DataBinderMapper. No method reads or writes instance fields; all
 * lookups go through static tables that are filled during class initialisation, so every instance
 * answers the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids start at 1, not 0. SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats any value not above 0 as unknown. If activity_main used id 0, it could
   * not be told apart from a layout missing from the table.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_BOTTOMSHEETDIALOGPHONECODE = 2;

  private static final int LAYOUT_BOTTOMSHEETDIALOGROUTERCHANNEL = 3;

  private static final int LAYOUT_DIALOGADDROUTERRULE = 4;

  private static final int LAYOUT_DIALOGBINDPASSWORD = 5;

  private static final int LAYOUT_DIALOGCHANGEBARRAGENUMBER = 6;

  private static final int LAYOUT_DIALOGCHANGELANIP = 7;

  private static final int LAYOUT_DIALOGCLOSEBARRAGE = 8;

  private static final int LAYOUT_DIALOGCLOSEROUTER = 9;

  private static final int LAYOUT_DIALOGCONFIRMPURCHASE = 10;

  private static final int LAYOUT_DIALOGCONFIRMSAVENETWORKCHANGE = 11;

  private static final int LAYOUT_DIALOGCONFIRMSAVEROUTERCHANGE = 12;

  private static final int LAYOUT_DIALOGCONNECTSUCCESS = 13;

  private static final int LAYOUT_DIALOGEMAILVERTIFY = 14;

  private static final int LAYOUT_DIALOGEXCHANGENEEDLOGIN = 15;

  private static final int LAYOUT_DIALOGEXCHANGEREDEEMCODEFAILED = 16;

  private static final int LAYOUT_DIALOGEXCHANGEREDEEMCODESUCCESS = 17;

  private static final int LAYOUT_DIALOGHOTSPOTCATEGORIES = 18;

  private static final int LAYOUT_DIALOGLINEMODE = 19;

  private static final int LAYOUT_DIALOGOPENBARRAGE = 20;

  private static final int LAYOUT_DIALOGPRIVACY = 21;

  private static final int LAYOUT_DIALOGREBOTROUTER = 22;

  private static final int LAYOUT_DIALOGRESETPASSWORD = 23;

  private static final int LAYOUT_DIALOGRESETROUTER = 24;

  private static final int LAYOUT_DIALOGROUTERISNOTVIP = 25;

  private static final int LAYOUT_DIALOGSELECTPAYMENT = 26;

  private static final int LAYOUT_DIALOGSUBSMANAGE = 27;

  private static final int LAYOUT_DIALOGUNBUNDLEROUTER = 28;

  private static final int LAYOUT_DIALOGUPDATEROUTER = 29;

  private static final int LAYOUT_FRAGMENTABOUT = 30;

  private static final int LAYOUT_FRAGMENTACCOUNT = 31;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 32;

  private static final int LAYOUT_FRAGMENTDEVICEMANAGE = 33;

  private static final int LAYOUT_FRAGMENTEMAILLOGIN = 34;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 35;

  private static final int LAYOUT_FRAGMENTFINDPASSWORDBYEMAIL = 36;

  private static final int LAYOUT_FRAGMENTFORGETPASSWORD = 37;

  private static final int LAYOUT_FRAGMENTGUIDE = 38;

  private static final int LAYOUT_FRAGMENTHOME = 39;

  private static final int LAYOUT_FRAGMENTHUAWEILOGIN = 40;

  private static final int LAYOUT_FRAGMENTINTERNETSETTING = 41;

  private static final int LAYOUT_FRAGMENTISSUE = 42;

  private static final int LAYOUT_FRAGMENTLOGOUTACCOUNT = 43;

  private static final int LAYOUT_FRAGMENTMAIN = 44;

  private static final int LAYOUT_FRAGMENTMESSAGE = 45;

  private static final int LAYOUT_FRAGMENTMESSAGEDETAIL = 46;

  private static final int LAYOUT_FRAGMENTMORE = 47;

  private static final int LAYOUT_FRAGMENTORDER = 48;

  private static final int LAYOUT_FRAGMENTPHONECODELOGIN = 49;

  /**
   * Value 50 is the last id in the first block: (50 - 1) / 50 = 0, so fragment_phone_login is
   * built by internalGetViewDataBinding0.
   */
  private static final int LAYOUT_FRAGMENTPHONELOGIN = 50;

  /**
   * Value 51 opens the second block: (51 - 1) / 50 = 1, so fragment_proxy_app and every later id
   * are routed to internalGetViewDataBinding1. A constant's case has to sit in the helper its
   * block number selects. Otherwise getDataBinder reaches a helper with no matching case and
   * returns null.
   */
  private static final int LAYOUT_FRAGMENTPROXYAPP = 51;

  private static final int LAYOUT_FRAGMENTPROXYRULE = 52;

  private static final int LAYOUT_FRAGMENTPURCHASE = 53;

  private static final int LAYOUT_FRAGMENTQRSCANNER = 54;

  private static final int LAYOUT_FRAGMENTQUICKSTARTAPP = 55;

  private static final int LAYOUT_FRAGMENTREALNAME = 56;

  private static final int LAYOUT_FRAGMENTREALNAMEFAIL = 57;

  private static final int LAYOUT_FRAGMENTREALNAMESUCCESS = 58;

  private static final int LAYOUT_FRAGMENTREDEEMCODE = 59;

  private static final int LAYOUT_FRAGMENTREGISTER = 60;

  /**
   * fragment_router takes 61 and fragment_router_binding takes 62. The ids follow the alphabetical
   * order of the layout names, in which the shorter name sorts first.
   */
  private static final int LAYOUT_FRAGMENTROUTER = 61;

  private static final int LAYOUT_FRAGMENTROUTERBINDING = 62;

  private static final int LAYOUT_FRAGMENTROUTERPROXYCONTROL = 63;

  private static final int LAYOUT_FRAGMENTROUTERPROXYMODE = 64;

  private static final int LAYOUT_FRAGMENTROUTERSERACHFAIL = 65;

  private static final int LAYOUT_FRAGMENTROUTERSETTING = 66;

  private static final int LAYOUT_FRAGMENTSETTING = 67;

  private static final int LAYOUT_FRAGMENTSOCIALDESCRIP = 68;

  private static final int LAYOUT_FRAGMENTSPLASH = 69;

  private static final int LAYOUT_FRAGMENTSUBS = 70;

  private static final int LAYOUT_FRAGMENTSYSTEMSETTING = 71;

  private static final int LAYOUT_FRAGMENTUSERINFO = 72;

  private static final int LAYOUT_FRAGMENTVISITOR = 73;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 74;

  private static final int LAYOUT_FRAGMENTWIFISETTING = 75;

  private static final int LAYOUT_LAYOUTSLIDINGUPPANEL = 76;

  private static final int LAYOUT_LINESBOTTOMSHEETDIALOG = 77;

  /**
   * 78 is both the highest id and the number of layouts, which is why the lookup table and the tag
   * map below are sized 78. It falls in the second block, since (78 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ROUTERUPDATEDIALOG = 78;

  /**
   * Translates R.layout resource ids into the dense ids 1 to 78 above. SparseIntArray stores keys
   * and values as primitive ints, so lookups do no boxing. The capacity of 78 equals the number of
   * put calls in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(78);

  static {
    // Each put pairs one R.layout id with one internal id, and every internal id from 1 to 78
    // appears exactly once. If two R.layout ids were equal, the later put would overwrite the
    // earlier one, and that layout would read back the wrong internal id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_dialog_phone_code, LAYOUT_BOTTOMSHEETDIALOGPHONECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_dialog_router_channel, LAYOUT_BOTTOMSHEETDIALOGROUTERCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_router_rule, LAYOUT_DIALOGADDROUTERRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bind_password, LAYOUT_DIALOGBINDPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_barrage_number, LAYOUT_DIALOGCHANGEBARRAGENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_lan_ip, LAYOUT_DIALOGCHANGELANIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_close_barrage, LAYOUT_DIALOGCLOSEBARRAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_close_router, LAYOUT_DIALOGCLOSEROUTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_purchase, LAYOUT_DIALOGCONFIRMPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_save_network_change, LAYOUT_DIALOGCONFIRMSAVENETWORKCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_save_router_change, LAYOUT_DIALOGCONFIRMSAVEROUTERCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_connect_success, LAYOUT_DIALOGCONNECTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_email_vertify, LAYOUT_DIALOGEMAILVERTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exchange_need_login, LAYOUT_DIALOGEXCHANGENEEDLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exchange_redeem_code_failed, LAYOUT_DIALOGEXCHANGEREDEEMCODEFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exchange_redeem_code_success, LAYOUT_DIALOGEXCHANGEREDEEMCODESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hotspot_categories, LAYOUT_DIALOGHOTSPOTCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_line_mode, LAYOUT_DIALOGLINEMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_open_barrage, LAYOUT_DIALOGOPENBARRAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy, LAYOUT_DIALOGPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rebot_router, LAYOUT_DIALOGREBOTROUTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reset_password, LAYOUT_DIALOGRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reset_router, LAYOUT_DIALOGRESETROUTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_router_is_not_vip, LAYOUT_DIALOGROUTERISNOTVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_payment, LAYOUT_DIALOGSELECTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_subs_manage, LAYOUT_DIALOGSUBSMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_un_bundle_router, LAYOUT_DIALOGUNBUNDLEROUTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update_router, LAYOUT_DIALOGUPDATEROUTER);
    // The entries follow the same order as the constants, so the nth put stores internal id n.
    // Here fragment_about gets 30, the first of the fragment layouts, which run through 75.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_manage, LAYOUT_FRAGMENTDEVICEMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email_login, LAYOUT_FRAGMENTEMAILLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find_password_by_email, LAYOUT_FRAGMENTFINDPASSWORDBYEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forget_password, LAYOUT_FRAGMENTFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guide, LAYOUT_FRAGMENTGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_huawei_login, LAYOUT_FRAGMENTHUAWEILOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_internet_setting, LAYOUT_FRAGMENTINTERNETSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_issue, LAYOUT_FRAGMENTISSUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_logout_account, LAYOUT_FRAGMENTLOGOUTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_detail, LAYOUT_FRAGMENTMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order, LAYOUT_FRAGMENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_code_login, LAYOUT_FRAGMENTPHONECODELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_login, LAYOUT_FRAGMENTPHONELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_proxy_app, LAYOUT_FRAGMENTPROXYAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_proxy_rule, LAYOUT_FRAGMENTPROXYRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_purchase, LAYOUT_FRAGMENTPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qr_scanner, LAYOUT_FRAGMENTQRSCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quick_start_app, LAYOUT_FRAGMENTQUICKSTARTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_real_name, LAYOUT_FRAGMENTREALNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_real_name_fail, LAYOUT_FRAGMENTREALNAMEFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_real_name_success, LAYOUT_FRAGMENTREALNAMESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_redeem_code, LAYOUT_FRAGMENTREDEEMCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_router, LAYOUT_FRAGMENTROUTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_router_binding, LAYOUT_FRAGMENTROUTERBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_router_proxy_control, LAYOUT_FRAGMENTROUTERPROXYCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_router_proxy_mode, LAYOUT_FRAGMENTROUTERPROXYMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_router_serach_fail, LAYOUT_FRAGMENTROUTERSERACHFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_router_setting, LAYOUT_FRAGMENTROUTERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_social_descrip, LAYOUT_FRAGMENTSOCIALDESCRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subs, LAYOUT_FRAGMENTSUBS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_system_setting, LAYOUT_FRAGMENTSYSTEMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_info, LAYOUT_FRAGMENTUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_visitor, LAYOUT_FRAGMENTVISITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wifi_setting, LAYOUT_FRAGMENTWIFISETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sliding_up_panel, LAYOUT_LAYOUTSLIDINGUPPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lines_bottom_sheet_dialog, LAYOUT_LINESBOTTOMSHEETDIALOG);
    // Last of the 78 entries. The static block runs once, during class initialisation and before
    // any method body can read the table, so getDataBinder never sees a partly filled table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.router_update_dialog, LAYOUT_ROUTERUPDATEDIALOG);
  }

  /**
   * Resolves a layout with a single root view in four steps: R.layout id to internal id, internal
   * id to helper by block, tag check, then a new binding. It returns null when the layout id is
   * not in the table. A known id with a null tag throws RuntimeException, and one with a wrong tag
   * throws IllegalArgumentException from the helper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An R.layout id with no put above reads back 0, the SparseIntArray default, and so fails the
    // check on the next line.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids from 1 to 78 can pass, because no other value is ever stored. Everything else skips
    // straight to the null return.
    if(localizedLayoutId > 0) {
      // The tag comes from the root view passed in. Only its presence is checked here; each helper
      // case compares it with the one exact string its layout accepts.
      final Object tag = view.getTag();
      // An untagged root on a known layout is an error, not a miss. The exception propagates to
      // the caller instead of a null that would read as "layout not handled here".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each helper handles a block of 50 layouts.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked values: id 1 gives (1 - 1) / 50 = 0, id 50 gives 49 / 50 = 0, id 51 gives 50 / 50 =
      // 1 and id 78 gives 77 / 50 = 1. Integer division truncates, so helper 0 covers 1 to 50 and
      // helper 1 covers 51 to 78.
      switch(methodIndex) {
        case 0: {
          // Ids 1 to 50, from activity_main to fragment_phone_login.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Ids 51 to 78, from fragment_proxy_app to router_update_dialog.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // For the current ids, this line is reached only when the layout id is missing from the table.
    // Every id from 1 to 78 maps to block 0 or 1, and each of those helpers either returns a
    // binding or throws.
    return null;
  }

  /**
   * Overload for a layout that inflates to several root views, passed as an array. The tag is read
   * from the first element only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before the table is touched, so the views[0] read below
    // never goes out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload; an unknown layout id yields 0 and falls through to
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] supplies the tag; the other elements are never examined. Like the other
      // overload, this throws when a known layout's first root has no tag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so every layout that reaches it falls through to the null return.
      // In this mapper the array overload never builds a binding; beyond returning null, its only
      // effect is the exception for an untagged first view.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the helpers' tag check: turns a tag string into its R.layout id, with 0 meaning
   * unknown. For example, "layout/fragment_home_0" returns R.layout.fragment_home.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early on null means the InnerLayoutIdLookup class is not initialised for a null
    // tag. No null key is ever stored, so the result would be 0 in any case.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static block. The 78-entry
    // map is therefore built on the first call with a non-null tag, not when this mapper is
    // loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A hit is unboxed to int; a miss gives null, which is mapped to 0. Matching is exact, so
    // "layout/fragment_home" without the _0 suffix is not a key and returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding variable id, for example 3 gives "routerStatus" and 7 gives "viewModel".
   * SparseArray.get returns null for any id outside 0 to 8, and that null is returned unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initialises InnerBrLookup and fills its nine entries; later calls reuse the
    // same array.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers that are listed alongside this one: the library's base adapters
   * mapper first, then the mapper in the base_mobile package.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 2 matches the two add calls below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // A new instance is created on every call; no mapper object is cached in this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Fully qualified because it has the same simple name, DataBinderMapperImpl, as this class.
    result.add(new com.fenlabex.base_mobile.DataBinderMapperImpl());
    // The list is freshly allocated on each call, so a caller that modifies it does not affect the
    // result of later calls.
    return result;
  }

  /**
   * Builds bindings for internal ids 1 to 50. Each case compares the tag with its layout's single
   * accepted string. On a match it constructs the binding from the given component and view;
   * otherwise it throws IllegalArgumentException naming the layout and the tag received.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The switch runs on the dense ids; any value that matches no case reaches the null return at
    // the end of the method.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYMAIN: {
        // The string literal is the receiver of equals, so a tag that is not a String fails the
        // comparison quietly instead of throwing ClassCastException. The caller has already ruled
        // out a null tag.
        if ("layout/activity_main_0".equals(tag)) {
          // The component argument is passed to the binding constructor unchanged, with no check
          // on its value here.
          return new ActivityMainBindingImpl(component, view);
        }
        // Thrown when a known layout's root carries some other tag, for example
        // "layout/fragment_home_0" arriving with activity_main's id. The message concatenates the
        // tag it received.
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETDIALOGPHONECODE: {
        if ("layout/bottom_sheet_dialog_phone_code_0".equals(tag)) {
          return new BottomSheetDialogPhoneCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_dialog_phone_code is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETDIALOGROUTERCHANNEL: {
        if ("layout/bottom_sheet_dialog_router_channel_0".equals(tag)) {
          return new BottomSheetDialogRouterChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_dialog_router_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGADDROUTERRULE: {
        if ("layout/dialog_add_router_rule_0".equals(tag)) {
          return new DialogAddRouterRuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_router_rule is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBINDPASSWORD: {
        if ("layout/dialog_bind_password_0".equals(tag)) {
          return new DialogBindPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bind_password is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHANGEBARRAGENUMBER: {
        if ("layout/dialog_change_barrage_number_0".equals(tag)) {
          return new DialogChangeBarrageNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_barrage_number is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHANGELANIP: {
        if ("layout/dialog_change_lan_ip_0".equals(tag)) {
          return new DialogChangeLanIpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_lan_ip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCLOSEBARRAGE: {
        if ("layout/dialog_close_barrage_0".equals(tag)) {
          return new DialogCloseBarrageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_close_barrage is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCLOSEROUTER: {
        if ("layout/dialog_close_router_0".equals(tag)) {
          return new DialogCloseRouterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_close_router is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONFIRMPURCHASE: {
        if ("layout/dialog_confirm_purchase_0".equals(tag)) {
          return new DialogConfirmPurchaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_purchase is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONFIRMSAVENETWORKCHANGE: {
        if ("layout/dialog_confirm_save_network_change_0".equals(tag)) {
          return new DialogConfirmSaveNetworkChangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_save_network_change is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONFIRMSAVEROUTERCHANGE: {
        if ("layout/dialog_confirm_save_router_change_0".equals(tag)) {
          return new DialogConfirmSaveRouterChangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_save_router_change is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONNECTSUCCESS: {
        if ("layout/dialog_connect_success_0".equals(tag)) {
          return new DialogConnectSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_connect_success is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEMAILVERTIFY: {
        if ("layout/dialog_email_vertify_0".equals(tag)) {
          return new DialogEmailVertifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_email_vertify is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEXCHANGENEEDLOGIN: {
        if ("layout/dialog_exchange_need_login_0".equals(tag)) {
          return new DialogExchangeNeedLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_exchange_need_login is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEXCHANGEREDEEMCODEFAILED: {
        if ("layout/dialog_exchange_redeem_code_failed_0".equals(tag)) {
          return new DialogExchangeRedeemCodeFailedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_exchange_redeem_code_failed is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEXCHANGEREDEEMCODESUCCESS: {
        if ("layout/dialog_exchange_redeem_code_success_0".equals(tag)) {
          return new DialogExchangeRedeemCodeSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_exchange_redeem_code_success is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHOTSPOTCATEGORIES: {
        if ("layout/dialog_hotspot_categories_0".equals(tag)) {
          return new DialogHotspotCategoriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hotspot_categories is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLINEMODE: {
        if ("layout/dialog_line_mode_0".equals(tag)) {
          return new DialogLineModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_line_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGOPENBARRAGE: {
        if ("layout/dialog_open_barrage_0".equals(tag)) {
          return new DialogOpenBarrageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_open_barrage is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRIVACY: {
        if ("layout/dialog_privacy_0".equals(tag)) {
          return new DialogPrivacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREBOTROUTER: {
        if ("layout/dialog_rebot_router_0".equals(tag)) {
          return new DialogRebotRouterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rebot_router is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRESETPASSWORD: {
        if ("layout/dialog_reset_password_0".equals(tag)) {
          return new DialogResetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reset_password is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRESETROUTER: {
        if ("layout/dialog_reset_router_0".equals(tag)) {
          return new DialogResetRouterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reset_router is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGROUTERISNOTVIP: {
        if ("layout/dialog_router_is_not_vip_0".equals(tag)) {
          return new DialogRouterIsNotVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_router_is_not_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTPAYMENT: {
        if ("layout/dialog_select_payment_0".equals(tag)) {
          return new DialogSelectPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSUBSMANAGE: {
        if ("layout/dialog_subs_manage_0".equals(tag)) {
          return new DialogSubsManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_subs_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUNBUNDLEROUTER: {
        if ("layout/dialog_un_bundle_router_0".equals(tag)) {
          return new DialogUnBundleRouterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_un_bundle_router is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUPDATEROUTER: {
        if ("layout/dialog_update_router_0".equals(tag)) {
          return new DialogUpdateRouterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_update_router is invalid. Received: " + tag);
      }
      // fragment_about opens the fragment layouts. They span 30 to 75 and straddle both helpers,
      // because the split follows the block size and not the kind of layout.
      case  LAYOUT_FRAGMENTABOUT: {
        if ("layout/fragment_about_0".equals(tag)) {
          return new FragmentAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCOUNT: {
        if ("layout/fragment_account_0".equals(tag)) {
          return new FragmentAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
        if ("layout/fragment_change_password_0".equals(tag)) {
          return new FragmentChangePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICEMANAGE: {
        if ("layout/fragment_device_manage_0".equals(tag)) {
          return new FragmentDeviceManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMAILLOGIN: {
        if ("layout/fragment_email_login_0".equals(tag)) {
          return new FragmentEmailLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_email_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEEDBACK: {
        if ("layout/fragment_feedback_0".equals(tag)) {
          return new FragmentFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFINDPASSWORDBYEMAIL: {
        if ("layout/fragment_find_password_by_email_0".equals(tag)) {
          return new FragmentFindPasswordByEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_find_password_by_email is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORGETPASSWORD: {
        if ("layout/fragment_forget_password_0".equals(tag)) {
          return new FragmentForgetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forget_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGUIDE: {
        if ("layout/fragment_guide_0".equals(tag)) {
          return new FragmentGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHUAWEILOGIN: {
        if ("layout/fragment_huawei_login_0".equals(tag)) {
          return new FragmentHuaweiLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_huawei_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINTERNETSETTING: {
        if ("layout/fragment_internet_setting_0".equals(tag)) {
          return new FragmentInternetSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_internet_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTISSUE: {
        if ("layout/fragment_issue_0".equals(tag)) {
          return new FragmentIssueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_issue is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGOUTACCOUNT: {
        if ("layout/fragment_logout_account_0".equals(tag)) {
          return new FragmentLogoutAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_logout_account is invalid. Received: " + tag);
      }
      // fragment_main (44) and activity_main (1) are separate entries with separate tags and
      // binding classes. Passing one's layout id with the other's root view lands in this throw.
      case  LAYOUT_FRAGMENTMAIN: {
        if ("layout/fragment_main_0".equals(tag)) {
          return new FragmentMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGE: {
        if ("layout/fragment_message_0".equals(tag)) {
          return new FragmentMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGEDETAIL: {
        if ("layout/fragment_message_detail_0".equals(tag)) {
          return new FragmentMessageDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMORE: {
        if ("layout/fragment_more_0".equals(tag)) {
          return new FragmentMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDER: {
        if ("layout/fragment_order_0".equals(tag)) {
          return new FragmentOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHONECODELOGIN: {
        if ("layout/fragment_phone_code_login_0".equals(tag)) {
          return new FragmentPhoneCodeLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_code_login is invalid. Received: " + tag);
      }
      // Last case of this helper, id 50. Id 51 has no case here because getDataBinder routes 51 to
      // the other helper.
      case  LAYOUT_FRAGMENTPHONELOGIN: {
        if ("layout/fragment_phone_login_0".equals(tag)) {
          return new FragmentPhoneLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_login is invalid. Received: " + tag);
      }
    }
    // From getDataBinder this line is not reached, since every id from 1 to 50 has a case above
    // that returns or throws.
    return null;
  }

  /**
   * Same pattern as internalGetViewDataBinding0, for ids 51 to 78. Ids 79 to 100 would also be
   * routed here by the block formula, but they have no case and return null.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The cases run in ascending order from 51, but Java matches switch cases by value, so their
    // order has no effect on the result.
    switch(localizedLayoutId) {
      // First case of the second block, since (51 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTPROXYAPP: {
        if ("layout/fragment_proxy_app_0".equals(tag)) {
          return new FragmentProxyAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_proxy_app is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROXYRULE: {
        if ("layout/fragment_proxy_rule_0".equals(tag)) {
          return new FragmentProxyRuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_proxy_rule is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPURCHASE: {
        if ("layout/fragment_purchase_0".equals(tag)) {
          return new FragmentPurchaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_purchase is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQRSCANNER: {
        if ("layout/fragment_qr_scanner_0".equals(tag)) {
          return new FragmentQrScannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qr_scanner is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQUICKSTARTAPP: {
        if ("layout/fragment_quick_start_app_0".equals(tag)) {
          return new FragmentQuickStartAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quick_start_app is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREALNAME: {
        if ("layout/fragment_real_name_0".equals(tag)) {
          return new FragmentRealNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_real_name is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREALNAMEFAIL: {
        if ("layout/fragment_real_name_fail_0".equals(tag)) {
          return new FragmentRealNameFailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_real_name_fail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREALNAMESUCCESS: {
        if ("layout/fragment_real_name_success_0".equals(tag)) {
          return new FragmentRealNameSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_real_name_success is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREDEEMCODE: {
        if ("layout/fragment_redeem_code_0".equals(tag)) {
          return new FragmentRedeemCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_redeem_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTER: {
        if ("layout/fragment_register_0".equals(tag)) {
          return new FragmentRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
      }
      // The binding class for fragment_router is FragmentRouterBindingImpl. It differs from
      // FragmentRouterBindingBindingImpl in the next case, which belongs to
      // fragment_router_binding. The tag string, not the class name, decides which of the two is
      // built.
      case  LAYOUT_FRAGMENTROUTER: {
        if ("layout/fragment_router_0".equals(tag)) {
          return new FragmentRouterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_router is invalid. Received: " + tag);
      }
      // The doubled "Binding" arises because the layout name already ends in _binding and the
      // binding class suffix is appended to it.
      case  LAYOUT_FRAGMENTROUTERBINDING: {
        if ("layout/fragment_router_binding_0".equals(tag)) {
          return new FragmentRouterBindingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_router_binding is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTROUTERPROXYCONTROL: {
        if ("layout/fragment_router_proxy_control_0".equals(tag)) {
          return new FragmentRouterProxyControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_router_proxy_control is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTROUTERPROXYMODE: {
        if ("layout/fragment_router_proxy_mode_0".equals(tag)) {
          return new FragmentRouterProxyModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_router_proxy_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTROUTERSERACHFAIL: {
        if ("layout/fragment_router_serach_fail_0".equals(tag)) {
          return new FragmentRouterSerachFailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_router_serach_fail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTROUTERSETTING: {
        if ("layout/fragment_router_setting_0".equals(tag)) {
          return new FragmentRouterSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_router_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTING: {
        if ("layout/fragment_setting_0".equals(tag)) {
          return new FragmentSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSOCIALDESCRIP: {
        if ("layout/fragment_social_descrip_0".equals(tag)) {
          return new FragmentSocialDescripBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_social_descrip is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPLASH: {
        if ("layout/fragment_splash_0".equals(tag)) {
          return new FragmentSplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBS: {
        if ("layout/fragment_subs_0".equals(tag)) {
          return new FragmentSubsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subs is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSYSTEMSETTING: {
        if ("layout/fragment_system_setting_0".equals(tag)) {
          return new FragmentSystemSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_system_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERINFO: {
        if ("layout/fragment_user_info_0".equals(tag)) {
          return new FragmentUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVISITOR: {
        if ("layout/fragment_visitor_0".equals(tag)) {
          return new FragmentVisitorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_visitor is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEBVIEW: {
        if ("layout/fragment_webview_0".equals(tag)) {
          return new FragmentWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
      }
      // fragment_wifi_setting (75) is the last of the fragment layouts.
      case  LAYOUT_FRAGMENTWIFISETTING: {
        if ("layout/fragment_wifi_setting_0".equals(tag)) {
          return new FragmentWifiSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wifi_setting is invalid. Received: " + tag);
      }
      // layout_sliding_up_panel and the two cases after it are the only layouts past the fragment
      // range; alphabetical order places them at 76, 77 and 78.
      case  LAYOUT_LAYOUTSLIDINGUPPANEL: {
        if ("layout/layout_sliding_up_panel_0".equals(tag)) {
          return new LayoutSlidingUpPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sliding_up_panel is invalid. Received: " + tag);
      }
      case  LAYOUT_LINESBOTTOMSHEETDIALOG: {
        if ("layout/lines_bottom_sheet_dialog_0".equals(tag)) {
          return new LinesBottomSheetDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lines_bottom_sheet_dialog is invalid. Received: " + tag);
      }
      // Highest id, 78; (78 - 1) / 50 = 1 confirms it belongs in this helper.
      case  LAYOUT_ROUTERUPDATEDIALOG: {
        if ("layout/router_update_dialog_0".equals(tag)) {
          return new RouterUpdateDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for router_update_dialog is invalid. Received: " + tag);
      }
    }
    // Reached only for ids with no case in this helper. getDataBinder sends only 51 to 78 here,
    // and all of those have cases.
    return null;
  }

  /**
   * Pairs binding variable ids with their names. Nested classes are initialised on first use, so
   * the array is built on the first convertBrIdToString call and not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The initial capacity of 9 matches the nine puts, which use ids 0 to 8.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Id 0 is "_all", the reserved whole-object name. The named variables follow from 1 in
      // alphabetical order: context, data, routerStatus, updateInfo, user, viemodel, viewModel,
      // wifiEncryption.
      sKeys.put(0, "_all");
      sKeys.put(1, "context");
      sKeys.put(2, "data");
      sKeys.put(3, "routerStatus");
      sKeys.put(4, "updateInfo");
      sKeys.put(5, "user");
      // "viemodel" (6) and "viewModel" (7) are distinct keys. convertBrIdToString returns exactly
      // the stored string for each id and never substitutes one for the other.
      sKeys.put(6, "viemodel");
      sKeys.put(7, "viewModel");
      sKeys.put(8, "wifiEncryption");
    }
  }

  /**
   * Maps tag strings to R.layout ids for getLayoutId. It holds one key per layout, and those keys
   * are the same strings the helpers accept.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 78 rounds up to a table of 128 slots with a resize threshold of 128 ×
     * 0.75 = 96. The 78 puts below therefore never trigger a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(78);

    static {
      // Each key must equal, character for character, the literal the matching helper case
      // compares against. Otherwise getLayoutId and getDataBinder would disagree about which tag
      // belongs to a layout.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/bottom_sheet_dialog_phone_code_0", R.layout.bottom_sheet_dialog_phone_code);
      sKeys.put("layout/bottom_sheet_dialog_router_channel_0", R.layout.bottom_sheet_dialog_router_channel);
      sKeys.put("layout/dialog_add_router_rule_0", R.layout.dialog_add_router_rule);
      sKeys.put("layout/dialog_bind_password_0", R.layout.dialog_bind_password);
      sKeys.put("layout/dialog_change_barrage_number_0", R.layout.dialog_change_barrage_number);
      sKeys.put("layout/dialog_change_lan_ip_0", R.layout.dialog_change_lan_ip);
      sKeys.put("layout/dialog_close_barrage_0", R.layout.dialog_close_barrage);
      sKeys.put("layout/dialog_close_router_0", R.layout.dialog_close_router);
      sKeys.put("layout/dialog_confirm_purchase_0", R.layout.dialog_confirm_purchase);
      sKeys.put("layout/dialog_confirm_save_network_change_0", R.layout.dialog_confirm_save_network_change);
      sKeys.put("layout/dialog_confirm_save_router_change_0", R.layout.dialog_confirm_save_router_change);
      sKeys.put("layout/dialog_connect_success_0", R.layout.dialog_connect_success);
      sKeys.put("layout/dialog_email_vertify_0", R.layout.dialog_email_vertify);
      sKeys.put("layout/dialog_exchange_need_login_0", R.layout.dialog_exchange_need_login);
      sKeys.put("layout/dialog_exchange_redeem_code_failed_0", R.layout.dialog_exchange_redeem_code_failed);
      sKeys.put("layout/dialog_exchange_redeem_code_success_0", R.layout.dialog_exchange_redeem_code_success);
      sKeys.put("layout/dialog_hotspot_categories_0", R.layout.dialog_hotspot_categories);
      sKeys.put("layout/dialog_line_mode_0", R.layout.dialog_line_mode);
      sKeys.put("layout/dialog_open_barrage_0", R.layout.dialog_open_barrage);
      sKeys.put("layout/dialog_privacy_0", R.layout.dialog_privacy);
      sKeys.put("layout/dialog_rebot_router_0", R.layout.dialog_rebot_router);
      sKeys.put("layout/dialog_reset_password_0", R.layout.dialog_reset_password);
      sKeys.put("layout/dialog_reset_router_0", R.layout.dialog_reset_router);
      sKeys.put("layout/dialog_router_is_not_vip_0", R.layout.dialog_router_is_not_vip);
      sKeys.put("layout/dialog_select_payment_0", R.layout.dialog_select_payment);
      sKeys.put("layout/dialog_subs_manage_0", R.layout.dialog_subs_manage);
      sKeys.put("layout/dialog_un_bundle_router_0", R.layout.dialog_un_bundle_router);
      sKeys.put("layout/dialog_update_router_0", R.layout.dialog_update_router);
      sKeys.put("layout/fragment_about_0", R.layout.fragment_about);
      sKeys.put("layout/fragment_account_0", R.layout.fragment_account);
      sKeys.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
      sKeys.put("layout/fragment_device_manage_0", R.layout.fragment_device_manage);
      sKeys.put("layout/fragment_email_login_0", R.layout.fragment_email_login);
      sKeys.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
      sKeys.put("layout/fragment_find_password_by_email_0", R.layout.fragment_find_password_by_email);
      sKeys.put("layout/fragment_forget_password_0", R.layout.fragment_forget_password);
      sKeys.put("layout/fragment_guide_0", R.layout.fragment_guide);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_huawei_login_0", R.layout.fragment_huawei_login);
      sKeys.put("layout/fragment_internet_setting_0", R.layout.fragment_internet_setting);
      sKeys.put("layout/fragment_issue_0", R.layout.fragment_issue);
      sKeys.put("layout/fragment_logout_account_0", R.layout.fragment_logout_account);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_message_0", R.layout.fragment_message);
      sKeys.put("layout/fragment_message_detail_0", R.layout.fragment_message_detail);
      sKeys.put("layout/fragment_more_0", R.layout.fragment_more);
      sKeys.put("layout/fragment_order_0", R.layout.fragment_order);
      sKeys.put("layout/fragment_phone_code_login_0", R.layout.fragment_phone_code_login);
      sKeys.put("layout/fragment_phone_login_0", R.layout.fragment_phone_login);
      sKeys.put("layout/fragment_proxy_app_0", R.layout.fragment_proxy_app);
      sKeys.put("layout/fragment_proxy_rule_0", R.layout.fragment_proxy_rule);
      sKeys.put("layout/fragment_purchase_0", R.layout.fragment_purchase);
      sKeys.put("layout/fragment_qr_scanner_0", R.layout.fragment_qr_scanner);
      sKeys.put("layout/fragment_quick_start_app_0", R.layout.fragment_quick_start_app);
      sKeys.put("layout/fragment_real_name_0", R.layout.fragment_real_name);
      sKeys.put("layout/fragment_real_name_fail_0", R.layout.fragment_real_name_fail);
      sKeys.put("layout/fragment_real_name_success_0", R.layout.fragment_real_name_success);
      sKeys.put("layout/fragment_redeem_code_0", R.layout.fragment_redeem_code);
      sKeys.put("layout/fragment_register_0", R.layout.fragment_register);
      sKeys.put("layout/fragment_router_0", R.layout.fragment_router);
      sKeys.put("layout/fragment_router_binding_0", R.layout.fragment_router_binding);
      sKeys.put("layout/fragment_router_proxy_control_0", R.layout.fragment_router_proxy_control);
      sKeys.put("layout/fragment_router_proxy_mode_0", R.layout.fragment_router_proxy_mode);
      sKeys.put("layout/fragment_router_serach_fail_0", R.layout.fragment_router_serach_fail);
      sKeys.put("layout/fragment_router_setting_0", R.layout.fragment_router_setting);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_social_descrip_0", R.layout.fragment_social_descrip);
      sKeys.put("layout/fragment_splash_0", R.layout.fragment_splash);
      sKeys.put("layout/fragment_subs_0", R.layout.fragment_subs);
      sKeys.put("layout/fragment_system_setting_0", R.layout.fragment_system_setting);
      sKeys.put("layout/fragment_user_info_0", R.layout.fragment_user_info);
      sKeys.put("layout/fragment_visitor_0", R.layout.fragment_visitor);
      sKeys.put("layout/fragment_webview_0", R.layout.fragment_webview);
      sKeys.put("layout/fragment_wifi_setting_0", R.layout.fragment_wifi_setting);
      sKeys.put("layout/layout_sliding_up_panel_0", R.layout.layout_sliding_up_panel);
      sKeys.put("layout/lines_bottom_sheet_dialog_0", R.layout.lines_bottom_sheet_dialog);
      // Last of the 78 entries, in the same position as LAYOUT_ROUTERUPDATEDIALOG in the forward
      // table.
      sKeys.put("layout/router_update_dialog_0", R.layout.router_update_dialog);
    }
  }
}
