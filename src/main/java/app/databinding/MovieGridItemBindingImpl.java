/*
 * Binding for a movie grid item. mapBindings gathers 8 views from the root, with slots 1 to 7
 * assigned by GRID_VIEW_IDS and slot 0 cast to ConstraintLayout, and the private constructor hands
 * them to CommentBaseBinding in that class's argument order. mDirtyFlagsGrid, guarded by the
 * instance lock, is set to 1 by invalidateAll, cleared by executeBindings and read by
 * hasPendingBindings; no variables or observable fields are handled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlanex.R;
import com.fenlanex.util.GridItemImageView;

public class MovieGridItemBindingImpl extends CommentBaseBinding {

    // Maps view ids to their slots in the bindings array
    public static final SparseIntArray GRID_VIEW_IDS = new SparseIntArray();

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 1 before
     * construction returns.
     */
    public long mDirtyFlagsGrid = -1L;

    static {
        GRID_VIEW_IDS.put(R.id.cardView, 1);
        GRID_VIEW_IDS.put(R.id.itemMovieImage, 2);
        GRID_VIEW_IDS.put(R.id.movie_premuim, 3);
        GRID_VIEW_IDS.put(R.id.moviePosition, 4);
        GRID_VIEW_IDS.put(R.id.movietitle, 5);
        GRID_VIEW_IDS.put(R.id.rating_bar, 6);
        GRID_VIEW_IDS.put(R.id.view_movie_rating, 7);
    }

    public MovieGridItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 is one more than the highest slot, 7, in GRID_VIEW_IDS; null means no included
        // layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, GRID_VIEW_IDS));
    }

    private MovieGridItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot numbers: slot 1 comes first, slot 0
        // seventh and slot 7 last, and each cast must match the layout's view type.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (GridItemImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[5], (RatingBar) bindings[6], (ConstraintLayout) bindings[0], (TextView) bindings[7]);
        ((ConstraintLayout) this.container).setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        // Runs after all fields are set, since it requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag access stays inside synchronized(this) in all three methods.
        synchronized (this) {
            this.mDirtyFlagsGrid = 1L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag; no view values are written.
            this.mDirtyFlagsGrid = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlagsGrid != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because localFieldCount is 0 and nothing is observed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and value and stores nothing.
        return true;
    }
}
