/*
 * Connects the logout layout's checkbox to a LogoutAccountViewModel in both directions.
 * setViemodel stores the model and sets dirty bit 0x1, and the constructor's invalidateAll sets
 * bit 0x2; both then request a rebind. The rebind runs executeBindings, which reads isChecked into
 * the box and, on a full pass only, attaches mCallback1. A click then reaches
 * _internalCallbackOnClick, which calls changeCheckStatus on whichever model is current at that
 * moment. Every read and write of the dirty flags takes the instance lock, so a setter that races
 * the rebind cannot lose a bit.
 */
package com.belmemex.fenlabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belmemex.fenlabex.R;

/**
 * Binds the delete-account layout. Only the checkbox takes part: its checked state is read from the
 * view model, and its clicks are sent back to it.
 */
public class FragmentLogoutAccountBindingImpl extends FragmentLogoutAccountBinding implements com.belmemex.fenlabex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slot 1 the checkbox, both found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        // These numbers are slots in the array that mapBindings fills: 2 to 4 here, matching the
        // indices that the private constructor casts.
        sViewsWithIds.put(R.id.btn_cancel, 2);
        sViewsWithIds.put(R.id.ll_agreenment, 3);
        sViewsWithIds.put(R.id.toolbar_logout, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once in the constructor with this binding as its listener, and attached to the
     * checkbox in executeBindings on a full pass.
     */
    private final View.OnClickListener mCallback1;

    public FragmentLogoutAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: the root, the checkbox and the three id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentLogoutAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // The checkbox was found by its binding tag; clearing the tag once the view is mapped
        // keeps it from staying on the view.
        this.checkbox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        mCallback1 = new com.belmemex.fenlabex.generated.callback.OnClickListener(this, 1);
        // Sets the flags to 0x2, replacing the all-ones initial value, so the first rebind applies
        // both the checked state and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped; that is harmless
                // because 0x2 alone already passes the 0x3 test.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do, either a model change or a
            // full refresh.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id that setViemodel also passes to notifyPropertyChanged; any other id returns
        // false and leaves the model unchanged.
        if (6 == variableId) {
            // If an object of another type is supplied under id 6, this cast throws
            // ClassCastException.
            setViemodel((com.belmemex.fenlabex.ui.home.account.LogoutAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViemodel(@Nullable com.belmemex.fenlabex.ui.home.account.LogoutAccountViewModel Viemodel) {
        this.mViemodel = Viemodel;
        synchronized(this) {
            // OR keeps a pending 0x2, so a model set before the first rebind still gets the
            // listener attached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because nothing observable is registered; a change in the model's checked
        // value shows only after the next setViemodel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and zeroed under the lock, so a change that arrives during this
            // pass sets fresh bits for the next one.
            mDirtyFlags = 0;
        }
        boolean viemodelChecked = false;
        com.belmemex.fenlabex.ui.home.account.LogoutAccountViewModel viemodel = mViemodel;

        // 0x3 is the view-model bit 0x1 or the full-invalidation bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the box is set unchecked, from the false default.
                if (viemodel != null) {
                    // read viemodel.checked
                    viemodelChecked = viemodel.isChecked();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, viemodelChecked);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Example: after setViemodel alone the flags are 0x1, so the box is updated but the
            // listener is not attached again; after invalidateAll they are 0x2 and both steps run.
            this.checkbox.setOnClickListener(mCallback1);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The field is read once into a local, so a concurrent setViemodel(null) cannot null it
        // between the check and the call; a click with no model does nothing.
        com.belmemex.fenlabex.ui.home.account.LogoutAccountViewModel viemodel = mViemodel;
        boolean viemodelJavaLangObjectNull = false;

        viemodelJavaLangObjectNull = (viemodel) != (null);
        if (viemodelJavaLangObjectNull) {

            viemodel.changeCheckStatus();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
