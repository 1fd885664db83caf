/*
 * Binding for a layout that offers the next video. mapBindings collects 16 views from the root,
 * with slots 1 to 15 set by NEXT_VIEW_IDS and slot 0 cast to FrameLayout, and the private
 * constructor casts them into the fields of RatingItemBinding in that class's parameter order.
 * mDirtyFlagsNext, guarded by the instance lock, is set to 1 by invalidateAll, cleared by
 * executeBindings and read by hasPendingBindings; no variables or observed fields are handled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlanex.R;

/**
 * The superclass constructor order decides which slot lands in each inherited field.
 */
public class VideoNextBindingImpl extends RatingItemBinding {

    // Maps view ids to their slots in the bindings array
    public static final SparseIntArray NEXT_VIEW_IDS = new SparseIntArray();

    /**
     * The initial all-bits value lasts only until the constructor's call to invalidateAll() sets 1.
     */
    public long mDirtyFlagsNext = -1L;

    static {
        // Each slot number must stay below 16, the array size the public constructor passes; slot
        // 0 is never listed.
        NEXT_VIEW_IDS.put(R.id.next_cover_media, 1);
        // A library's R id; the view carrying it fills slot 2, cast to ProgressBar.
        NEXT_VIEW_IDS.put(com.facebook.R.id.progress_bar, 2);
        NEXT_VIEW_IDS.put(R.id.left_info, 3);
        NEXT_VIEW_IDS.put(R.id.text_view_video_next_name, 4);
        NEXT_VIEW_IDS.put(R.id.rating_bar, 5);
        NEXT_VIEW_IDS.put(R.id.view_movie_rating, 6);
        NEXT_VIEW_IDS.put(R.id.textViewVideoRelease, 7);
        NEXT_VIEW_IDS.put(R.id.text_view_video_next_release_date, 8);
        NEXT_VIEW_IDS.put(R.id.text_overview_label, 9);
        NEXT_VIEW_IDS.put(R.id.close_media_ended, 10);
        NEXT_VIEW_IDS.put(R.id.nextPlayLayout, 11);
        NEXT_VIEW_IDS.put(R.id.text_view_video_time_remaining, 12);
        NEXT_VIEW_IDS.put(R.id.cardView, 13);
        NEXT_VIEW_IDS.put(R.id.image_view_movie_next, 14);
        // Slot 15 is the highest, which is why 16 slots are requested.
        NEXT_VIEW_IDS.put(R.id.miniPlay, 15);
    }

    public VideoNextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // null describes no included layouts; a view not found in the tree leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, NEXT_VIEW_IDS));
    }

    /**
     * Private so the array always has the size the map needs.
     */
    private VideoNextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the real view types or a ClassCastException is thrown; the order
        // follows the superclass, e.g. slot 13 first, slot 10 second and slot 0 third.
        super(bindingComponent, root, 0, (FrameLayout) bindings[13], (ImageView) bindings[10], (FrameLayout) bindings[0], (ImageView) bindings[14], (LinearLayout) bindings[3], (ImageView) bindings[15], (ImageView) bindings[1], (FrameLayout) bindings[11], (ProgressBar) bindings[2], (RatingBar) bindings[5], (TextView) bindings[9], (TextView) bindings[4], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[12], (TextView) bindings[6]);
        // Drops the tag on this view after mapping.
        this.imageFrame.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root.
        root.setTag(R.id.dataBinding, this);
        // Runs last so every field is set before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is only touched inside synchronized(this), keeping the three methods consistent
        // across threads.
        synchronized (this) {
            this.mDirtyFlagsNext = 1L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag; no view is changed.
            this.mDirtyFlagsNext = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means pending: 1 after invalidateAll, 0 after executeBindings.
            return this.mDirtyFlagsNext != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so nothing is observed and this is always false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and value and stores nothing.
        return true;
    }
}
