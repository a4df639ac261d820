/*
 * Builds the layout_sliding_up_panel binding by collecting 34 id-bound views into slots 1 to 34 of
 * a 35-entry array. These include containers, guidelines, images, a RecyclerView and text views.
 * The root ConstraintLayout sits in slot 0. The views are passed positionally to the base
 * constructor, and here slot order and argument order coincide, so view argument n comes from
 * bindings[n]. The binding carries no variables, so once the fields are filled, the only changing
 * state is the one dirty bit that invalidateAll sets and executeBindings clears.
 */
package com.belmemex.fenlabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belmemex.fenlabex.R;

/**
 * Concrete binding for layout_sliding_up_panel: views by id only, no variables or expressions.
 */
public class LayoutSlidingUpPanelBindingImpl extends LayoutSlidingUpPanelBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 0 is the root ConstraintLayout; the id slots follow. The 35 passed to mapBindings is the slot count.
        sIncludes = null;
        // Entries follow the alphabetical order of the id names. Inserting a new id mid-list would
        // shift every later slot, the matching constructor casts and the count of 35 together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_delay_sort, 1);
        sViewsWithIds.put(R.id.cl_delay_sort_click, 2);
        sViewsWithIds.put(R.id.cl_free_line, 3);
        sViewsWithIds.put(R.id.cl_good_recommend, 4);
        sViewsWithIds.put(R.id.cl_good_recommend_click, 5);
        sViewsWithIds.put(R.id.cl_group, 6);
        sViewsWithIds.put(R.id.cl_group_click, 7);
        sViewsWithIds.put(R.id.cl_line_tab_direct, 8);
        sViewsWithIds.put(R.id.cl_line_tab_relay, 9);
        sViewsWithIds.put(R.id.cl_recently, 10);
        sViewsWithIds.put(R.id.cl_recently_click, 11);
        sViewsWithIds.put(R.id.cl_select_tab, 12);
        sViewsWithIds.put(R.id.cl_tab, 13);
        sViewsWithIds.put(R.id.cl_vip_line, 14);
        // drag_view is cast only to View, so its base field offers no subclass methods.
        sViewsWithIds.put(R.id.drag_view, 15);
        // The four guidelines take slots 16 to 19 and are cast to Guideline below.
        sViewsWithIds.put(R.id.guideline, 16);
        sViewsWithIds.put(R.id.guideline_1, 17);
        sViewsWithIds.put(R.id.guideline_3, 18);
        sViewsWithIds.put(R.id.guideline_4, 19);
        sViewsWithIds.put(R.id.iv_close, 20);
        sViewsWithIds.put(R.id.iv_dividing_line_1, 21);
        sViewsWithIds.put(R.id.iv_dividing_line_2, 22);
        sViewsWithIds.put(R.id.iv_dividing_line_3, 23);
        sViewsWithIds.put(R.id.iv_select_free, 24);
        sViewsWithIds.put(R.id.iv_select_vip, 25);
        // rv in slot 26 is the only RecyclerView in this binding.
        sViewsWithIds.put(R.id.rv, 26);
        sViewsWithIds.put(R.id.tv_free_line_title, 27);
        sViewsWithIds.put(R.id.tv_line_delay_sort, 28);
        sViewsWithIds.put(R.id.tv_line_good_recommend, 29);
        sViewsWithIds.put(R.id.tv_line_location_group, 30);
        sViewsWithIds.put(R.id.tv_line_recent_use, 31);
        sViewsWithIds.put(R.id.tv_line_tab_direct, 32);
        sViewsWithIds.put(R.id.tv_line_tab_relay, 33);
        // Slot 34 is the highest, which is why mapBindings is asked for 35 entries.
        sViewsWithIds.put(R.id.tv_title, 34);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutSlidingUpPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the root plus 34 id views, so valid indices run from 0 to 34.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private LayoutSlidingUpPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 4, 6, 10 and 15 are cast to plain View, even though the first four of those ids
        // start with cl like the ConstraintLayout slots, so their base fields offer only View
        // methods. For example, R.id.cl_recently maps to slot 10 and becomes a View, while
        // R.id.cl_recently_click maps to slot 11 and becomes a ConstraintLayout.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.view.View) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag is cleared, and then setRootTag stores this binding so that a
        // later bind on the root returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit, replacing the all-ones starting value; requestRebind then
                // schedules executeBindings.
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
        // No variables: every id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a change report never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit ends the pending state; no view values are written.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
