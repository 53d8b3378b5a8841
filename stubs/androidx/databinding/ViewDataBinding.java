/*
 * The base of the generated bindings, keeping only the root view; the constructor ignores the
 * component and the field count.
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the androidx.databinding runtime (not served here): the base of the generated
 * bindings. mapBindings fills slot 0 with the root and each other slot with the view of its id; an
 * included layout's binding is bound on the view of the include's id.
 */
public abstract class ViewDataBinding {
    private final View mRoot;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /**
     * Bindings run at once on the calling thread here, whereas the library posts the rebind to the
     * next frame.
     */
    protected void requestRebind() {
        executeBindings();
    }

    /**
     * The library tags the root under its own tag id, but this stub uses the plain tag and so
     * replaces any tag the view had.
     */
    protected void setRootTag(View view) {
        view.setTag(this);
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        mapViews(root, bindings, viewsWithIds);
        if (includes != null) {
            for (int i = 0; i < includes.indexes.length; i++) {
                int slot = includes.indexes[i];
                bindings[slot] = DataBindingUtil.bind(bindingComponent, (View) bindings[slot], includes.layoutIds[i]);
            }
        }
        return bindings;
    }

    private static void mapViews(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        // Views are matched only by id; the library also maps views by their binding tags.
        int slot = viewsWithIds == null ? -1 : viewsWithIds.get(view.getId(), -1);
        if (slot > 0 && bindings[slot] == null) {
            bindings[slot] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapViews(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }

    /** The slots that hold an included layout, and the layout bound there. */
    protected static class IncludedLayouts {
        final int[] indexes;
        final int[] layoutIds;

        public IncludedLayouts(int[] indexes, int[] layoutIds) {
            this.indexes = indexes;
            this.layoutIds = layoutIds;
        }
    }
}
