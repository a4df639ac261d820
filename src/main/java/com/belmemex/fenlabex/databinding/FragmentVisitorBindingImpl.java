/*
 * Completes the visitor binding by locating the layout's views in an 8-slot array, binding the
 * included loading view and tagging the root. No value is bound to any view, so executeBindings
 * only clears the dirty mask and setContext only stores the fragment.
 */
package com.belmemex.fenlabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belmemex.fenlabex.R;

public class FragmentVisitorBindingImpl extends FragmentVisitorBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the six id-only views to slots 2 through 7; slot 0 is the root and slot 1 the included
     * loading view, and both are read by index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_visitor, 2);
        sViewsWithIds.put(R.id.connect_view, 3);
        sViewsWithIds.put(R.id.rl_line_select, 4);
        sViewsWithIds.put(R.id.iv_home_earth, 5);
        sViewsWithIds.put(R.id.tv_home_line, 6);
        sViewsWithIds.put(R.id.all_feature_button, 7);
    }
    /**
     * Null when slot 1 holds no view, because the constructor binds the included loading layout
     * only if it was found.
     */
    @Nullable
    private final com.fenlabex.base_mobile.databinding.DialogLoadingViewBinding mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;

    public FragmentVisitorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentVisitorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observer slots: nothing here registers an observer, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (com.belmemex.fenlabex.common.widget.ConnectView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = bindings[1] != null ? com.fenlabex.base_mobile.databinding.DialogLoadingViewBinding.bind((android.view.View) bindings[1]) : null;
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones mask with the single 0x2 bit; any non-zero value
                // makes hasPendingBindings report true.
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is known, and it goes to setContext; any other id returns false.
        if (1 == variableId) {
            setContext((com.belmemex.fenlabex.ui.visitor.VisitorFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContext(@Nullable com.belmemex.fenlabex.ui.visitor.VisitorFragment Context) {
        this.mContext = Context;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to write, a pass only clears the mask, after which hasPendingBindings
        // returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
