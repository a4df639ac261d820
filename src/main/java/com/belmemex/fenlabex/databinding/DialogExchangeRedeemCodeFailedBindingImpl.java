/*
 * Concrete binding for dialog_exchange_redeem_code_failed with four mapped text views and no
 * variables, so rebinding only resets a dirty flag. The public constructor asks mapBindings for a
 * 5-slot array. The private one casts each slot into the parent's fields, tags the root and calls
 * invalidateAll to request the first rebind. mDirtyFlags is the only mutable state, and every
 * method shown reads or writes it under the instance lock.
 */
package com.belmemex.fenlabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.fenlabex.R;

public class DialogExchangeRedeemCodeFailedBindingImpl extends DialogExchangeRedeemCodeFailedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null since this layout has no included layouts.
        sIncludes = null;
        // Slots 1 to 4 follow the ids below; slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_bind_phone, 1);
        sViewsWithIds.put(R.id.tv_redeem_code, 2);
        sViewsWithIds.put(R.id.tv_error_tip, 3);
        sViewsWithIds.put(R.id.btn_confirm, 4);
    }

    /**
     * Starts at -1, so the binding reports pending work before anything runs.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout mboundView0;

    public DialogExchangeRedeemCodeFailedBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Size 5 counts the root plus the four ids; it must grow with sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogExchangeRedeemCodeFailedBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Slot order and parameter order differ: bindings[4] goes to btnConfirm, [1] to
        // tvBindPhone, [3] to tvErrorTip and [2] to tvRedeemCode. Changing one index rewires a
        // field to another view.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain view tag once mapping is done.
        this.mboundView0.setTag(null);
        // Links this binding to the root view for later library lookups.
        setRootTag(root);
        // Last, so the rebind it schedules sees every field set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit covers everything, since there are no variables.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, including the initial -1, means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables; any id returns true and nothing changes.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observed fields exist, so this always returns false and never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The rebind has no view updates; clearing the flags is all it does.
            mDirtyFlags = 0;
        }
    }
}
