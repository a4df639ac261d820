/*
 * Keeps the register layout's checkbox in step with the view model's checked state and sends
 * checkbox clicks back to the model. Setters mark bits in a long dirty mask and request a rebind.
 * executeBindings later takes and clears that mask under a lock and updates only what the set bits
 * cover. Bit 0x1 marks a new view model and bit 0x8 marks a full refresh.
 */
package com.belmemex.fenlabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belmemex.fenlabex.R;

public class FragmentRegisterBindingImpl extends FragmentRegisterBinding implements com.belmemex.fenlabex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0 and 1 are not listed
        // because the root and the checkbox are located by mapBindings without an id entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_register, 2);
        sViewsWithIds.put(R.id.cl_register, 3);
        sViewsWithIds.put(R.id.cl_register_phone, 4);
        sViewsWithIds.put(R.id.tv_region_phone, 5);
        sViewsWithIds.put(R.id.tv_phone, 6);
        sViewsWithIds.put(R.id.cl_password, 7);
        sViewsWithIds.put(R.id.password, 8);
        sViewsWithIds.put(R.id.iv_eye, 9);
        sViewsWithIds.put(R.id.sms, 10);
        sViewsWithIds.put(R.id.tv_send_phone_code, 11);
        sViewsWithIds.put(R.id.bt_register, 12);
        sViewsWithIds.put(R.id.bt_finish_register, 13);
        sViewsWithIds.put(R.id.tv_go_to_login, 14);
        sViewsWithIds.put(R.id.ll_agreenment, 15);
        sViewsWithIds.put(R.id.tv_service_agreement, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback2;

    public FragmentRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            );
        this.checkbox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Created once with this binding as its listener and source id 1, then attached to the
        // checkbox during the first executeBindings.
        mCallback2 = new com.belmemex.fenlabex.generated.callback.OnClickListener(this, 1);
        // Forces an initial pass, so the listener gets attached and the checked state gets read
        // even before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x8 alone still triggers both branches of
                // executeBindings because the checked branch tests against 0x9.
                mDirtyFlags = 0x8L;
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
        // Unknown ids return false, which tells the caller that this layout has no such variable.
        if (6 == variableId) {
            setViemodel((com.belmemex.fenlabex.ui.register.RegisterViewModel) variable);
        }
        else if (2 == variableId) {
            setData((com.fenlabex.common.cache.AppCache) variable);
        }
        else if (1 == variableId) {
            setContext((com.belmemex.fenlabex.ui.register.RegisterFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViemodel(@Nullable com.belmemex.fenlabex.ui.register.RegisterViewModel Viemodel) {
        this.mViemodel = Viemodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding before scheduling the rebind that re-reads isChecked.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setData(@Nullable com.fenlabex.common.cache.AppCache Data) {
        // Stores the reference only: no dirty bit is set, no rebind is requested, and
        // executeBindings never reads mData.
        this.mData = Data;
    }
    public void setContext(@Nullable com.belmemex.fenlabex.ui.register.RegisterFragment Context) {
        this.mContext = Context;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen together under the lock, so a setter that runs during
        // binding sets fresh bits for the next pass and they are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viemodelChecked = false;
        com.belmemex.fenlabex.ui.register.RegisterViewModel viemodel = mViemodel;

        // Example: after setViemodel alone the mask is 0x1, and 0x1 & 0x9 is nonzero, so checked
        // is re-read; 0x1 & 0x8 is zero, so the listener is not reattached.
        if ((dirtyFlags & 0x9L) != 0) {

                // With a null model, viemodelChecked stays false and the checkbox is shown
                // unchecked.
                if (viemodel != null) {
                    // read viemodel.checked
                    viemodelChecked = viemodel.isChecked();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, viemodelChecked);
        }
        // The listener depends on no variable, so it is set only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {
            this.checkbox.setOnClickListener(mCallback2);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the model at click time, so a click reaches whichever model was set last, and with
        // none set the click does nothing; sourceId is not checked because only one callback
        // exists.
        com.belmemex.fenlabex.ui.register.RegisterViewModel viemodel = mViemodel;
        boolean viemodelJavaLangObjectNull = false;

        viemodelJavaLangObjectNull = (viemodel) != (null);
        if (viemodelJavaLangObjectNull) {

            viemodel.changeCheckStatus();
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true from construction; the
     * constructor's invalidateAll then narrows the mask to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
