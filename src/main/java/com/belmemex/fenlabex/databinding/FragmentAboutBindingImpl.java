/*
 * Builds the concrete fragment_about binding: it maps twelve views by id, then keeps tvVersion's
 * text in step with the AboutFragment variable. setContext stores the fragment, sets dirty bit 0x1
 * and schedules a rebind, while invalidateAll sets bit 0x2 to force a full refresh.
 * executeBindings takes and clears the bits under the lock. When either bit is set, it reads
 * getVersion from the context and writes the result to tvVersion. Every access to mDirtyFlags
 * happens inside synchronized(this), so a setter on one thread and a rebind on another do not lose
 * bits.
 */
package com.belmemex.fenlabex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.fenlabex.BR;
import com.belmemex.fenlabex.R;

/**
 * Generated binding for fragment_about: slot 0 is the root LinearLayout.
 */
public class FragmentAboutBindingImpl extends FragmentAboutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.about_logo, 1);
        sViewsWithIds.put(R.id.copy_right, 2);
        sViewsWithIds.put(R.id.toolbar_about, 3);
        sViewsWithIds.put(R.id.tv_personal_info_list, 4);
        sViewsWithIds.put(R.id.tv_privacy, 5);
        sViewsWithIds.put(R.id.tv_service, 6);
        sViewsWithIds.put(R.id.tv_third_part_list, 7);
        sViewsWithIds.put(R.id.tv_update, 8);
        sViewsWithIds.put(R.id.tv_version, 9);
        sViewsWithIds.put(R.id.url, 10);
        sViewsWithIds.put(R.id.url_text, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root at 0 and the eleven ids from the static block at 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the base class's parameter order matches the slot order, from slot 1 to slot 11.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; 0x2 alone still passes the
                // 0x3 test in executeBindings, so the version is refreshed anyway.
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
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id stores nothing and returns false.
        if (BR.context == variableId) {
            setContext((com.belmemex.fenlabex.ui.about.AboutFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContext(@Nullable com.belmemex.fenlabex.ui.about.AboutFragment context) {
        // The field is written first, then the dirty bit is set, then this binding's observers are
        // notified, and only then is a rebind scheduled.
        this.mContext = context;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.context);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing before mContext is read means a setContext that races with this pass sets
            // the bit again and causes another pass, so the change is not lost.
            mDirtyFlags = 0;
        }
        java.lang.String contextVersion = null;
        com.belmemex.fenlabex.ui.about.AboutFragment context = mContext;

        // Example: after setContext alone, dirtyFlags is 0x1 and 0x1 & 0x3 is 1, so the version is
        // read; if nothing changed, 0 & 0x3 is 0 and the text is left as it is.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null context, contextVersion stays null and tvVersion is given null text.
                if (context != null) {
                    // read context.version
                    contextVersion = context.getVersion();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersion, contextVersion);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
