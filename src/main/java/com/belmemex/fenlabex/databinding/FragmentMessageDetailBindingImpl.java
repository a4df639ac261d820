/*
 * Holds the view references for the message detail layout and runs the library's rebind cycle,
 * though no view is bound to data. The public constructor lets mapBindings fill six view slots,
 * and the private one hands slots 2 to 5 to the base class and keeps the root and the included
 * loading view itself. It then calls invalidateAll to schedule a first pass. executeBindings only
 * clears mDirtyFlags, so a rebind changes no view.
 */
package com.belmemex.fenlabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.fenlabex.R;
import com.belmemex.fenlabex.common.widget.HttpTextView;
import com.fenlabex.base_mobile.databinding.DialogLoadingViewBinding;

public class FragmentMessageDetailBindingImpl extends FragmentMessageDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings returns. Slots 0 and 1 (the
        // root and the included loading view) have no id entry here and are filled by mapBindings
        // another way.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_message_detail, 2);
        sViewsWithIds.put(R.id.tv_head_title, 3);
        sViewsWithIds.put(R.id.tv_date, 4);
        sViewsWithIds.put(R.id.log, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;
    private final DialogLoadingViewBinding mboundView01;

    public FragmentMessageDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the slot count: the four ids above take slots 2 to 5, after the two unlisted
        // ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMessageDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (HttpTextView) bindings[5]
            , (Toolbar) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // Slot 1 can be null when the layout holds no such view, and then no included binding is
        // created.
        this.mboundView01 = (bindings[1] != null) ? DialogLoadingViewBinding.bind((View) bindings[1]) : null;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's own tag and then calling setRootTag lets a later lookup on the root
        // view find this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit this class uses. Assigning instead of ORing also
                // replaces the all-ones starting value.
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
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit starts set, so the object counts as pending until the first executeBindings sets
     * it to zero.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
