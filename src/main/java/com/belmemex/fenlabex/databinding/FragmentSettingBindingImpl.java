/*
 * Builds the concrete setting binding by scanning the inflated view tree once. Every view whose id
 * is listed in sViewsWithIds goes into a fixed array slot, and those slots are handed, cast, to
 * the base constructor. Slot 0 is the root, which has no id entry. The layout has no variables or
 * observed fields, so the dirty-flag cycle still runs but writes nothing to the views:
 * invalidateAll sets a bit, requestRebind schedules executeBindings, and executeBindings clears
 * the bit.
 */
package com.belmemex.fenlabex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.fenlabex.R;

/**
 * Generated binding for fragment_setting: slot 0 is the root LinearLayout.
 */
public class FragmentSettingBindingImpl extends FragmentSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each resource id to an array slot. Slots run from 1 to 21 with no repeats, and slot
        // 0 is the root, which is why mapBindings is asked for 22 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_has_realName, 1);
        sViewsWithIds.put(R.id.cl_log_gout, 2);
        sViewsWithIds.put(R.id.cl_realName, 3);
        sViewsWithIds.put(R.id.cl_session, 4);
        sViewsWithIds.put(R.id.cl_setting_language, 5);
        sViewsWithIds.put(R.id.cl_setting_proxy, 6);
        sViewsWithIds.put(R.id.toolbar_setting, 7);
        sViewsWithIds.put(R.id.tv_has_realName, 8);
        sViewsWithIds.put(R.id.tv_has_realName_1, 9);
        sViewsWithIds.put(R.id.tv_language_title, 10);
        sViewsWithIds.put(R.id.tv_log_out, 11);
        sViewsWithIds.put(R.id.tv_realName, 12);
        sViewsWithIds.put(R.id.tv_session, 13);
        sViewsWithIds.put(R.id.tv_setting_ch, 14);
        sViewsWithIds.put(R.id.tv_setting_en, 15);
        sViewsWithIds.put(R.id.tv_setting_proxy, 16);
        sViewsWithIds.put(R.id.tv_setting_rule, 17);
        sViewsWithIds.put(R.id.tv_setting_zh_Tw, 18);
        // The router views take the last three slots, 19 to 21, rather than their alphabetical
        // place among the others, so a slot number cannot be inferred from an id name.
        sViewsWithIds.put(R.id.cl_router, 19);
        sViewsWithIds.put(R.id.sb_router, 20);
        sViewsWithIds.put(R.id.tv_router, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the length of the bindings array, covering slots 0 through 21; a slot number at or
        // above it would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The leading 0 is the local field count. The view arguments follow the base constructor's
        // order, not slot order. For example, clRouter is the fourth argument but comes from slot
        // 19, and R.id.sb_router maps to slot 20, which is cast to SwitchButton and becomes
        // sbRouter.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[20]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root; setRootTag then stores this binding on the root, so a
        // later bind on the same view returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones starting value and leaves
                // only bit 0. Any nonzero value keeps hasPendingBindings true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it here.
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
        // Any variable id is reported as set, even though the layout declares no variables to
        // store.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under the same lock that invalidateAll uses, so a flag
            // set at the same moment is either captured here or survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
