/*
 * Fills the eight-slot array for fragment_forget_password, hands slots 1 to 7 to the superclass
 * and keeps slot 0 as the root LinearLayout. mDirtyFlags carries two bits: bit 0 is set when the
 * view model changes and bit 1 by invalidateAll. setVariable routes the BR.viemodel id to
 * setViemodel, and both paths end in requestRebind. executeBindings then takes and clears the
 * flags under the instance lock.
 */
package com.belmemex.fenlabex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.fenlabex.BR;
import com.belmemex.fenlabex.R;

/**
 * Generated binding for fragment_forget_password: slot 0 is the root LinearLayout.
 */
public class FragmentForgetPasswordBindingImpl extends FragmentForgetPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bt_next_step, 1);
        sViewsWithIds.put(R.id.contact_service, 2);
        sViewsWithIds.put(R.id.sms_code, 3);
        sViewsWithIds.put(R.id.toolbar_forget_password, 4);
        sViewsWithIds.put(R.id.tv_phone, 5);
        sViewsWithIds.put(R.id.tv_region_phone, 6);
        sViewsWithIds.put(R.id.tv_send_phone_code, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentForgetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root slot plus the seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentForgetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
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
                // Uses bit 1, which is separate from the view model's bit 0, so the flag word can
                // record the two causes of a rebind independently.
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
        // Only BR.viemodel is handled. Any other id returns false, telling the caller that this
        // binding has no such variable.
        if (BR.viemodel == variableId) {
            // A non-null object of another type passed under this id throws ClassCastException at
            // this cast.
            setViemodel((com.belmemex.fenlabex.ui.login.phone.ForgetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViemodel(@Nullable com.belmemex.fenlabex.ui.login.phone.ForgetPasswordViewModel viemodel) {
        this.mViemodel = viemodel;
        synchronized(this) {
            // OR keeps bit 1 if a full invalidate is still pending; for example, flags 0x2 become
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered on this binding for BR.viemodel are notified before the rebind is
        // queued.
        notifyPropertyChanged(BR.viemodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen in one locked step, so bits that setViemodel sets from
            // another thread are not lost between the two.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viemodel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
