/*
 * Binds the router settings layout's Save view to three LiveData properties of a
 * RouterSettingViewModel: isClickable drives enabled, textColor drives text colour, and isVisible
 * drives visibility. Data arrives in two ways. setViewModel replaces the model and raises flag
 * 0x8. A LiveData change reaches onFieldChange, which raises 0x1, 0x2 or 0x4. executeBindings
 * takes a snapshot of the flags and recomputes each property whose mask matches, re-registering
 * that LiveData on observer slot 0, 1 or 2. It then applies the results to save. invalidateAll
 * raises 0x10, which every mask contains, so it forces all three updates.
 */
package com.belmemex.fenlabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belmemex.fenlabex.BR;
import com.belmemex.fenlabex.R;

/**
 * Concrete binding: the Save button follows viewModel.isClickable (enabled), textColor and isVisible.
 */
public class FragmentRouterSettingBindingImpl extends FragmentRouterSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 0 is the root LinearLayout, 1 to 8 the views by id in layout order.
        sIncludes = null;
        // Slots 1 to 8 here must match the bindings[] indices in the constructor, and the
        // mapBindings count of 9 must stay one above the highest slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.overlay_view, 1);
        sViewsWithIds.put(R.id.save, 2);
        sViewsWithIds.put(R.id.tab, 3);
        sViewsWithIds.put(R.id.toolbar_router_setting, 4);
        sViewsWithIds.put(R.id.view1, 5);
        sViewsWithIds.put(R.id.view2, 6);
        sViewsWithIds.put(R.id.view3, 7);
        sViewsWithIds.put(R.id.viewpager, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentRouterSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentRouterSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves observer slots 0, 1 and 2. updateLiveDataRegistration uses them for
        // isClickable, textColor and isVisible, and onFieldChange switches on the same numbers.
        super(bindingComponent, root, 3
            , (com.belmemex.fenlabex.common.widget.CustomOverlayView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is contained in all three masks (0x19, 0x1a, 0x1c), so the next pass
                // refreshes enabled, colour and visibility together.
                mDirtyFlags = 0x10L;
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
        // Only BR.viewModel is handled. Any other id returns false and leaves the binding
        // unchanged.
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if the value is not a RouterSettingViewModel.
            // Null passes through and later yields the default values.
            setViewModel((com.belmemex.fenlabex.ui.router.guide.RouterSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.belmemex.fenlabex.ui.router.guide.RouterSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // 0x8 is in every mask. Swapping the model therefore re-reads all three LiveData fields
        // and moves their observer registrations to the new model.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. Returning true marks the
        // field dirty, and the base class then schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsClickable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTextColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelIsVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsClickable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsClickable, int fieldId) {
        // Only fieldId 0 counts as a change. Any other fieldId returns false and sets no flag.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared while the lock is held, and the work then runs outside
        // it. A LiveData change during the pass raises mDirtyFlags again and causes another pass
        // instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so the whole pass uses one instance even if setViewModel runs
        // concurrently.
        com.belmemex.fenlabex.ui.router.guide.RouterSettingViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsClickable = null;
        java.lang.Boolean viewModelIsClickableGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsClickableGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTextColor = null;
        java.lang.Integer viewModelTextColorGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelTextColorGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsVisible = null;
        java.lang.Boolean viewModelIsVisibleGetValue = null;
        int viewModelIsVisibleViewVISIBLEViewGONE = 0;

        // 0x19 is 0x10, 0x8 and 0x1 combined: a full invalidation, a new model, or an isClickable
        // change.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isClickable
                    viewModelIsClickable = viewModel.isClickable();
                }
                // This runs even when the value is null, so a cleared or replaced model drops its
                // old isClickable observer on slot 0.
                updateLiveDataRegistration(0, viewModelIsClickable);


                // A null model or a null LiveData leaves the value null, and safeUnbox turns that
                // into false. The result is that save is disabled.
                if (viewModelIsClickable != null) {
                    // read viewModel.isClickable.getValue()
                    viewModelIsClickableGetValue = viewModelIsClickable.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isClickable.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsClickableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsClickableGetValue);
        }
        // 0x1a adds 0x2. A textColor change alone, for example, gives 0x2 & 0x19 = 0 and 0x2 &
        // 0x1a = 0x2, so only setTextColor runs.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.textColor
                    viewModelTextColor = viewModel.getTextColor();
                }
                // This moves observer slot 1 to the current model's textColor, or clears the slot
                // when there is none.
                updateLiveDataRegistration(1, viewModelTextColor);


                if (viewModelTextColor != null) {
                    // read viewModel.textColor.getValue()
                    viewModelTextColorGetValue = viewModelTextColor.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.textColor.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelTextColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTextColorGetValue);
        }
        // 0x1c adds 0x4, so a change to isVisible alone touches only setVisibility.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isVisible
                    viewModelIsVisible = viewModel.isVisible();
                }
                updateLiveDataRegistration(2, viewModelIsVisible);


                if (viewModelIsVisible != null) {
                    // read viewModel.isVisible.getValue()
                    viewModelIsVisibleGetValue = viewModelIsVisible.getValue();
                }
                // A null value unboxes to false, so a missing model or LiveData hides save with
                // View.GONE rather than View.INVISIBLE.
                boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVisibleGetValue);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsVisibleGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read viewModel.isVisible.getValue() ? View.VISIBLE : View.GONE
                viewModelIsVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // Applied outside the lock, using values computed above from the same snapshot of
            // flags.
            this.save.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsClickableGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // When textColor has no value, safeUnbox gives 0, which is a fully transparent ARGB
            // colour.
            this.save.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelTextColorGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // This is View.VISIBLE only when isVisible holds true. Otherwise GONE removes save
            // from the layout.
            this.save.setVisibility(viewModelIsVisibleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isClickable
        flag 1 (0x2L): viewModel.textColor
        flag 2 (0x4L): viewModel.isVisible
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.isVisible.getValue() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.isVisible.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
