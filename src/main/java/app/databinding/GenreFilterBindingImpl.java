/*
 * Connects the genre filter layout to GenreFilterBinding. mapBindings fills a 10-slot array from
 * the root and the nine ids listed below, and the constructor casts the slots in the base
 * constructor's order. The networks grid is not in the id table, because the base class looks it
 * up itself. Nothing is bound or observed, so the flags only mark whether a pass is pending.
 */
package app.databinding;

import android.view.View;

public class GenreFilterBindingImpl extends GenreFilterBinding {

    /**
     * For example, planets_spinner maps to 5, so bindings[5] becomes planetsSpinner and therefore
     * also actionButton.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenlanex.R.id.filter_btn, 1);
        sViewsWithIds.put(com.fenlanex.R.id.selected_genre, 2);
        sViewsWithIds.put(com.fenlanex.R.id.filter_btn_allgenres, 3);
        sViewsWithIds.put(com.fenlanex.R.id.selected_genre_left, 4);
        sViewsWithIds.put(com.fenlanex.R.id.planets_spinner, 5);
        sViewsWithIds.put(com.fenlanex.R.id.planets_spinner_sort, 6);
        sViewsWithIds.put(com.fenlanex.R.id.recyclerView, 7);
        sViewsWithIds.put(com.fenlanex.R.id.noMoviesFound, 8);
        sViewsWithIds.put(com.fenlanex.R.id.noResults, 9);
    }

    public GenreFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    /**
     * Slot 0 is the root ConstraintLayout, and 0 observable fields are registered.
     */
    private GenreFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.chivorn.smartmaterialspinner.SmartMaterialSpinner) bindings[5]
            , (com.chivorn.smartmaterialspinner.SmartMaterialSpinner) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Removes the marker tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this binding.
        root.setTag(com.fenlanex.R.id.dataBinding, this);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll runs after this initializer and
     * lowers it to 0x1, and executeBindings then brings it to 0.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
