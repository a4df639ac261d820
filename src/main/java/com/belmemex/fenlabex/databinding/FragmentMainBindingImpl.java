/*
 * Keeps the fragment_main binding and the included panel binding in step. invalidateAll,
 * hasPendingBindings and setLifecycleOwner all pass through to pannel. executeBindings does no
 * work of its own beyond clearing the flags and running executeBindingsOn(pannel). When pannel
 * reports a whole-binding change through onFieldChange, bit 0x1 is set, and returning true tells
 * the library that this binding needs a rebind, which in turn re-executes the panel.
 */
package com.belmemex.fenlabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belmemex.fenlabex.R;

/**
 * Concrete binding for fragment_main, with no variables. The sliding layout carries binding_1
 * because it is the parent of the layout_sliding_up_panel include (slot 2); the pager and the
 * bottom tabs are found by id.
 */
public class FragmentMainBindingImpl extends FragmentMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 0 is the root, 1 the sliding layout (tag), 2 the include, 3 and 4 the id slots.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // Index 1 is the slot of the view that contains the include, the sliding layout; the
        // include's binding is stored in slot 2.
        sIncludes.setIncludes(1,
            new String[] {"layout_sliding_up_panel"},
            new int[] {2},
            new int[] {R.layout.layout_sliding_up_panel});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewPager2, 3);
        sViewsWithIds.put(R.id.bottom_nav, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, used for pannel, as case 0 in onFieldChange shows.
        super(bindingComponent, root, 1
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[4]
            , (com.belmemex.fenlabex.databinding.LayoutSlidingUpPanelBinding) bindings[2]
            , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers pannel as the child binding in local field 0, so its changes reach
        // onFieldChange.
        setContainedBinding(this.pannel);
        this.slidingLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x2 here, while onChangePannel uses 0x1; executeBindings clears both the
                // same way.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full refresh also refreshes the panel's bindings.
        pannel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the panel counts as pending here, so a caller checking this binding also
        // sees the panel's state.
        if (pannel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables: every id is accepted and ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down, so the panel's own lifecycle-aware bindings get the same owner.
        pannel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePannel((com.belmemex.fenlabex.databinding.LayoutSlidingUpPanelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePannel(com.belmemex.fenlabex.databinding.LayoutSlidingUpPanelBinding Pannel, int fieldId) {
        // Only BR._all, a whole-binding change, is handled; any other field id returns false and
        // causes no rebind here.
        if (fieldId == com.belmemex.fenlabex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs no matter which bit was set: this layout has no expressions, and the panel decides
        // its own work from its own flags.
        executeBindingsOn(pannel);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
