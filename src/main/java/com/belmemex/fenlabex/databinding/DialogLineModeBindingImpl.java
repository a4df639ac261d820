/*
 * Binds the line-mode dialog's 23 id'd views, four selectable rows each with a check image, a
 * container, icons and labels, into the base class, and keeps one dirty bit. The public
 * constructor maps the root and every id into a 24-slot array. The private constructor casts each
 * slot to the type the base expects, clears the root's tag, stores the binding with setRootTag and
 * invalidates. The scheduled rebind then only clears the flags, because the binding has no
 * variables, expressions or observed fields.
 */
package com.belmemex.fenlabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belmemex.fenlabex.R;

/**
 * Concrete binding for dialog_line_mode: views by id only, no variables or expressions.
 */
public class DialogLineModeBindingImpl extends DialogLineModeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 0 is the root LinearLayout; the id slots follow. The 24 passed to mapBindings is the slot count.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots are grouped by kind. Slots 1 to 4 hold the ck_ ImageViews and 5 to 8 the cl_
        // ConstraintLayouts.
        sViewsWithIds.put(R.id.ck_fix_mode, 1);
        sViewsWithIds.put(R.id.ck_global_mode, 2);
        sViewsWithIds.put(R.id.ck_smart_mode, 3);
        sViewsWithIds.put(R.id.ck_social_mode, 4);
        sViewsWithIds.put(R.id.cl_fix_mode, 5);
        sViewsWithIds.put(R.id.cl_global_mode, 6);
        sViewsWithIds.put(R.id.cl_smart_mode, 7);
        sViewsWithIds.put(R.id.cl_social_mode, 8);
        // Slots 9 to 13 hold the iv_ ImageViews, including iv_social_mode, which has no _icon
        // suffix.
        sViewsWithIds.put(R.id.iv_fix_mode_icon, 9);
        sViewsWithIds.put(R.id.iv_global_mode_icon, 10);
        sViewsWithIds.put(R.id.iv_smart_mode_icon, 11);
        sViewsWithIds.put(R.id.iv_social_mode, 12);
        sViewsWithIds.put(R.id.iv_social_mode_icon, 13);
        // Slots 14 to 23 hold TextViews, starting with mode_title and tv_editor and followed by
        // each mode's name and description pair.
        sViewsWithIds.put(R.id.mode_title, 14);
        sViewsWithIds.put(R.id.tv_editor, 15);
        sViewsWithIds.put(R.id.tv_fix_mode, 16);
        sViewsWithIds.put(R.id.tv_fix_mode_dec, 17);
        sViewsWithIds.put(R.id.tv_global_mode, 18);
        sViewsWithIds.put(R.id.tv_global_mode_dec, 19);
        sViewsWithIds.put(R.id.tv_smart_mode, 20);
        sViewsWithIds.put(R.id.tv_smart_mode_dec, 21);
        sViewsWithIds.put(R.id.tv_social_mode, 22);
        sViewsWithIds.put(R.id.tv_social_mode_dec, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogLineModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 24 is the root slot plus the 23 ids above. Adding an id means raising this count and
        // adding the matching cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private DialogLineModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in ascending order, so the base parameter order must follow the slot
        // numbers. For example, bindings[5] is cast to ConstraintLayout because cl_fix_mode sits
        // in slot 5. A layout view of another type there would throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout tag read during mapping is cleared so that setRootTag can store this binding
        // on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This leaves the binding pending until the first executeBindings pass, even though that
        // pass changes no view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set. It replaces the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This returns true after construction or invalidateAll and false once executeBindings
            // has cleared the flags, with reads and writes under one lock.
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
        // The local field count is 0, so no observable change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to apply, the rebind consists only of resetting the flags under the
            // lock.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
