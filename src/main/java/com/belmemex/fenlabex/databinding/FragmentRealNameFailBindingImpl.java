/*
 * Concrete binding for fragment_real_name_fail that looks up its views once and then keeps only a
 * pending-rebind flag. The public constructor scans the root into a 6-slot array using
 * sViewsWithIds. The private constructor casts slots 2 to 5 into the parent's fields and wraps
 * slot 1 as the loading view. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags under the instance lock, and the rebind pass only clears it because the layout has
 * no variables.
 */
package com.belmemex.fenlabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.fenlabex.R;
import com.fenlabex.base_mobile.databinding.DialogLoadingViewBinding;

public class FragmentRealNameFailBindingImpl extends FragmentRealNameFailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-to-slot map: for example R.id.btn_result maps to 5, and bindings[5] becomes
        // btnResult; slots 0 and 1 are read as the root layout and the loading view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_real_name, 2);
        sViewsWithIds.put(R.id.iv_result, 3);
        sViewsWithIds.put(R.id.tv_result, 4);
        sViewsWithIds.put(R.id.btn_result, 5);
    }
    @Nullable
    private final DialogLoadingViewBinding mboundView0;
    @NonNull
    private final ConstraintLayout mboundView01;

    public FragmentRealNameFailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the highest slot index, 5, plus one; adding an id'd view means a new slot here and
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentRealNameFailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order, and 0 local fields are
        // registered.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (ImageView) bindings[3]
            , (Toolbar) bindings[2]
            , (TextView) bindings[4]
            );
        // Wraps slot 1 only if present, leaving mboundView0 null when the loading view is absent.
        this.mboundView0 = (bindings[1] != null) ? DialogLoadingViewBinding.bind((View) bindings[1]) : null;
        this.mboundView01 = (ConstraintLayout) bindings[0];
        // Clears the root layout's tag before setRootTag stores this binding on root for later
        // bind() calls.
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero flag means a rebind is pending; this binding uses only bit 0x1.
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
        // No variables exist for this layout, so every id is reported as set and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, since no expressions are bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
