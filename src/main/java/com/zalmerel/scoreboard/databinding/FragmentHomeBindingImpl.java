/*
 * Binds the home page layout: six buttons, found by id, become the parent's fields, and the
 * LinearLayout root is kept apart. The public constructor builds a seven-slot array through
 * mapBindings, and the private one casts its slots. After that, only a dirty flag changes:
 * invalidateAll sets it and executeBindings clears it.
 */
package com.zalmerel.scoreboard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmerel.scoreboard.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so numbering
        // starts at 1.
        sViewsWithIds.put(R.id.btn_quick_start_short_game, 1);
        sViewsWithIds.put(R.id.btn_quick_start_normal_game, 2);
        sViewsWithIds.put(R.id.btn_quick_start_long_game, 3);
        sViewsWithIds.put(R.id.btn_quick_start_custom_game, 4);
        sViewsWithIds.put(R.id.btn_history, 5);
        sViewsWithIds.put(R.id.btn_remove_ads, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root in slot 0 and the six button ids in slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameters run alphabetically by field name, so the slots go 5, 4, 3, 2, 1,
        // 6: history first, then the custom, long, normal and short quick-start buttons, then
        // remove ads. Swapping two of them would give fields the wrong buttons with no error,
        // because all six casts are to Button.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
