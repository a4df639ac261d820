/*
 * Concrete binding for the account layout. A static table maps view ids to slot indices, the
 * public constructor has the base class walk the view tree into a 28-slot array, and the private
 * constructor passes the slots to the parent's final fields. Slot 0 is the root ConstraintLayout,
 * slot 1, when present, is a loading-dialog view wrapped in its own binding, and slots 2 to 27 are
 * the views with ids. A 64-bit dirty mask records pending work: invalidateAll sets bit 0x4 and
 * asks for a rebind, and executeBindings clears the mask without touching any view, so the setters
 * only store values.
 */
package com.belmemex.fenlabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belmemex.fenlabex.R;

public class FragmentAccountBindingImpl extends FragmentAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indices in the bindings array. For example
        // R.id.tv_no_data goes to slot 27, the highest index, which is why mapBindings is asked
        // for 28 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_account, 2);
        sViewsWithIds.put(R.id.restore, 3);
        sViewsWithIds.put(R.id.redeem_code, 4);
        sViewsWithIds.put(R.id.cl_account, 5);
        sViewsWithIds.put(R.id.ic_account_avatar, 6);
        sViewsWithIds.put(R.id.tv_account, 7);
        sViewsWithIds.put(R.id.tv_vip_normal, 8);
        sViewsWithIds.put(R.id.tv_vip_account, 9);
        sViewsWithIds.put(R.id.iv_account_line, 10);
        sViewsWithIds.put(R.id.tv_desc, 11);
        sViewsWithIds.put(R.id.tv_vip_title, 12);
        sViewsWithIds.put(R.id.tv_vip_route, 13);
        sViewsWithIds.put(R.id.tv_vip_clean, 14);
        sViewsWithIds.put(R.id.tv_vip_service, 15);
        sViewsWithIds.put(R.id.tv_vip_device, 16);
        sViewsWithIds.put(R.id.banner_account, 17);
        sViewsWithIds.put(R.id.tv_vip_plan, 18);
        sViewsWithIds.put(R.id.rv_goods, 19);
        sViewsWithIds.put(R.id.ll_agreenment, 20);
        sViewsWithIds.put(R.id.checkbox, 21);
        sViewsWithIds.put(R.id.tv_service_agreement, 22);
        sViewsWithIds.put(R.id.sub_button, 23);
        sViewsWithIds.put(R.id.tv_sub_text, 24);
        sViewsWithIds.put(R.id.tv_sub_huawei_text, 25);
        sViewsWithIds.put(R.id.group_content, 26);
        sViewsWithIds.put(R.id.tv_no_data, 27);
    }
    /**
     * Null when slot 1 came back empty from mapping, so any use of it must check for null first.
     */
    @Nullable
    private final com.fenlabex.base_mobile.databinding.DialogLoadingViewBinding mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;

    public FragmentAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 covers indices 0 to 27: the root in slot 0, the loading view in slot 1 and the 26
        // entries from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order; for example
        // bannerAccount comes from slot 17 and checkbox from slot 21. Each cast must match the
        // view type in the layout or construction throws ClassCastException. The 0 means no
        // observable local fields, which fits onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[17]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[26]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (bindings[1] != null) ? com.fenlabex.base_mobile.databinding.DialogLoadingViewBinding.bind((android.view.View) bindings[1]) : null;
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root ConstraintLayout; setRootTag then records this binding on the
        // root view so a later bind call on it can find it.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole mask rather than OR-ing into it. Bit 0x4 is the only flag
                // this class ever sets.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask counts as pending. Right after construction the mask is 0x4, so
            // this returns true until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setUser((com.fenlabex.common.repo.model.GetMiscInfoResponse) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.belmemex.fenlabex.ui.home.account.AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value. It neither sets a dirty bit nor requests a rebind, so no view changes
     * when the user is set.
     */
    public void setUser(@Nullable com.fenlabex.common.repo.model.GetMiscInfoResponse User) {
        this.mUser = User;
    }

    public void setViewModel(@Nullable com.belmemex.fenlabex.ui.home.account.AccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears every flag under the same lock that invalidateAll uses and performs no view
        // updates.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll overwrites it with 0x4 before
     * any rebind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
