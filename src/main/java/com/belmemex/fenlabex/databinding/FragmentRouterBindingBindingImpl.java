/*
 * Binds the router-binding layout to ten typed view references without any variables or
 * expressions. The static table gives each view id a slot. mapBindings walks the root once to fill
 * an 11-entry array: slot 0 is the root and slots 1 to 10 are the ids. The private constructor
 * then passes slots 1 to 10 to the superclass in its parameter order. Because nothing is bound,
 * the dirty flag only records whether a rebind is pending: invalidateAll sets it to 0x1 and
 * schedules a pass, and executeBindings clears it.
 */
package com.belmemex.fenlabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belmemex.fenlabex.R;

/**
 * Concrete binding with no expressions. Its dirty-flag methods only clear state.
 */
public class FragmentRouterBindingBindingImpl extends FragmentRouterBindingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 0 is the root LinearLayout, 1 to 10 the views by id in layout order.
        sIncludes = null;
        // Each slot number here must match the bindings[] index cast in the constructor. The array
        // length given to mapBindings must stay one above the highest slot: slot 10 gives 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.binding_phone, 1);
        sViewsWithIds.put(R.id.binding_time, 2);
        sViewsWithIds.put(R.id.iv_router_guide_1, 3);
        sViewsWithIds.put(R.id.ly_router_binding, 4);
        sViewsWithIds.put(R.id.ly_router_no_login, 5);
        sViewsWithIds.put(R.id.toolbar_binding, 6);
        sViewsWithIds.put(R.id.tv_binding, 7);
        sViewsWithIds.put(R.id.tv_login, 8);
        sViewsWithIds.put(R.id.tv_no_search_router, 9);
        sViewsWithIds.put(R.id.tv_router_id, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentRouterBindingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentRouterBindingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields. No LiveData or observable is registered,
        // so onFieldChange never has anything to mark dirty.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag that mapBindings read to find the root view, so the root carries no
        // layout tag once the binding owns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones. It replaces that value
        // with 0x1 and queues the first executeBindings pass.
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
        boolean variableSet = true;
            // Any variable id is accepted and nothing is stored, so callers get true even for ids
            // this layout does not declare.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind pass. After it, hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
