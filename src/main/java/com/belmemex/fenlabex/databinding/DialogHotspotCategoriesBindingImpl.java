/*
 * Concrete binding for dialog_hotspot_categories that maps five views of mixed types under a root
 * LinearLayout and evaluates no expressions. The public constructor builds a 6-slot array with
 * mapBindings. The private one casts each slot to the type the parent expects, tags the root and
 * marks all dirty so a first rebind is scheduled. mDirtyFlags, guarded by the instance lock in
 * every method shown, is its only changing state.
 */
package com.belmemex.fenlabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.fenlabex.R;

public class DialogHotspotCategoriesBindingImpl extends DialogHotspotCategoriesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No include table, since nothing is included.
        sIncludes = null;
        // Slots 1 to 5 map the ids below; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.cl_flow, 2);
        sViewsWithIds.put(R.id.flow, 3);
        sViewsWithIds.put(R.id.btn_tomorrow, 4);
        sViewsWithIds.put(R.id.tv_to_interested, 5);
    }

    /**
     * Starts at -1, so the binding counts as pending from construction.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout mboundView0;

    public DialogHotspotCategoriesBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Size 6 is the root plus five ids; adding an id means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogHotspotCategoriesBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Each slot is cast to its declared type and passed in parameter order: [4] btnTomorrow,
        // [2] clFlow, [1] close, [3] flow, [5] tvToInterested. A wrong index or type throws
        // ClassCastException here.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[4], (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (android.widget.ImageView) bindings[1], (com.belmemex.fenlabex.common.widget.PerkFlow) bindings[3], (android.widget.TextView) bindings[5]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain view tag after mapping.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so library lookups on that view return it.
        setRootTag(root);
        // Last step, so every field is set before the rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One flag bit stands for the whole binding, since there are no variables.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero, including the initial -1, means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist; every id reports success and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observed fields exist, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flags is the entire rebind, since no view values are computed.
            mDirtyFlags = 0;
        }
    }
}
