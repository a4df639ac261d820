/*
 * Turns an inflated dialog_subs_manage tree into its binding. mapBindings places the root in slot
 * 0 and the three id'd views in slots 1 to 3 via sViewsWithIds. The private constructor casts
 * those slots, in slot order, into ivClose, llCustomService and llGoogleSubs. A single dirty bit
 * marks a pending rebind: invalidateAll sets it and schedules executeBindings, which clears it and
 * changes no view.
 */
package com.belmemex.fenlabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belmemex.fenlabex.R;

/**
 * Concrete binding for dialog_subs_manage: views by id only, no variables or expressions.
 */
public class DialogSubsManageBindingImpl extends DialogSubsManageBinding {

    /**
     * Null: the layout has no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 0 is the root LinearLayout; the id slots follow. The 4 passed to mapBindings is the slot count.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.ll_custom_service, 2);
        sViewsWithIds.put(R.id.ll_google_subs, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogSubsManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots in sViewsWithIds must stay below this count: iv_close 1, ll_custom_service 2,
        // ll_google_subs 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogSubsManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to ImageView and slots 2 and 3 to LinearLayout, matching the base
        // parameter order; 0 observable fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's mapping tag before this binding is stored on the root.
        this.mboundView0.setTag(null);
        // Lets a later bind on the root view return this instance.
        setRootTag(root);
        // Narrows the all-ones start value to 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The base class schedules executeBindings for later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables: every id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so always false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flag under the shared lock is the whole rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
