/*
 * Concrete binding for the search failure layout, which has no variables. The constructor maps the
 * tree into a seven-slot array, with slot 0 as the root and slots 1 to 6 holding the ids in
 * sViewsWithIds, and passes those views to the base constructor. mDirtyFlags only records whether
 * a rebind is pending: invalidateAll sets it, hasPendingBindings reads it, and executeBindings
 * clears it.
 */
package com.belmemex.fenlabex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belmemex.fenlabex.R;

public class FragmentRouterSerachFailBindingImpl extends FragmentRouterSerachFailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // For example, R.id.bt_research maps to 5, and the constructor passes slot 5 as
        // btResearch.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_guide, 1);
        sViewsWithIds.put(R.id.iv_router_guide_1, 2);
        sViewsWithIds.put(R.id.tv_no_search_router, 3);
        sViewsWithIds.put(R.id.tv_router_guide_1, 4);
        sViewsWithIds.put(R.id.bt_research, 5);
        sViewsWithIds.put(R.id.tv_help, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentRouterSerachFailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 covers slots 0 to 6, so adding a view with a higher index would need this number
        // raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentRouterSerachFailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Afterwards the flag is 0x1, replacing the all-ones initializer, so hasPendingBindings
        // returns true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // With no variables to route, this stores nothing and returns true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire bind pass; no view property is set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
