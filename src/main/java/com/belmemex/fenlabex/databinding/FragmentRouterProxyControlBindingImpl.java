/*
 * Binds the proxy control layout's root to twelve typed views, with no variables or expressions.
 * mapBindings fills a 13-entry array: slot 0 is the root and slots 1 to 12 follow the static
 * table. The private constructor routes each slot to the matching superclass parameter. A single
 * dirty flag marks whether a rebind is pending. invalidateAll sets it, and executeBindings clears
 * it.
 */
package com.belmemex.fenlabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belmemex.fenlabex.R;

/**
 * Concrete binding with no variables or expressions. Its dirty-flag methods only clear state.
 */
public class FragmentRouterProxyControlBindingImpl extends FragmentRouterProxyControlBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 0 is the root LinearLayout, 1 to 12 the views by id in layout order.
        sIncludes = null;
        // Slot numbers here follow layout order, but the superclass parameters are in a different
        // order. The constructor's index for each argument must be looked up by id, not by
        // position.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_account_id, 2);
        sViewsWithIds.put(R.id.tv_expired_time, 3);
        sViewsWithIds.put(R.id.tv_renewal, 4);
        sViewsWithIds.put(R.id.tv_connect_state, 5);
        sViewsWithIds.put(R.id.cl_proxy_mode, 6);
        sViewsWithIds.put(R.id.tv_proxy_mode, 7);
        sViewsWithIds.put(R.id.iv_zhushi, 8);
        sViewsWithIds.put(R.id.sb_auto_connect, 9);
        sViewsWithIds.put(R.id.et_search, 10);
        sViewsWithIds.put(R.id.rv_lines, 11);
        sViewsWithIds.put(R.id.loading_bg, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentRouterProxyControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentRouterProxyControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so the indices jump. clProxyMode takes
        // bindings[6] (cl_proxy_mode), etSearch takes bindings[10] (et_search), and toolbar takes
        // bindings[1]. Swapping two indices would pass the wrong view, or fail a cast if the two
        // types differ.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 0x1 and schedules the first pass.
        // hasPendingBindings then reports true until that pass runs.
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
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions, so clearing the flag under the lock is the entire bind
            // pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was told there are 0 local fields. Nothing is observed, so no change is
        // reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is accepted and none is stored. The method returns true whatever id is
        // passed.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
