/*
 * Concrete binding for dialog_exchange_redeem_code_success covering two text views and the root
 * LinearLayout, with no variables or expressions. It maps the view tree once, assigns the parent's
 * fields from the resulting array, tags the root with itself and requests a first rebind.
 * mDirtyFlags records whether a rebind is pending: invalidateAll sets it, executeBindings clears
 * it and hasPendingBindings reads it, always under the instance lock.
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

public class DialogExchangeRedeemCodeSuccessBindingImpl extends DialogExchangeRedeemCodeSuccessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so there is no include table.
        sIncludes = null;
        // Ids map to slots 1 and 2 because mapBindings fills slot 0 with the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_bind_phone, 1);
        sViewsWithIds.put(R.id.btn_confirm, 2);
    }

    /**
     * Non-zero initially, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout mboundView0;

    public DialogExchangeRedeemCodeSuccessBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 is the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogExchangeRedeemCodeSuccessBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Parameter order differs from slot order: bindings[2] (btn_confirm) becomes btnConfirm
        // and bindings[1] (tv_bind_phone) becomes tvBindPhone.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain view tag after mapping.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so library lookups on it succeed.
        setRootTag(root);
        // Runs after every field assignment so the scheduled rebind sees complete state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit, since there are no variables with bits of their own.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The initial -1 and the value 1 both count as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variableId without storing anything, as this layout has no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // There are no observed fields, so no change ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to set on the views, resetting to 0 is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
