/*
 * Wires an inflated fragment_redeem_code tree into a binding of sixteen slots. mapBindings puts
 * the root LinearLayout in slot 0 and the fifteen views with ids in slots 1 to 15. The private
 * constructor casts each slot to its view type (a TextView, a ConstraintLayout, a
 * TextInputEditText, a Toolbar, four more TextViews and seven plain Views) and hands them to the
 * base constructor in slot order. The layout binds no data, so the rest of the class only manages
 * one dirty bit under synchronized(this): invalidateAll sets it, hasPendingBindings reports it and
 * executeBindings clears it.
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
 * Generated binding for fragment_redeem_code: slot 0 is the root LinearLayout.
 */
public class FragmentRedeemCodeBindingImpl extends FragmentRedeemCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_topup, 1);
        sViewsWithIds.put(R.id.cl_input_panel, 2);
        sViewsWithIds.put(R.id.et_input_code, 3);
        sViewsWithIds.put(R.id.toolbar_redeem, 4);
        sViewsWithIds.put(R.id.tv_input_tip, 5);
        sViewsWithIds.put(R.id.tv_tip_1, 6);
        sViewsWithIds.put(R.id.tv_tip_2, 7);
        sViewsWithIds.put(R.id.tv_tip_3, 8);
        sViewsWithIds.put(R.id.view1, 9);
        sViewsWithIds.put(R.id.view2, 10);
        sViewsWithIds.put(R.id.view3, 11);
        sViewsWithIds.put(R.id.view_dor_1, 12);
        sViewsWithIds.put(R.id.view_dor_2, 13);
        sViewsWithIds.put(R.id.view_dor_3, 14);
        // Each slot number here must match the index cast at that position in the private
        // constructor. With fifteen ids the highest slot is 15, so mapBindings needs 16.
        sViewsWithIds.put(R.id.view_line, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentRedeemCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // If a view with one of these ids is not in the tree, its slot keeps the array's default
        // null, and the base class receives null for a field marked non-null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentRedeemCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind queues executeBindings for a later frame instead of running it now.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never set the dirty bit.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing here is what makes hasPendingBindings return false after a rebind.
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
