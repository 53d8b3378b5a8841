/*
 * Binds the score board layout, including the icon row it pulls in from view_function_icons. The
 * public constructor asks mapBindings for a sixteen-slot array. The private one casts fourteen
 * slots into views and slot 13 into the icon row's binding, keeping the FrameLayout root in slot
 * 0. There are no variables or observed fields, so later work is only setting and clearing a dirty
 * flag.
 */
package com.zalmerel.scoreboard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmerel.scoreboard.R;

public class FragmentScoreBoardBindingImpl extends FragmentScoreBoardBinding {

    /**
     * Slot 13 is filled with the binding of the included view_function_icons layout rather than a
     * bare view; the cast of bindings[13] to ViewFunctionIconsBinding depends on this.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(
        new int[] {13}, new int[] {R.layout.view_function_icons});
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so numbering
        // starts at 1.
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.txt_game, 2);
        sViewsWithIds.put(R.id.edit_name_box_left, 3);
        sViewsWithIds.put(R.id.txt_home_team, 4);
        sViewsWithIds.put(R.id.edit_name_box_right, 5);
        sViewsWithIds.put(R.id.txt_away_team, 6);
        sViewsWithIds.put(R.id.layout_home_container, 7);
        sViewsWithIds.put(R.id.btn_home_team, 8);
        sViewsWithIds.put(R.id.btn_home_team_set, 9);
        sViewsWithIds.put(R.id.layout_away_container, 10);
        sViewsWithIds.put(R.id.btn_away_team, 11);
        sViewsWithIds.put(R.id.btn_away_team_set, 12);
        sViewsWithIds.put(R.id.view_function_icons, 13);
        sViewsWithIds.put(R.id.layout_bottom_ad_view, 14);
        sViewsWithIds.put(R.id.view_dim_background, 15);
    }
    /**
     * A FrameLayout root, unlike the LinearLayout roots of the other bindings here.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentScoreBoardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root plus the fifteen ids mapped above, numbered 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentScoreBoardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the parent's alphabetical order: 11 and 12 for the away side, 1, then 8 and
        // 9 for the home side, then 3, 5, 10, 14, 7, 6, 2, 4, 15 and 13. Adding a view means a new
        // id above, a new argument here and a larger array size in the public constructor.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[15]
            , (com.zalmerel.scoreboard.databinding.ViewFunctionIconsBinding) bindings[13]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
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
