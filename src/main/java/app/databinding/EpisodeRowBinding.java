/*
 * Concrete binding for an episode row. It locates the layout's views by id through
 * ViewDataBinding.mapBindings, passes them to EpisodeItemBinding, and then tracks a single dirty
 * flag. invalidateAll sets the flag and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenlanex.R;

public class EpisodeRowBinding extends EpisodeItemBinding {

    public EpisodeRowBinding(androidx.databinding.DataBindingComponent bindings, View root) {
        // mapBindings fills an array of 9 slots. Slot 0 is the CardView tagged below, and slots 1
        // to 8 hold the views whose ids are listed in sViewsWithIds, so the array size must stay
        // one more than the highest index there.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 9, null, sViewsWithIds));
    }

    // Takes the views mapped from the layout so they can be handed to the super constructor.
    private EpisodeRowBinding(androidx.databinding.DataBindingComponent bindings, View root, Object[] views) {
        super(bindings, root, 0
            , (FrameLayout) views[2]
            , (ImageButton) views[6]
            , (ConstraintLayout) views[1]
            , (TextView) views[8]
            , (TextView) views[4]
            , (ImageButton) views[7]
            , (ProgressBar) views[3]
            , (TextView) views[5]
            );
        ((CardView) views[0]).setTag("layout/row_seasons_0");
        // Storing the binding under R.id.dataBinding on the root lets it be found again from the
        // view alone.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x1 marks the single dirty bit. It replaces the -1L start value, and
                // hasPendingBindings returns true until executeBindings runs.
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
    public void executeBindings() {
        synchronized(this) {
            // This class binds no values, so clearing the flags is the whole binding step;
            // afterwards hasPendingBindings returns false.
            mDirtyFlags = 0L;
        }
    }
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Keys are view ids and values are slot indices. For example, R.id.eptitle maps to slot 4,
        // which the constructor casts to TextView and passes as episodeTitle.
        sViewsWithIds.put(R.id.epLayout, 1);
        sViewsWithIds.put(R.id.cardView, 2);
        sViewsWithIds.put(R.id.resume_progress_bar, 3);
        sViewsWithIds.put(R.id.eptitle, 4);
        sViewsWithIds.put(R.id.timeRemaning, 5);
        sViewsWithIds.put(R.id.downloadEpisode, 6);
        sViewsWithIds.put(R.id.miniPlay, 7);
        sViewsWithIds.put(R.id.epoverview, 8);
    }
    public long mDirtyFlags = -1L;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id and stores nothing.
        return true;
    }
}
