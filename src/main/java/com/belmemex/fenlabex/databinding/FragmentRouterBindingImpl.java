/*
 * Binds the main router screen to 71 typed view references, with no variables or expressions.
 * Control runs in one direction. The public constructor asks mapBindings to scan the root view
 * once, using the static id-to-slot table. The private constructor unpacks the resulting array:
 * slot 0 becomes the root field, and slots 1 to 71 are cast and passed to the superclass in its
 * parameter order. After construction, the only state is a single dirty flag. invalidateAll raises
 * the flag and requests a rebind, hasPendingBindings reads it, and executeBindings clears it. All
 * three touch the flag under the binding's own lock.
 */
package com.belmemex.fenlabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belmemex.fenlabex.R;

/**
 * Concrete binding for fragment_router: views by id only, no variables or expressions.
 */
public class FragmentRouterBindingImpl extends FragmentRouterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 0 is the root ConstraintLayout; the id slots follow. The 72 passed to mapBindings is the slot count.
        sIncludes = null;
        // Slots run 1 to 71 in table order, from binding_router_button at 1 to wifi_5g_head at 71.
        // Adding a view means giving it slot 72, raising the mapBindings count to 73, and adding a
        // matching cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.binding_router_button, 1);
        sViewsWithIds.put(R.id.bt_refresh, 2);
        sViewsWithIds.put(R.id.cl_bind_error, 3);
        sViewsWithIds.put(R.id.cl_connect_state, 4);
        sViewsWithIds.put(R.id.cl_had_bind_router, 5);
        sViewsWithIds.put(R.id.cl_info, 6);
        sViewsWithIds.put(R.id.cl_no_bind_router, 7);
        sViewsWithIds.put(R.id.cl_update_router_dialog, 8);
        sViewsWithIds.put(R.id.close_router_button, 9);
        sViewsWithIds.put(R.id.confirm, 10);
        sViewsWithIds.put(R.id.iv_market, 11);
        sViewsWithIds.put(R.id.iv_refresh, 12);
        sViewsWithIds.put(R.id.iv_router_guide_1, 13);
        sViewsWithIds.put(R.id.iv_router_service, 14);
        sViewsWithIds.put(R.id.iv_router_setting, 15);
        sViewsWithIds.put(R.id.iv_router_status, 16);
        sViewsWithIds.put(R.id.iv_transo_setting, 17);
        sViewsWithIds.put(R.id.iv_transo_state, 18);
        sViewsWithIds.put(R.id.loading_animation, 19);
        sViewsWithIds.put(R.id.loading_view, 20);
        sViewsWithIds.put(R.id.lv_line, 21);
        sViewsWithIds.put(R.id.ly_market, 22);
        sViewsWithIds.put(R.id.ly_service, 23);
        sViewsWithIds.put(R.id.ly_state, 24);
        sViewsWithIds.put(R.id.ly_wifi_2_5g_channel, 25);
        sViewsWithIds.put(R.id.ly_wifi_2_5g_name, 26);
        sViewsWithIds.put(R.id.ly_wifi_2g, 27);
        sViewsWithIds.put(R.id.ly_wifi_5g, 28);
        sViewsWithIds.put(R.id.ly_wifi_5g_channel, 29);
        sViewsWithIds.put(R.id.ly_wifi_5g_name, 30);
        sViewsWithIds.put(R.id.router_service, 31);
        sViewsWithIds.put(R.id.router_setting, 32);
        sViewsWithIds.put(R.id.scrollView, 33);
        sViewsWithIds.put(R.id.setting, 34);
        sViewsWithIds.put(R.id.sub_router_button, 35);
        sViewsWithIds.put(R.id.toolbar_router, 36);
        sViewsWithIds.put(R.id.transo_setting, 37);
        sViewsWithIds.put(R.id.tv_api_state, 38);
        sViewsWithIds.put(R.id.tv_bind_error, 39);
        sViewsWithIds.put(R.id.tv_connect_state, 40);
        sViewsWithIds.put(R.id.tv_description, 41);
        sViewsWithIds.put(R.id.tv_is_online, 42);
        sViewsWithIds.put(R.id.tv_lan1, 43);
        sViewsWithIds.put(R.id.tv_lan2, 44);
        sViewsWithIds.put(R.id.tv_lan3, 45);
        sViewsWithIds.put(R.id.tv_lan4, 46);
        sViewsWithIds.put(R.id.tv_lan_ip, 47);
        sViewsWithIds.put(R.id.tv_line, 48);
        sViewsWithIds.put(R.id.tv_line_head, 49);
        sViewsWithIds.put(R.id.tv_market, 50);
        sViewsWithIds.put(R.id.tv_router_guide_1, 51);
        sViewsWithIds.put(R.id.tv_router_service, 52);
        sViewsWithIds.put(R.id.tv_router_setting, 53);
        sViewsWithIds.put(R.id.tv_state, 54);
        sViewsWithIds.put(R.id.tv_state_head, 55);
        sViewsWithIds.put(R.id.tv_status_title, 56);
        sViewsWithIds.put(R.id.tv_title, 57);
        sViewsWithIds.put(R.id.tv_transo_setting, 58);
        sViewsWithIds.put(R.id.tv_wan, 59);
        sViewsWithIds.put(R.id.tv_wan_ip, 60);
        sViewsWithIds.put(R.id.tv_wan_ip_name, 61);
        sViewsWithIds.put(R.id.tv_wifi_24g, 62);
        sViewsWithIds.put(R.id.tv_wifi_5g, 63);
        sViewsWithIds.put(R.id.wifi_24g, 64);
        sViewsWithIds.put(R.id.wifi_24g_channel, 65);
        sViewsWithIds.put(R.id.wifi_24g_channel_head, 66);
        sViewsWithIds.put(R.id.wifi_24g_head, 67);
        sViewsWithIds.put(R.id.wifi_5g, 68);
        sViewsWithIds.put(R.id.wifi_5g_channel, 69);
        sViewsWithIds.put(R.id.wifi_5g_channel_head, 70);
        sViewsWithIds.put(R.id.wifi_5g_head, 71);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * This is the entry used when the layout is inflated or bound. mapBindings returns an array
     * indexed by slot, and the private constructor reads it by those same numbers.
     */
    public FragmentRouterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 72, sIncludes, sViewsWithIds));
    }
    private FragmentRouterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index is the slot from the static table. The argument order follows the
        // superclass constructor's parameter list. For example, bindings[19] is loading_animation
        // and is cast to LottieAnimationView. If a view's real class differs from its cast,
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ScrollView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (com.airbnb.lottie.LottieAnimationView) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.ScrollView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (androidx.appcompat.widget.Toolbar) bindings[36]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[71]
            );
        // The root is not in the id table. mapBindings always stores it at index 0, which is why
        // the id slots start at 1.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag mapBindings used to recognise the root, leaving it without a layout
        // tag after binding.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Must come last. By this point the all-ones field initializer has already run, and this
        // call replaces it with the single 0x1 flag and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no expressions, one bit is enough to mean "a pass is due". Any non-zero
                // value makes hasPendingBindings report true.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it inline. Several
        // invalidations before the next pass therefore collapse into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock that invalidateAll and executeBindings use to write
        // it. A check cannot observe a half-finished update.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables: every id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so no observable is ever registered.
        // This method has no field to react to and reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only effect of a pass is resetting the flag to 0, which ends the pending state
            // started by invalidateAll.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
