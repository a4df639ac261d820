/*
 * Concrete binding for fragment_real_name that resolves every view once at construction and holds
 * no bindable variables. The public constructor scans the root with mapBindings into a 16-slot
 * array guided by sViewsWithIds. The private constructor then casts the slots into the parent's
 * fields. The dirty flag only records whether a rebind is pending: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under the instance lock, and no
 * view is changed along the way.
 */
package com.belmemex.fenlabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.fenlabex.R;
import com.google.android.material.textfield.TextInputEditText;
import com.fenlabex.base_mobile.databinding.DialogLoadingViewBinding;

public class FragmentRealNameBindingImpl extends FragmentRealNameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. For example R.id.btn_confirm maps
        // to 9, and bindings[9] becomes btnConfirm. Slots 0 and 1 are not listed here; they are
        // read below as the root layout and the loading view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_real_name, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.cl_real_name, 4);
        sViewsWithIds.put(R.id.tv_real_name_title, 5);
        sViewsWithIds.put(R.id.ed_real_name, 6);
        sViewsWithIds.put(R.id.tv_car_id_title, 7);
        sViewsWithIds.put(R.id.ed_car_id, 8);
        sViewsWithIds.put(R.id.btn_confirm, 9);
        sViewsWithIds.put(R.id.ll_agreenment, 10);
        sViewsWithIds.put(R.id.checkbox, 11);
        sViewsWithIds.put(R.id.tv_service_agreement, 12);
        sViewsWithIds.put(R.id.tv_service_agreement2, 13);
        sViewsWithIds.put(R.id.real_name_service, 14);
        sViewsWithIds.put(R.id.tv_service_real_name, 15);
    }
    /**
     * Binding for the loading dialog view held in slot 1; null when that slot is empty.
     */
    @Nullable
    private final DialogLoadingViewBinding mboundView0;
    @NonNull
    private final ConstraintLayout mboundView01;

    public FragmentRealNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the highest slot index, 15, plus one; a new view with an id needs a slot here, an
        // entry in sViewsWithIds and a cast below, all kept in step.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentRealNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must follow the parent constructor, not slot order; the 0 means no
        // observable fields are registered.
        super(bindingComponent, root, 0
            , (TextView) bindings[9]
            , (AppCompatCheckBox) bindings[11]
            , (ConstraintLayout) bindings[4]
            , (TextInputEditText) bindings[8]
            , (TextInputEditText) bindings[6]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[14]
            , (Toolbar) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[3]
            );
        // Wraps slot 1 only when the scan found it, so a missing loading view leaves mboundView0
        // null instead of throwing.
        this.mboundView0 = (bindings[1] != null) ? DialogLoadingViewBinding.bind((View) bindings[1]) : null;
        this.mboundView01 = (ConstraintLayout) bindings[0];
        // Clears the root layout's tag, then setRootTag records this binding on root so a later
        // bind() on the same view can find it.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules one pass, which only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; 0x1 is the only flag this binding uses.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout: every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the dirty state; the layout has no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
