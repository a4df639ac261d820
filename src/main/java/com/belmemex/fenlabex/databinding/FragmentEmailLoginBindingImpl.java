/*
 * Maps the eighteen views of the e-mail login layout to FragmentEmailLoginBinding fields and keeps
 * the checkbox in step with EmailLoginViewModel in both directions. Data comes in through
 * setViewModel, which sets dirty bit 0x1 and schedules a rebind; executeBindings then copies
 * isChecked into the checkbox. Clicks go out through mCallback3, which calls
 * _internalCallbackOnClick and from there changeCheckStatus on the current model. The listener is
 * attached only on a full refresh (bit 0x4), and the constructor triggers one through
 * invalidateAll.
 */
package com.belmemex.fenlabex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belmemex.fenlabex.R;

/**
 * Binds the e-mail login layout. Only the checkbox takes part: its checked state is read from the
 * view model, and its clicks are sent back to it through changeCheckStatus().
 */
public class FragmentEmailLoginBindingImpl extends FragmentEmailLoginBinding implements com.belmemex.fenlabex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_login, 2);
        sViewsWithIds.put(R.id.ic_login_logo, 3);
        sViewsWithIds.put(R.id.cl_register, 4);
        sViewsWithIds.put(R.id.cl_register_phone, 5);
        sViewsWithIds.put(R.id.tv_email, 6);
        sViewsWithIds.put(R.id.cl_password, 7);
        sViewsWithIds.put(R.id.password, 8);
        sViewsWithIds.put(R.id.forget_password, 9);
        sViewsWithIds.put(R.id.bt_login, 10);
        sViewsWithIds.put(R.id.tv_go_to_register, 11);
        sViewsWithIds.put(R.id.tv_other_login, 12);
        sViewsWithIds.put(R.id.huawei_login, 13);
        sViewsWithIds.put(R.id.phone_login, 14);
        sViewsWithIds.put(R.id.phone_code_login, 15);
        sViewsWithIds.put(R.id.ll_agreenment, 16);
        sViewsWithIds.put(R.id.tv_service_agreement, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback3;

    public FragmentEmailLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: root at 0, checkbox at 1, and ids mapped to 2 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentEmailLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's field order, not the slot order: the first is slot 10
        // and the second is slot 1, and each cast must match that view's class in the layout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            );
        // The checkbox uses slot 1 because it has a binding expression, so it is taken by tag, not
        // by id.
        this.checkbox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag once mapBindings has used it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.belmemex.fenlabex.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback3 is created, because the first executeBindings attaches that
        // listener to the checkbox.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks the listener setup as pending; with it, 0x5 ensures the first pass
                // also applies the checked state.
                mDirtyFlags = 0x4L;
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
        // Variable ids are literal numbers: 7 selects the view model and 1 the context. Any other
        // id stores nothing and returns false.
        if (7 == variableId) {
            setViewModel((com.belmemex.fenlabex.ui.login.email.EmailLoginViewModel) variable);
        }
        else if (1 == variableId) {
            setContext((com.belmemex.fenlabex.ui.login.email.EmailLoginFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.belmemex.fenlabex.ui.login.email.EmailLoginViewModel ViewModel) {
        // Adds only bit 0x1, so the next pass updates the checked state but does not attach the
        // click listener again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 7 that setVariable maps to the view model.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setContext(@Nullable com.belmemex.fenlabex.ui.login.email.EmailLoginFragment Context) {
        // Not read by executeBindings and does not trigger a rebind.
        this.mContext = Context;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model is never registered as an observed field, so its changes reach the checkbox
        // only through setViewModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits in one locked step means a setViewModel call during
            // this pass sets 0x1 again and triggers another pass.
            mDirtyFlags = 0;
        }
        boolean viewModelIsChecked = false;
        // Read once into a local so this whole pass uses one model even if setViewModel runs
        // meanwhile.
        com.belmemex.fenlabex.ui.login.email.EmailLoginViewModel viewModel = mViewModel;

        // Runs when the model or the initial refresh is dirty; a null model leaves the box
        // unchecked.
        if ((dirtyFlags & 0x5L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isChecked
                    viewModelIsChecked = viewModel.isChecked();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: after invalidateAll, dirtyFlags is 0x4 and 0x4 & 0x5 is 4, so the box is
            // set; after setViewModel alone, it is 0x1 and 0x1 & 0x5 is 1.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, viewModelIsChecked);
        }
        // Listener setup runs only on a full refresh, never on a plain model change.
        if ((dirtyFlags & 0x4L) != 0) {

            // Sets the same listener object every time; it forwards clicks with source id 1.
            this.checkbox.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.belmemex.fenlabex.ui.login.email.EmailLoginViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // sourceId and the clicked view are not used; the only check is whether a model is
        // present.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // This method writes nothing to the checkbox; the checked state is applied from
            // isChecked only in executeBindings.
            viewModel.changeCheckStatus();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): context
        flag 2 (0x4L): null
    flag mapping end*/
}
