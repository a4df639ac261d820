/*
 * Wires the help text view and the toolbar of fragment_social_descrip from a three-slot array. The
 * one variable is managed through two dirty bits: bit 0 for the SocialDescripFragment variable and
 * bit 1 for a full invalidation. setVariable routes variable id 1 to setContext, and
 * executeBindings clears both bits without touching any view.
 */
package com.belmemex.fenlabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belmemex.fenlabex.R;

/**
 * Concrete binding for fragment_social_descrip: views by id, variables stored for the code to read back.
 */
public class FragmentSocialDescripBindingImpl extends FragmentSocialDescripBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 0 is the root ConstraintLayout; the id slots follow. The 3 passed to mapBindings is the slot count.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bt_help, 1);
        sViewsWithIds.put(R.id.toolbar_social_des, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSocialDescripBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // R.id.bt_help maps to slot 1, which becomes the TextView btHelp; R.id.toolbar_social_des
        // maps to slot 2, which becomes the Toolbar. This matches the base constructor's argument
        // order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSocialDescripBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Storing this binding on the root lets a later bind on the same root return this instance
        // rather than build another.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 1, kept apart from bit 0 that setContext sets, so a full invalidation
                // and a changed context are separate flags; either one keeps hasPendingBindings
                // true.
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
        // Id 1 is the only variable handled; any other id returns false. The cast throws
        // ClassCastException if an object that is not a SocialDescripFragment arrives with id 1.
        if (1 == variableId) {
            setContext((com.belmemex.fenlabex.ui.main.SocialDescripFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContext(@Nullable com.belmemex.fenlabex.ui.main.SocialDescripFragment Context) {
        // The field is written outside the lock before bit 0 is set. This method does not itself
        // schedule a rebind.
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Both bits are dropped together, and no value is pushed to the views.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
