/*
 * Maps eleven slots of the internet-setting layout into the superclass views and drives one
 * expression: the LAN IP field's text comes from routerStatus.getRouterInfo().getLanIP().
 * setRouterStatus, or setVariable with BR.routerStatus, stores the RouteStatus, sets bit 0 and
 * requests a rebind, while invalidateAll sets bit 1. executeBindings swaps the flags out under the
 * instance lock and walks the getter chain with null checks. It writes the result to edWifiLanIp
 * when either bit was set.
 */
package com.belmemex.fenlabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belmemex.fenlabex.BR;
import com.belmemex.fenlabex.R;

/**
 * Concrete binding: the LAN IP field shows routerStatus.routerInfo.lanIP.
 */
public class FragmentInternetSettingBindingImpl extends FragmentInternetSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 0 is the root LinearLayout, 1 to 10 the views by id in layout order.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_wan_mtu, 1);
        sViewsWithIds.put(R.id.cl_wifi_lan_ip, 2);
        sViewsWithIds.put(R.id.ed_wan_mtu, 3);
        sViewsWithIds.put(R.id.ed_wifi_lan_ip, 4);
        sViewsWithIds.put(R.id.iv_lan_ip, 5);
        sViewsWithIds.put(R.id.iv_wan_mtu, 6);
        sViewsWithIds.put(R.id.tv_tips, 7);
        sViewsWithIds.put(R.id.tv_wan_mtu_section_title, 8);
        sViewsWithIds.put(R.id.tv_wan_mtu_tips, 9);
        sViewsWithIds.put(R.id.tv_wifi_setting, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentInternetSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root slot plus the ten ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentInternetSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 10 are passed in order, from cl_wan_mtu first to tv_wifi_setting last,
        // matching the superclass parameters.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 forces the LAN IP text to be rewritten even when the status itself has not
                // changed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false. A non-null object that is not a RouteStatus, passed under
        // this id, fails the cast.
        if (BR.routerStatus == variableId) {
            setRouterStatus((com.belmemex.fenlabex.connecter.RouteStatus) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRouterStatus(@Nullable com.belmemex.fenlabex.connecter.RouteStatus RouterStatus) {
        this.mRouterStatus = RouterStatus;
        synchronized(this) {
            // OR keeps a pending bit 1; for example, 0x2 becomes 0x3, and the 0x3 mask in
            // executeBindings matches either bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.routerStatus);
        // The reference is stored but not observed, since onFieldChange always returns false.
        // Changes inside the same RouteStatus object reach the field only after this setter or
        // invalidateAll runs again.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String routerStatusRouterInfoLanIP = null;
        // mRouterStatus is read once into a local, so the getter chain below works on a single
        // reference.
        com.belmemex.fenlabex.connecter.RouteStatus routerStatus = mRouterStatus;
        com.belmemex.fenlabex.connecter.RouterInfo routerStatusRouterInfo = null;

        // Mask 0x3 covers bit 0 (routerStatus) and bit 1 (invalidateAll); when both are clear,
        // nothing is computed or written.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null status skips the chain without throwing, leaving routerStatusRouterInfo
                // null.
                if (routerStatus != null) {
                    // read routerStatus.routerInfo
                    routerStatusRouterInfo = routerStatus.getRouterInfo();
                }


                // If getRouterInfo returned null, the LAN IP value stays null instead of throwing.
                if (routerStatusRouterInfo != null) {
                    // read routerStatus.routerInfo.lanIP
                    routerStatusRouterInfoLanIP = routerStatusRouterInfo.getLanIP();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Receives null as-is whenever any link of the chain was null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edWifiLanIp, routerStatusRouterInfoLanIP);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): routerStatus
        flag 1 (0x2L): null
    flag mapping end*/
}
