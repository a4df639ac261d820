/*
 * Builds the home screen binding by resolving every view of fragment_home in one pass over the
 * tree and handing them to the abstract parent. The static table maps each view id to a slot in
 * the bindings array that mapBindings fills. Slot 0 holds the root ConstraintLayout and slot 1 the
 * included loading view. The layout binds no variables or expressions, so the dirty-flag methods
 * only set and clear one pending-rebind bit, and executeBindings writes nothing to the views.
 */
package com.belmemex.fenlabex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belmemex.fenlabex.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    /**
     * No include table is registered, so mapBindings receives null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. The slots run from 2
        // through 23 with no gaps, and each must match the index cast in the private constructor.
        // A new view therefore needs an entry here, a matching cast, and a larger array size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_home, 2);
        sViewsWithIds.put(R.id.ic_transo_logo, 3);
        sViewsWithIds.put(R.id.tv_feedback, 4);
        sViewsWithIds.put(R.id.tv_mode, 5);
        sViewsWithIds.put(R.id.iv_question, 6);
        sViewsWithIds.put(R.id.iv_home_banner, 7);
        sViewsWithIds.put(R.id.tv_marquee, 8);
        sViewsWithIds.put(R.id.dpv_broadcast, 9);
        sViewsWithIds.put(R.id.danmaku_container_broadcast, 10);
        sViewsWithIds.put(R.id.dpv_broadcast_1, 11);
        sViewsWithIds.put(R.id.danmaku_container_broadcast_1, 12);
        sViewsWithIds.put(R.id.connect_view, 13);
        sViewsWithIds.put(R.id.cl_start_app, 14);
        sViewsWithIds.put(R.id.iv_home_airplane, 15);
        sViewsWithIds.put(R.id.tv_home_try_cn_app, 16);
        sViewsWithIds.put(R.id.recycle_start_app, 17);
        sViewsWithIds.put(R.id.iv_more, 18);
        sViewsWithIds.put(R.id.rl_line_select, 19);
        sViewsWithIds.put(R.id.iv_home_earth, 20);
        sViewsWithIds.put(R.id.tv_home_line, 21);
        sViewsWithIds.put(R.id.tv_toast, 22);
        sViewsWithIds.put(R.id.tv_gps, 23);
    }
    // views
    @Nullable
    private final com.fenlabex.base_mobile.databinding.DialogLoadingViewBinding mboundView0;
    /**
     * The layout root, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the array size: slots 0 and 1 plus the 22 id entries in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.belmemex.fenlabex.common.widget.ConnectView) bindings[13]
            , (com.anbetter.danmuku.DanMuView) bindings[10]
            , (com.anbetter.danmuku.DanMuView) bindings[12]
            , (com.anbetter.danmuku.DanMuParentView) bindings[9]
            , (com.anbetter.danmuku.DanMuParentView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (com.youth.banner.Banner) bindings[7]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (com.belmemex.fenlabex.common.widget.MarqueeTextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[22]
            );
        // the loading view is an included layout and may be absent
        this.mboundView0 = (bindings[1] != null) ? com.fenlabex.base_mobile.databinding.DialogLoadingViewBinding.bind((View) bindings[1]) : null;
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag the layout left on the root. setRootTag then records this binding
        // on the root so DataBindingUtil.getBinding can find it later.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because 0x1 is the only flag this layout has.
                // requestRebind then queues executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, because the field
            // starts with every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, both arguments are ignored and every id reports success.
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
            // Only clears the flags under the lock; there is nothing to push to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
