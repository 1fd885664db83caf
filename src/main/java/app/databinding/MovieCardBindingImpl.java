/*
 * Connects an inflated movie card to MovieCardBinding2. mapBindings fills a six-slot array with
 * the root and five id-bearing views, and the constructor casts each slot into its field. Nothing
 * is bound, so the flag methods only record whether the pending pass has run.
 */
package app.databinding;

import android.view.View;

public class MovieCardBindingImpl extends MovieCardBinding2 {

    /**
     * cardView maps to 1 and itemMovieImage to 2, so bindings[2] is cast to GridItemImageView and
     * becomes movieImage.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenlanex.R.id.cardView, 1);
        sViewsWithIds.put(com.fenlanex.R.id.itemMovieImage, 2);
        sViewsWithIds.put(com.fenlanex.R.id.movie_premuim, 3);
        sViewsWithIds.put(com.fenlanex.R.id.hasNewEpisodes, 4);
        sViewsWithIds.put(com.fenlanex.R.id.movietitle, 5);
    }

    public MovieCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 plus the ids at slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private MovieCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (com.fenlanex.util.GridItemImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the marker tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        root.setTag(com.fenlanex.R.id.dataBinding, this);
        // Sets the single dirty bit and schedules the first pass, which only clears it.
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
     * Starts with all bits set; invalidateAll in the constructor then sets it to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
