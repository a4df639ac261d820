/*
 * Concrete binding for the proxy mode layout: it locates each view once, routes variable ids to
 * the typed setters and tracks whether a rebind is pending. Construction maps the inflated tree
 * into a 41-slot array using sViewsWithIds. Slots 2 to 40 go to the base constructor, slot 0 is
 * kept as the root, and slot 1 is wrapped with LayoutBubbleBinding when it holds a view.
 * mDirtyFlags is the shared state: invalidateAll sets it and schedules a rebind,
 * hasPendingBindings reads it, and executeBindings clears it, all under the object's lock. The
 * three setters only store their argument in the base class fields.
 */
package com.belmemex.fenlabex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belmemex.fenlabex.R;

public class FragmentRouterProxyModeBindingImpl extends FragmentRouterProxyModeBinding  {

    /**
     * No layouts are registered as includes, so mapBindings builds no nested binding itself. The
     * view in slot 1 is wrapped by hand in the constructor instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array. For example,
        // R.id.cl_mode_select_global maps to 13, and the constructor reads slot 13 as
        // clModeSelectGlobal. Slots 0 and 1 have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_finish, 3);
        sViewsWithIds.put(R.id.view_holder, 4);
        sViewsWithIds.put(R.id.tv_mode_select, 5);
        sViewsWithIds.put(R.id.view_holder_1, 6);
        sViewsWithIds.put(R.id.cl_mode_select_smart, 7);
        sViewsWithIds.put(R.id.iv_smart_mode_icon, 8);
        sViewsWithIds.put(R.id.view_holder_2, 9);
        sViewsWithIds.put(R.id.tv_smart_mode, 10);
        sViewsWithIds.put(R.id.tv_smart_mode_desc, 11);
        sViewsWithIds.put(R.id.iv_smart_mode_status, 12);
        sViewsWithIds.put(R.id.cl_mode_select_global, 13);
        sViewsWithIds.put(R.id.iv_global_mode_icon, 14);
        sViewsWithIds.put(R.id.view_holder_3, 15);
        sViewsWithIds.put(R.id.tv_global_mode, 16);
        sViewsWithIds.put(R.id.tv_global_mode_desc, 17);
        sViewsWithIds.put(R.id.iv_global_mode_status, 18);
        sViewsWithIds.put(R.id.view_holder_4, 19);
        sViewsWithIds.put(R.id.tv_rule_select, 20);
        sViewsWithIds.put(R.id.iv_rule_tip, 21);
        sViewsWithIds.put(R.id.tv_select_proxy_device, 22);
        sViewsWithIds.put(R.id.iv_select_proxy_device, 23);
        sViewsWithIds.put(R.id.view_holder_5, 24);
        sViewsWithIds.put(R.id.view_tab_bg, 25);
        sViewsWithIds.put(R.id.tv_black_list, 26);
        sViewsWithIds.put(R.id.tv_white_list, 27);
        sViewsWithIds.put(R.id.tv_add_rule, 28);
        sViewsWithIds.put(R.id.rv, 29);
        sViewsWithIds.put(R.id.tip_bubble_bg_view_holder, 30);
        sViewsWithIds.put(R.id.group_bubble, 31);
        sViewsWithIds.put(R.id.view, 32);
        sViewsWithIds.put(R.id.iv_tips, 33);
        sViewsWithIds.put(R.id.ly_tips, 34);
        sViewsWithIds.put(R.id.tv_tips_1, 35);
        sViewsWithIds.put(R.id.tv_tip_2, 36);
        sViewsWithIds.put(R.id.tv_tip_3, 37);
        sViewsWithIds.put(R.id.tv_tip_4, 38);
        sViewsWithIds.put(R.id.tv_tip_5, 39);
        sViewsWithIds.put(R.id.tv_tip_6, 40);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // include
    @Nullable
    private final com.belmemex.fenlabex.databinding.LayoutBubbleBinding mboundView01;

    public FragmentRouterProxyModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 is the array size, covering slots 0 to 40; the highest slot is tv_tip_6 at 40. Any
        // index added to sViewsWithIds above 40 would need this number raised as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private FragmentRouterProxyModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is tracked, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[31]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.view.View) bindings[30]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[25]
            );
        // Clearing the root's tag removes the binding marker the layout put there. setRootTag then
        // stores this binding on the root, so it can later be found from the view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // When no view filled slot 1, mboundView01 stays null and no LayoutBubbleBinding is
        // created.
        this.mboundView01 = bindings[1] != null ? com.belmemex.fenlabex.databinding.LayoutBubbleBinding.bind((android.view.View) bindings[1]) : null;
        setRootTag(root);
        // Runs last, so every field above is set before the first rebind is scheduled. The field
        // initializer gave mDirtyFlags all ones right after super returned; this call replaces
        // that with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, since executeBindings can clear it during a rebind pass
        // while another caller sets it here.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending. Right after construction the value is 0x8, so
            // this returns true until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 6, 2 and 1 select the viewmodel, data and context setters. Any other id leaves every
        // field unchanged and returns false, telling the caller the variable does not belong to
        // this layout. An object of the wrong type for a matching id fails with a
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (6 == variableId) {
            setViemodel((com.belmemex.fenlabex.ui.router.proxy_mode.RouterProxyModeViewModel) variable);
        }
        else if (2 == variableId) {
            setData((com.fenlabex.common.cache.AppCache) variable);
        }
        else if (1 == variableId) {
            setContext((com.belmemex.fenlabex.ui.router.proxy_mode.RouterProxyModeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViemodel(@Nullable com.belmemex.fenlabex.ui.router.proxy_mode.RouterProxyModeViewModel Viemodel) {
        this.mViemodel = Viemodel;
    }

    public void setData(@Nullable com.fenlabex.common.cache.AppCache Data) {
        this.mData = Data;
    }

    public void setContext(@Nullable com.belmemex.fenlabex.ui.router.proxy_mode.RouterProxyModeFragment Context) {
        this.mContext = Context;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the pending state; this pass updates no view from the variables.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
