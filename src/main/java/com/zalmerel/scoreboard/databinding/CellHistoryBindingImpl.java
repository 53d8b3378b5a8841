/*
 * Concrete binding for cell_history that has no variables. The constructor uses mapBindings to
 * collect the cell's views into a 13-slot array, with slot 0 holding the root LinearLayout and
 * slots 1–12 the ids listed in sViewsWithIds. It then passes them to the parent in alphabetical
 * field order. One dirty bit is set by invalidateAll, and executeBindings clears it without
 * updating any view.
 */
package com.zalmerel.scoreboard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmerel.scoreboard.R;

public class CellHistoryBindingImpl extends CellHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots follow layout order. For example, cell_txt_home_name lands in slot 4, which the
        // constructor passes as cellTxtHomeName.
        sViewsWithIds.put(R.id.cell_layout_set, 1);
        sViewsWithIds.put(R.id.cell_txt_history_date, 2);
        sViewsWithIds.put(R.id.layout_game_result, 3);
        sViewsWithIds.put(R.id.cell_txt_home_name, 4);
        sViewsWithIds.put(R.id.cell_txt_home_set, 5);
        sViewsWithIds.put(R.id.cell_txt_away_name, 6);
        sViewsWithIds.put(R.id.cell_txt_away_set, 7);
        sViewsWithIds.put(R.id.cell_layout_score, 8);
        sViewsWithIds.put(R.id.cell_txt_home_score, 9);
        sViewsWithIds.put(R.id.txt_game, 10);
        sViewsWithIds.put(R.id.cell_txt_away_score, 11);
        sViewsWithIds.put(R.id.view_margin_bottom, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CellHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the twelve mapped views plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CellHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields. The first argument is slot 8 (cell_layout_score) because
        // cellLayoutScore sorts first among the field names.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping; setRootTag then records this binding on the
        // root for later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, meaning a full rebind is pending until executeBindings
                // runs.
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
        // Accepts any variable id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, because this layout declares nothing to bind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
