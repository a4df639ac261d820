/*
 * Concrete binding for dialog_exchange_need_login that maps two text views and the root
 * LinearLayout, with no variables or expressions to evaluate. Construction runs mapBindings over
 * the tree once, assigns the views, tags the root with this binding and marks it dirty. The only
 * state is mDirtyFlags, which invalidateAll sets, executeBindings clears and hasPendingBindings
 * reads, each under the instance lock.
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

public class DialogExchangeNeedLoginBindingImpl extends DialogExchangeNeedLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No layouts are included, so there is no include table.
        sIncludes = null;
        // Slot numbers start at 1 because mapBindings puts the root at slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_bind_phone, 1);
        sViewsWithIds.put(R.id.btn_confirm, 2);
    }

    /**
     * Non-zero from the start, so a binding counts as pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout mboundView0;

    public DialogExchangeNeedLoginBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Array size 3 is the root plus the two ids in sViewsWithIds; a new id needs both a new
        // slot and a larger size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogExchangeNeedLoginBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Argument order follows the parent constructor: bindings[2] (btn_confirm) becomes
        // btnConfirm and bindings[1] (tv_bind_phone) becomes tvBindPhone.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain view tag once mapping is done.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so library lookups on that view find it.
        setRootTag(root);
        // Placed after every field assignment so the requested rebind sees a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single flag bit; there are no variables to give their own bits.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any variableId while storing nothing, because the layout has no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // There are no observed fields, so a change notification never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view updates are needed; resetting to 0 completes the rebind.
            mDirtyFlags = 0;
        }
    }
}
