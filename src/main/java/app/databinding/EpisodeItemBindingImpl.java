/*
 * Connects an inflated episode row to EpisodeItemBinding2. mapBindings collects the root and nine
 * id-bearing views into a 10-slot array, and the constructor casts each slot into its matching
 * field. No variables or observables are bound, so the dirty-flag methods only track whether the
 * single pending pass has run.
 */
package app.databinding;

import android.view.View;

public class EpisodeItemBindingImpl extends EpisodeItemBinding2 {

    /**
     * Maps layout ids to array slots; for example, epnumber goes to 7, which becomes
     * episodeNumber.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenlanex.R.id.epLayout, 1);
        sViewsWithIds.put(com.fenlanex.R.id.epcover, 2);
        sViewsWithIds.put(com.fenlanex.R.id.resume_progress_bar, 3);
        sViewsWithIds.put(com.fenlanex.R.id.mPlay, 4);
        sViewsWithIds.put(com.fenlanex.R.id.PlayButtonIcon, 5);
        sViewsWithIds.put(com.fenlanex.R.id.timeRemaning, 6);
        sViewsWithIds.put(com.fenlanex.R.id.epnumber, 7);
        sViewsWithIds.put(com.fenlanex.R.id.eptitle, 8);
        sViewsWithIds.put(com.fenlanex.R.id.epoverview, 9);
    }
    /**
     * Slot 0, the FrameLayout at the top of the row, kept here because the base class has no field
     * for the root.
     */
    public final android.widget.FrameLayout rootLayout;

    public EpisodeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private EpisodeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, because nothing is watched for changes.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        root.setTag(com.fenlanex.R.id.dataBinding, this);
        // Sets the single dirty bit and schedules the first pass.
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
     * Starts with all 64 bits set. Field initializers run right after super() returns, so the
     * constructor's later invalidateAll narrows this to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
