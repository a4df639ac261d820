/*
 * Implements the login form binding. It locates the form's views, keeps the view model, and on
 * each rebind copies the model's checked state into the checkbox while forwarding checkbox clicks
 * to the model. setViewModel and invalidateAll set bits in mDirtyFlags and call requestRebind.
 * executeBindings later takes a snapshot of those bits, clears them under the lock, and applies
 * only the updates they select. Changes made inside the model are not observed, so the checkbox is
 * refreshed from it only on the next rebind.
 */
package com.belmemex.fenlabex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belmemex.fenlabex.R;

/**
 * Implementing Listener lets the shared click callback object call _internalCallbackOnClick on
 * this binding.
 */
public class FragmentHuaweiLoginBindingImpl extends FragmentHuaweiLoginBinding implements com.belmemex.fenlabex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 15 come from view ids. Slot 0 is the root and slot 1 is the checkbox, which
        // has no entry here because it is found by its binding tag rather than its id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_login, 2);
        sViewsWithIds.put(R.id.cl_register, 3);
        sViewsWithIds.put(R.id.cl_register_phone, 4);
        sViewsWithIds.put(R.id.tv_region_phone, 5);
        sViewsWithIds.put(R.id.tv_phone, 6);
        sViewsWithIds.put(R.id.cl_password, 7);
        sViewsWithIds.put(R.id.sms_code, 8);
        sViewsWithIds.put(R.id.tv_send_phone_code, 9);
        sViewsWithIds.put(R.id.cl_input_password, 10);
        sViewsWithIds.put(R.id.tv_password, 11);
        sViewsWithIds.put(R.id.contact_service, 12);
        sViewsWithIds.put(R.id.bt_login, 13);
        sViewsWithIds.put(R.id.ll_agreenment, 14);
        sViewsWithIds.put(R.id.tv_service_agreement, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public FragmentHuaweiLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root, the checkbox and the 14 id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentHuaweiLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the binding tag that let mapBindings find the checkbox; the root's tag is cleared
        // just after for the same reason.
        this.checkbox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.belmemex.fenlabex.generated.callback.OnClickListener(this, 1);
        // Sets the 0x2 bit, so the first executeBindings both writes the checked state and
        // attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag. Overwriting a pending 0x1 bit loses nothing,
                // because the 0x3 mask in executeBindings covers both bits.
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
        // 7 is the id this binding uses for the view model, the same id setViewModel reports
        // through notifyPropertyChanged. Any other id returns false and changes nothing. A value
        // of the wrong type makes the cast throw ClassCastException.
        if (7 == variableId) {
            setViewModel((com.belmemex.fenlabex.ui.login.huawei.HuaweiLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.belmemex.fenlabex.ui.login.huawei.HuaweiLoginViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the executeBindings that follows
        // reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that id 7 changed, then schedules the rebind that applies the
        // new model.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Example: after setViewModel alone, dirtyFlags is 0x1. Since 0x1 & 0x3 is nonzero, the
        // checked state is refreshed. Since 0x1 & 0x2 is zero, the listener set on the first pass
        // is left as it is.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsChecked = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsChecked = false;
        // Read once into a local so the whole pass uses one model even if setViewModel runs at the
        // same time.
        com.belmemex.fenlabex.ui.login.huawei.HuaweiLoginViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no model, the Boolean stays null and safeUnbox turns it into false, so the
                // checkbox shows unchecked.
                if (viewModel != null) {
                    // read viewModel.isChecked
                    viewModelIsChecked = viewModel.isChecked();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isChecked)
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsChecked = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsChecked);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // CompoundButtonBindingAdapter.setChecked only calls setChecked when the value differs
            // from the current state, which avoids redundant checked-change callbacks.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, androidxDatabindingViewDataBindingSafeUnboxViewModelIsChecked);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Only runs on a full rebind. The listener is the same object every time, so attaching
            // it once is enough.
            this.checkbox.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.belmemex.fenlabex.ui.login.huawei.HuaweiLoginViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Copied to a local and null-checked, so a click that arrives before any model is set does
        // nothing instead of throwing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // The model changes its own state. The checkbox is set from that state again only on a
            // later rebind, since the binding does not observe the model.
            viewModel.changeCheckStatus();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
