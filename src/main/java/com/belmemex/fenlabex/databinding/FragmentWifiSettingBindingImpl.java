/*
 * Fills the wifi-setting binding from two variables, a RouteStatus and a RouterSettingViewModel,
 * and writes the results into six edit fields: the 5g and 2.4g names, passwords and channel names.
 * The setters for these variables set a dirty bit, notify the property change and request a
 * rebind. executeBindings then takes a locked snapshot of the bits and recomputes only the groups
 * they cover. Values come from the chain routerStatus, routerInfo, wifiInfo, where a null link
 * leaves the values read past it null. Passwords are read only for a band whose encryption is not
 * WifiEncryption.None, and channel text passes through the view model.
 */
package com.belmemex.fenlabex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belmemex.fenlabex.R;
import com.belmemex.fenlabex.connecter.Channel24G;
import com.belmemex.fenlabex.connecter.Channel5G;
import com.belmemex.fenlabex.connecter.RouteStatus;
import com.belmemex.fenlabex.connecter.RouterInfo;
import com.belmemex.fenlabex.connecter.WifiEncryption;
import com.belmemex.fenlabex.connecter.WifiInfo;
import com.belmemex.fenlabex.ui.router.guide.RouterSettingViewModel;

public class FragmentWifiSettingBindingImpl extends FragmentWifiSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 7 because slot 0 is the root and slots 1 to 6 belong to the six edit
        // fields, which have no entry here. Slots 7 to 39 plus those seven give the 40 slots
        // requested from mapBindings.
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.tv_wifi_setting, 8);
        sViewsWithIds.put(R.id.tv_tips, 9);
        sViewsWithIds.put(R.id.cl_wifi_switch_5g, 10);
        sViewsWithIds.put(R.id.tv_wifi_switch_5g, 11);
        sViewsWithIds.put(R.id.iv_wifi_tip5g, 12);
        sViewsWithIds.put(R.id.switch_wifi_5g, 13);
        sViewsWithIds.put(R.id.cl_wifi_name_table, 14);
        sViewsWithIds.put(R.id.tv_wifi_name, 15);
        sViewsWithIds.put(R.id.iv_wifi_name, 16);
        sViewsWithIds.put(R.id.cl_wifi_pas_table, 17);
        sViewsWithIds.put(R.id.tv_wifi_pas, 18);
        sViewsWithIds.put(R.id.iv_wifi_pas, 19);
        sViewsWithIds.put(R.id.cl_wifi_channel_table, 20);
        sViewsWithIds.put(R.id.tv_wifi_channel, 21);
        sViewsWithIds.put(R.id.iv_wifi_channel, 22);
        sViewsWithIds.put(R.id.tv_wifi_setting_24, 23);
        sViewsWithIds.put(R.id.tv_tips_24, 24);
        sViewsWithIds.put(R.id.cl_wifi_switch_24, 25);
        sViewsWithIds.put(R.id.tv_wifi_switch_24, 26);
        sViewsWithIds.put(R.id.iv_wifi_tip_24, 27);
        sViewsWithIds.put(R.id.switch_wifi_24, 28);
        sViewsWithIds.put(R.id.cl_wifi_name_table_24, 29);
        sViewsWithIds.put(R.id.tv_wifi_name_24, 30);
        sViewsWithIds.put(R.id.iv_wifi_name_24, 31);
        sViewsWithIds.put(R.id.cl_wifi_pas_table_24, 32);
        sViewsWithIds.put(R.id.tv_wifi_pas_24, 33);
        sViewsWithIds.put(R.id.iv_wifi_pas_24, 34);
        sViewsWithIds.put(R.id.cl_wifi_channel_table_24, 35);
        sViewsWithIds.put(R.id.tv_wifi_channel_24, 36);
        sViewsWithIds.put(R.id.iv_wifi_channel_24, 37);
        sViewsWithIds.put(R.id.tv_device_list, 38);
        sViewsWithIds.put(R.id.rv_device_list, 39);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootConstraintLayout;

    public FragmentWifiSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private FragmentWifiSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot fixed by sViewsWithIds or by the edit-field numbering. For
        // example, R.id.rv_device_list maps to 39 and bindings[39] becomes rvDeviceList.
        // edWifiName5g, edWifiPas5g and edWifiChannel5g take slots 1, 2 and 3, and their 2.4g
        // peers take 4, 5 and 6. A mismatch either throws ClassCastException or wires the wrong
        // view. The 0 means no observable fields are tracked, which fits onFieldChange returning
        // false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (android.widget.ScrollView) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[28]
            , (androidx.appcompat.widget.SwitchCompat) bindings[13]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tags of the six edit fields now that they are held in their fields; the root
        // gets the same step below.
        this.edWifiChannel24g.setTag(null);
        this.edWifiChannel5g.setTag(null);
        this.edWifiName24g.setTag(null);
        this.edWifiName5g.setTag(null);
        this.edWifiPas24g.setTag(null);
        this.edWifiPas5g.setTag(null);
        this.rootConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootConstraintLayout.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass finds every field assigned and the invalidate-all bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both masks 0xe and 0xa, so the next pass recomputes every group
                // even when both variables are null. Assigning instead of OR-ing loses nothing,
                // because 0x8 covers all groups.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including bits set during a pass and not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 8, 3 and 7 select wifiEncryption, routerStatus and viewModel; 3 and 7 are the same
        // ids the setters pass to notifyPropertyChanged. An unknown id returns false and changes
        // nothing, and a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (8 == variableId) {
            setWifiEncryption((com.belmemex.fenlabex.connecter.WifiEncryption) variable);
        }
        else if (3 == variableId) {
            setRouterStatus((com.belmemex.fenlabex.connecter.RouteStatus) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.belmemex.fenlabex.ui.router.guide.RouterSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWifiEncryption(@Nullable com.belmemex.fenlabex.connecter.WifiEncryption WifiEncryption) {
        this.mWifiEncryption = WifiEncryption;
    }
    @Override
    public void setRouterStatus(@Nullable com.belmemex.fenlabex.connecter.RouteStatus RouterStatus) {
        this.mRouterStatus = RouterStatus;
        synchronized(this) {
            // Bit 0x2 lies in both masks 0xe and 0xa, so the next pass redoes names, passwords and
            // channel names.
            mDirtyFlags |= 0x2L;
        }
        // Observers of property 3 are told first; requestRebind then schedules executeBindings
        // rather than running it here.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.belmemex.fenlabex.ui.router.guide.RouterSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in 0xe but not in 0xa. After a view-model change alone, the pass rewrites
            // the two channel fields and leaves names and passwords as they were.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets fresh
        // bits and gets its own rebind, instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null or false, and a value is only filled in when its mask matches
        // and every link before it is non-null.
        java.lang.String routerStatusRouterInfoWifiInfoChannel5gJavaLangObjectNullChannel5gToString = null;
        java.lang.String viewModelGetChannelName5g = null;
        Channel24G routerStatusRouterInfoWifiInfoChannel24g = null;
        java.lang.String routerStatusRouterInfoWifiInfoPassword24g = null;
        RouteStatus routerStatus = mRouterStatus;
        RouterSettingViewModel viewModel = mViewModel;
        RouterInfo routerStatusRouterInfo = null;
        boolean routerStatusRouterInfoWifiInfoEncryption24gNone = false;
        java.lang.String routerStatusRouterInfoWifiInfoSsid24g = null;
        WifiEncryption routerStatusRouterInfoWifiInfoEncryption24g = null;
        java.lang.String routerStatusRouterInfoWifiInfoSsid5g = null;
        java.lang.String routerStatusRouterInfoWifiInfoChannel24gJavaLangObjectNullChannel24gToString = null;
        java.lang.String routerStatusRouterInfoWifiInfoPassword5g = null;
        WifiInfo routerStatusRouterInfoWifiInfo = null;
        java.lang.String viewModelGetChannelName24g = null;
        WifiEncryption routerStatusRouterInfoWifiInfoEncryption5g = null;
        Channel5G routerStatusRouterInfoWifiInfoChannel5g = null;
        boolean routerStatusRouterInfoWifiInfoEncryption5gNone = false;
        java.lang.String routerStatusRouterInfoWifiInfoPassword5gOrNull = null;
        java.lang.String routerStatusRouterInfoWifiInfoPassword24gOrNull = null;

        // Mask 0xe means routerStatus, viewModel or invalidate all. The chain down to wifiInfo is
        // read here because both the name block and the channel block below need it.
        if ((dirtyFlags & 0xeL) != 0) {

                if (routerStatus != null) {
                    // read routerStatus.routerInfo
                    routerStatusRouterInfo = routerStatus.getRouterInfo();
                }


                if (routerStatusRouterInfo != null) {
                    // read routerStatus.routerInfo.wifiInfo
                    routerStatusRouterInfoWifiInfo = routerStatusRouterInfo.getWifiInfo();
                }

            // Mask 0xa means routerStatus or invalidate all, and it guards the names and
            // encryption checks; a view-model change alone skips this block.
            if ((dirtyFlags & 0xaL) != 0) {

                    if (routerStatusRouterInfoWifiInfo != null) {
                        // read routerStatus.routerInfo.wifiInfo.ssid_24g
                        routerStatusRouterInfoWifiInfoSsid24g = routerStatusRouterInfoWifiInfo.getSsid_24g();
                        // read routerStatus.routerInfo.wifiInfo.encryption_24g
                        routerStatusRouterInfoWifiInfoEncryption24g = routerStatusRouterInfoWifiInfo.getEncryption_24g();
                        // read routerStatus.routerInfo.wifiInfo.ssid_5g
                        routerStatusRouterInfoWifiInfoSsid5g = routerStatusRouterInfoWifiInfo.getSsid_5g();
                        // read routerStatus.routerInfo.wifiInfo.encryption_5g
                        routerStatusRouterInfoWifiInfoEncryption5g = routerStatusRouterInfoWifiInfo.getEncryption_5g();
                    }


                    // A null encryption, including one from a missing wifiInfo, is not None, so
                    // that band still counts as protected.
                    if (routerStatusRouterInfoWifiInfoEncryption24g == WifiEncryption.None) {
                        routerStatusRouterInfoWifiInfoEncryption24gNone = true;
                    }
                    if (routerStatusRouterInfoWifiInfoEncryption5g == WifiEncryption.None) {
                        routerStatusRouterInfoWifiInfoEncryption5gNone = true;
                    }
                // The outcome goes into the local dirtyFlags copy, not the field. 0x80 or 0x40
                // records whether 2.4g encryption is None, and 0x20 or 0x10 does the same for 5g.
                // The blocks below test 0x40 and 0x10 to decide whether to read a password.
                if ((dirtyFlags & 0xaL) != 0) {
                    if (routerStatusRouterInfoWifiInfoEncryption24gNone) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0xaL) != 0) {
                    if (routerStatusRouterInfoWifiInfoEncryption5gNone) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }


                // Runs whenever 0xe is set, so a view-model change alone still re-reads the
                // channels from the current routerStatus.
                if (routerStatusRouterInfoWifiInfo != null) {
                    // read routerStatus.routerInfo.wifiInfo.channel_5g
                    routerStatusRouterInfoWifiInfoChannel5g = routerStatusRouterInfoWifiInfo.getChannel_5g();
                    // read routerStatus.routerInfo.wifiInfo.channel_24g
                    routerStatusRouterInfoWifiInfoChannel24g = routerStatusRouterInfoWifiInfo.getChannel_24g();
                }


                // read routerStatus.routerInfo.wifiInfo.channel_5g.toString()
                routerStatusRouterInfoWifiInfoChannel5gJavaLangObjectNullChannel5gToString = ((routerStatusRouterInfoWifiInfoChannel5g) != null) ? routerStatusRouterInfoWifiInfoChannel5g.toString() : null;
                // read routerStatus.routerInfo.wifiInfo.channel_24g.toString()
                routerStatusRouterInfoWifiInfoChannel24gJavaLangObjectNullChannel24gToString = ((routerStatusRouterInfoWifiInfoChannel24g) != null) ? routerStatusRouterInfoWifiInfoChannel24g.toString() : null;
            // A null channel is passed on as a null string, and the view model decides what that
            // maps to. With no view model, both channel texts stay null.
            if (viewModel != null) {

                    // read viewModel.getChannelName5g(routerStatusRouterInfoWifiInfoChannel5gJavaLangObjectNullChannel5gToString)
                    viewModelGetChannelName5g = viewModel.getChannelName5g(routerStatusRouterInfoWifiInfoChannel5gJavaLangObjectNullChannel5gToString);
                    // read viewModel.getChannelName24g(routerStatusRouterInfoWifiInfoChannel24gJavaLangObjectNullChannel24gToString)
                    viewModelGetChannelName24g = viewModel.getChannelName24g(routerStatusRouterInfoWifiInfoChannel24gJavaLangObjectNullChannel24gToString);
            }
        }

        // 0x40 is set above only when 2.4g encryption is not None, so an open 2.4g network never
        // has its password read. A pass without 0xa never sets 0x40 at all.
        if ((dirtyFlags & 0x40L) != 0) {

                if (routerStatusRouterInfoWifiInfo != null) {
                    // read routerStatus.routerInfo.wifiInfo.password_24g
                    routerStatusRouterInfoWifiInfoPassword24g = routerStatusRouterInfoWifiInfo.getPassword_24g();
                }
        }
        // Same rule for 5g, through bit 0x10.
        if ((dirtyFlags & 0x10L) != 0) {

                if (routerStatusRouterInfoWifiInfo != null) {
                    // read routerStatus.routerInfo.wifiInfo.password_5g
                    routerStatusRouterInfoWifiInfoPassword5g = routerStatusRouterInfoWifiInfo.getPassword_5g();
                }
        }
        // Example: if encryption_5g == None, encryption5gNone is true and 0x20 is set instead of
        // 0x10. password5g then stays unread and edWifiPas5g is given null. Any other value passes
        // the stored password through.
        if ((dirtyFlags & 0xaL) != 0) {

                // open networks show no password
                if (routerStatusRouterInfoWifiInfoEncryption5gNone) {
                        routerStatusRouterInfoWifiInfoPassword5gOrNull = null;
                }
                else {
                        routerStatusRouterInfoWifiInfoPassword5gOrNull = routerStatusRouterInfoWifiInfoPassword5g;
                }
                if (routerStatusRouterInfoWifiInfoEncryption24gNone) {
                        routerStatusRouterInfoWifiInfoPassword24gOrNull = null;
                }
                else {
                        routerStatusRouterInfoWifiInfoPassword24gOrNull = routerStatusRouterInfoWifiInfoPassword24g;
                }
        }
        // Each view group is written only under the mask its values were computed under. Outside
        // that mask the locals still hold their null defaults, and writing them would blank the
        // fields.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edWifiChannel24g, viewModelGetChannelName24g);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edWifiChannel5g, viewModelGetChannelName5g);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edWifiName24g, routerStatusRouterInfoWifiInfoSsid24g);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edWifiName5g, routerStatusRouterInfoWifiInfoSsid5g);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edWifiPas24g, routerStatusRouterInfoWifiInfoPassword24gOrNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edWifiPas5g, routerStatusRouterInfoWifiInfoPassword5gOrNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x2L: routerStatus
        0x4L: viewModel
        0x8L: invalidate all
        0x10L / 0x20L: 5g encryption is not None / is None
        0x40L / 0x80L: 2.4g encryption is not None / is None
    flag mapping end*/
}
