/*
 * Concrete binding for the phone-and-code login layout: it collects the views, keeps the checkbox
 * in step with the view model and sends checkbox clicks back to it. The constructor maps 23 view
 * slots, passes most of them to the base class, creates one click callback and calls
 * invalidateAll. Setters and invalidateAll record changes in mDirtyFlags under the object lock and
 * call requestRebind. executeBindings later takes and clears those bits and updates only the views
 * that depend on them. A click on the checkbox reaches _internalCallbackOnClick, which asks the
 * current view model to change its check status.
 */
package com.belmemex.fenlabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.belmemex.fenlabex.R;
import com.belmemex.fenlabex.generated.callback.OnClickListener;
import com.belmemex.fenlabex.ui.login.phone_code.PhoneCodeLoginFragment;
import com.belmemex.fenlabex.ui.login.phone_code.PhoneCodeLoginViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.fenlabex.base_mobile.databinding.DialogLoadingViewBinding;

public class FragmentPhoneCodeLoginBindingImpl extends FragmentPhoneCodeLoginBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 3 to 22. Slots 0 to 2 (root, checkbox and included loading view)
        // have no id entry and are filled by mapBindings another way.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_login, 3);
        sViewsWithIds.put(R.id.cl_register, 4);
        sViewsWithIds.put(R.id.ic_login_logo, 5);
        sViewsWithIds.put(R.id.cl_register_phone, 6);
        sViewsWithIds.put(R.id.tv_region_phone, 7);
        sViewsWithIds.put(R.id.tv_phone, 8);
        sViewsWithIds.put(R.id.cl_password, 9);
        sViewsWithIds.put(R.id.sms_code, 10);
        sViewsWithIds.put(R.id.tv_send_phone_code, 11);
        sViewsWithIds.put(R.id.contact_service, 12);
        sViewsWithIds.put(R.id.bt_login, 13);
        sViewsWithIds.put(R.id.tv_go_to_register, 14);
        sViewsWithIds.put(R.id.iv_other_login, 15);
        sViewsWithIds.put(R.id.tv_other_login, 16);
        sViewsWithIds.put(R.id.iv_other_login_end, 17);
        sViewsWithIds.put(R.id.huawei_login, 18);
        sViewsWithIds.put(R.id.email_login, 19);
        sViewsWithIds.put(R.id.phone_login, 20);
        sViewsWithIds.put(R.id.ll_agreenment, 21);
        sViewsWithIds.put(R.id.tv_service_agreement, 22);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final DialogLoadingViewBinding mboundView01;
    @NonNull
    private final View.OnClickListener mCallback5;

    public FragmentPhoneCodeLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the twenty ids above take 3 to 22, and the three unlisted views take 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentPhoneCodeLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[13]
            , (AppCompatCheckBox) bindings[1]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[12]
            , (TextView) bindings[19]
            , (TextView) bindings[18]
            , (ImageView) bindings[5]
            , (ImageView) bindings[15]
            , (ImageView) bindings[17]
            , (LinearLayout) bindings[21]
            , (TextView) bindings[20]
            , (TextInputEditText) bindings[10]
            , (Toolbar) bindings[3]
            , (TextView) bindings[14]
            , (TextView) bindings[16]
            , (TextInputEditText) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[22]
            );
        // The checkbox comes from slot 1, which has no id entry, so its tag is cleared after
        // mapping, as the root's is.
        this.checkbox.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 2 can be null, and then no loading-view binding is made.
        this.mboundView01 = (bindings[2] != null) ? DialogLoadingViewBinding.bind((View) bindings[2]) : null;
        setRootTag(root);
        // The 1 is the source id handed back to _internalCallbackOnClick. This class creates only
        // this one callback, so that method never branches on the id.
        mCallback5 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 means everything: executeBindings refreshes both the checked state and the
                // click listener for it. Assigning it drops a pending 0x2, which 0x4 already
                // covers.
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
        // Ids 1 and 7 select the two setters; 7 is also the id that setViewModel reports to
        // notifyPropertyChanged. Any other id returns false, so the caller knows nothing was
        // applied.
        if (1 == variableId) {
            setContext((PhoneCodeLoginFragment) variable);
        }
        else if (7 == variableId) {
            setViewModel((PhoneCodeLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the fragment. No dirty bit is set and no rebind is requested, because
     * executeBindings reads nothing from it.
     */
    public void setContext(@Nullable PhoneCodeLoginFragment Context) {
        this.mContext = Context;
    }
    public void setViewModel(@Nullable PhoneCodeLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks the view model as changed, so the next executeBindings reads isChecked
            // again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags inside the lock means a change made while the views
        // update sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsChecked = false;
        PhoneCodeLoginViewModel viewModel = mViewModel;

        // 0x6 is 0x2 or 0x4. Example: after only setViewModel the flags are 0x2, so 0x2 & 0x6 is
        // non-zero and the checked state refreshes, while 0x2 & 0x4 is zero and the listener is
        // left alone.
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null view model, viewModelIsChecked keeps its false default, so the
                // checkbox is shown unchecked.
                if (viewModel != null) {
                    viewModelIsChecked = viewModel.isChecked();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkbox, viewModelIsChecked);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full pass, because the same callback serves whichever view model
            // is current when the click happens.
            this.checkbox.setOnClickListener(mCallback5);
        }
    }
    /**
     * Reads mViewModel at click time, and with none set the click does nothing to a model. The
     * checkbox is not re-read from the model here; onFieldChange watches no fields, so isChecked
     * is shown only after a later pass with 0x2 or 0x4 set.
     */
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        PhoneCodeLoginViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.changeCheckStatus();
        }
    }
    /**
     * All bits start set, so the binding reports pending work until the constructor's
     * invalidateAll replaces them with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
