/*
 * Connects an inflated dialog_close_barrage tree to its base-class fields, with a dirty flag and
 * no expressions behind it. The public constructor maps the tree into a four-slot array. The
 * private constructor passes the slots to the base class in its parameter order, keeps the root,
 * and calls invalidateAll so that one rebind is pending.
 */
package com.belmemex.fenlabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belmemex.fenlabex.R;

/**
 * Concrete binding with no variables or expressions. Its dirty-flag methods only clear state.
 */
public class DialogCloseBarrageBindingImpl extends DialogCloseBarrageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 0 is the root LinearLayout, 1 to 3 the views by id in layout order.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The constructor below passes these slots out of order: 1, 3 and 2 for btnTomorrow, close
        // and tvToInterested.
        sViewsWithIds.put(R.id.btn_tomorrow, 1);
        sViewsWithIds.put(R.id.tv_to_interested, 2);
        sViewsWithIds.put(R.id.close, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogCloseBarrageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds slots 0 to 3, so the size is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogCloseBarrageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked the root for mapping, then records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Cuts the all-ones initial value down to 0x1, so hasPendingBindings reports true
                // until executeBindings clears it.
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
            // Clearing the flags under the lock is all this pass does.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
