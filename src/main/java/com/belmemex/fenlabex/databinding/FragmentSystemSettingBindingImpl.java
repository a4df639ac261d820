/*
 * Connects the system-setting views to a RouterSettingViewModel and an UpdateInfo, tracking what
 * changed in a bit mask so that only the affected views are refreshed. Setters and LiveData
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * the mask, moves observers onto the view model's three LiveData values, and writes both version
 * texts, the whatsnew text and the visibility of clLatestVersion. Every read and write of the mask
 * happens while holding the lock on this object.
 */
package com.belmemex.fenlabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belmemex.fenlabex.R;

public class FragmentSystemSettingBindingImpl extends FragmentSystemSettingBinding {

    /**
     * No include entries are listed, yet slot 5 holds an included loading view that the
     * constructor binds itself.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the id-only views to their slots in the bindings array, 6 through 23; slots 0 to 5 are
     * not listed here, and the constructor reads all 24 slots by index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_led_setting, 6);
        sViewsWithIds.put(R.id.cl_led, 7);
        sViewsWithIds.put(R.id.iv_led, 8);
        sViewsWithIds.put(R.id.tv_led, 9);
        sViewsWithIds.put(R.id.sb_led, 10);
        sViewsWithIds.put(R.id.tv_wifi_setting, 11);
        sViewsWithIds.put(R.id.cl_current_version, 12);
        sViewsWithIds.put(R.id.iv_current_version, 13);
        sViewsWithIds.put(R.id.bt_current_version, 14);
        sViewsWithIds.put(R.id.loading_view, 15);
        sViewsWithIds.put(R.id.iv_latest_version, 16);
        sViewsWithIds.put(R.id.bt_latest_version, 17);
        sViewsWithIds.put(R.id.bt_restart_router, 18);
        sViewsWithIds.put(R.id.bt_reseting, 19);
        sViewsWithIds.put(R.id.rotate_dot_view, 20);
        sViewsWithIds.put(R.id.time, 21);
        sViewsWithIds.put(R.id.bt_unbind_router, 22);
        sViewsWithIds.put(R.id.bt_reset, 23);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Null when slot 5 holds no view, because the constructor binds the included loading layout
     * only if it was found.
     */
    @Nullable
    private final com.fenlabex.base_mobile.databinding.DialogLoadingViewBinding mboundView01;

    public FragmentSystemSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the length of the bindings array, one entry for each slot from 0 to 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentSystemSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves observer slots 0, 1 and 2 for latestVersion, latestVersionIsVisible and
        // currentVersion, matching the cases in onFieldChange. Each cast pulls a view by slot: for
        // example, R.id.bt_current_version was mapped to 14, so bindings[14] becomes
        // btCurrentVersion.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (com.belmemex.fenlabex.common.widget.RotateDotView) bindings[20]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tags of the views this binding writes to, now that they have been located.
        this.clLatestVersion.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = bindings[5] != null ? com.fenlabex.base_mobile.databinding.DialogLoadingViewBinding.bind((android.view.View) bindings[5]) : null;
        this.tvCurrentVersion.setTag(null);
        this.tvLatestVersion.setTag(null);
        this.tvLatestVersionContent.setTag(null);
        // Attaches this binding to the root view so later lookups on that view return this
        // instance.
        setRootTag(root);
        // Forces the first pass to write every bound view, since no setter has run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 replaces, rather than joins, any earlier bits. Every branch mask in
                // executeBindings (0x61, 0x62, 0x50, 0x64) contains 0x40, so the next pass
                // recomputes all four bound values.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a LiveData callback.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a numeric variable id to its typed setter: 1 to setContext, 4 to setUpdateInfo, 7
        // to setViewModel. Any other id returns false so the caller knows this layout has no such
        // variable. An object of the wrong type for a known id fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (1 == variableId) {
            setContext((com.belmemex.fenlabex.ui.router.router_setting.SystemSettingFragment) variable);
        }
        else if (4 == variableId) {
            setUpdateInfo((com.fenlabex.common.repo.model.UpdateInfo) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.belmemex.fenlabex.ui.router.guide.RouterSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContext(@Nullable com.belmemex.fenlabex.ui.router.router_setting.SystemSettingFragment Context) {
        // Only stores the fragment; no dirty bit or rebind follows, and executeBindings never
        // reads it.
        this.mContext = Context;
    }
    @Override
    public void setUpdateInfo(@Nullable com.fenlabex.common.repo.model.UpdateInfo UpdateInfo) {
        this.mUpdateInfo = UpdateInfo;
        synchronized(this) {
            // 0x10 matches only the 0x50 branch in executeBindings, so a new UpdateInfo refreshes
            // the whatsnew text and leaves the version views untouched.
            mDirtyFlags |= 0x10L;
        }
        // The id 4 is the same one setVariable routes to this setter.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.belmemex.fenlabex.ui.router.guide.RouterSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of the 0x61, 0x62 and 0x64 masks, so a new view model moves all three
            // LiveData observers and rewrites both version texts and the visibility, but not the
            // whatsnew text.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateLiveDataRegistration, so each case
        // knows which LiveData fired. Returning true makes the base class request a rebind; an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLatestVersion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLatestVersionIsVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCurrentVersion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLatestVersion(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLatestVersion, int fieldId) {
        // Only fieldId 0, the value-changed notice a LiveData observer reports, sets bit 0x1; any
        // other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLatestVersionIsVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLatestVersionIsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentVersion(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCurrentVersion, int fieldId) {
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
        // The mask is copied and zeroed in one locked step, so a change that arrives while views
        // are being written sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belmemex.fenlabex.ui.router.guide.RouterSettingViewModel viewModel = mViewModel;
        int viewModelLatestVersionIsVisibleViewVISIBLEViewGONE = 0;
        java.lang.String updateInfoWhatsnew = null;
        java.lang.Boolean viewModelLatestVersionIsVisibleGetValue = null;
        java.lang.String viewModelLatestVersionGetValue = null;
        com.fenlabex.common.repo.model.UpdateInfo updateInfo = mUpdateInfo;
        java.lang.String viewModelCurrentVersionJavaLangObjectNullViewModelCurrentVersion = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLatestVersion = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLatestVersionIsVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCurrentVersion = null;

        // Runs when latestVersion changed (0x1), the view model was replaced (0x20) or everything
        // was invalidated (0x40). For example, a new latest-version string sets only 0x1, so this
        // block and the tvLatestVersion write run while the visibility and current-version blocks
        // are skipped.
        if ((dirtyFlags & 0x61L) != 0) {


                if (viewModel != null) {
                    // read viewModel.latestVersion
                    viewModelLatestVersion = viewModel.getLatestVersion();
                }
                // Moves the slot 0 observer onto the current LiveData; with a null view model it
                // passes null, which drops the old observer and leaves the text null.
                updateLiveDataRegistration(0, viewModelLatestVersion);


                if (viewModelLatestVersion != null) {
                    // read viewModel.latestVersion.getValue()
                    viewModelLatestVersionGetValue = viewModelLatestVersion.getValue();
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {


                if (viewModel != null) {
                    // read viewModel.latestVersionIsVisible
                    viewModelLatestVersionIsVisible = viewModel.getLatestVersionIsVisible();
                }
                updateLiveDataRegistration(1, viewModelLatestVersionIsVisible);


                if (viewModelLatestVersionIsVisible != null) {
                    // read viewModel.latestVersionIsVisible.getValue()
                    viewModelLatestVersionIsVisibleGetValue = viewModelLatestVersionIsVisible.getValue();
                }
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // value hides clLatestVersion with View.GONE instead of throwing.
                boolean viewModelLatestVersionIsVisibleViewVISIBLEViewGONEViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLatestVersionIsVisibleGetValue);
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelLatestVersionIsVisibleViewVISIBLEViewGONEViewVISIBLEViewGONE) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read ViewModel.latestVersionIsVisible ? View.VISIBLE : View.GONE
                viewModelLatestVersionIsVisibleViewVISIBLEViewGONE = ((viewModelLatestVersionIsVisibleViewVISIBLEViewGONEViewVISIBLEViewGONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x50L) != 0) {



                if (updateInfo != null) {
                    // read updateInfo.whatsnew
                    updateInfoWhatsnew = updateInfo.getWhatsnew();
                }
        }
        // Same observer move as for slot 0, here for currentVersion in slot 2.
        if ((dirtyFlags & 0x64L) != 0) {


                if (viewModel != null) {
                    // read viewModel.currentVersion
                    viewModelCurrentVersion = viewModel.getCurrentVersion();
                }
                updateLiveDataRegistration(2, viewModelCurrentVersion);


                if (viewModelCurrentVersion != null) {
                    // read viewModel.currentVersion.getValue()
                    viewModelCurrentVersionJavaLangObjectNullViewModelCurrentVersion = viewModelCurrentVersion.getValue();
                }
        }
        // Every value is computed before any view is written. Each write reuses the mask of the
        // block that computed its value, so a view is only written when its value was recomputed
        // in this pass.
        if ((dirtyFlags & 0x62L) != 0) {

            this.clLatestVersion.setVisibility(viewModelLatestVersionIsVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentVersion, viewModelCurrentVersionJavaLangObjectNullViewModelCurrentVersion);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLatestVersion, viewModelLatestVersionGetValue);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLatestVersionContent, updateInfoWhatsnew);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.latestVersion
        0x2L: viewModel.latestVersionIsVisible
        0x4L: viewModel.currentVersion
        0x10L: updateInfo
        0x20L: viewModel
        0x40L: null
        0x80L: viewModel.latestVersionIsVisible is false
        0x100L: viewModel.latestVersionIsVisible is true
    flag mapping end*/
}
