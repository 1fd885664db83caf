/*
 * Binds a suggestion item with a CardView root and eleven child views found by id, handing twelve
 * views to RatingItemBindingBase in that class's parameter order. Unlike the sibling bindings, it
 * tags the inherited ratingCard view with a layout string instead of clearing the root's tag.
 * Nothing is bound; only a dirty flag is tracked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlanex.R;

public class SuggestItemBinding extends RatingItemBindingBase  {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.imageBackground, 1);
        VIEW_IDS.put(R.id.itemMovieImage, 2);
        VIEW_IDS.put(R.id.substitle, 3);
        // Slot 4 takes an id from com.appnext.R instead of the app's R class.
        VIEW_IDS.put(com.appnext.R.id.info, 4);
        VIEW_IDS.put(R.id.eptitle, 5);
        VIEW_IDS.put(R.id.viewMovieViews, 6);
        VIEW_IDS.put(R.id.mgenres, 7);
        VIEW_IDS.put(R.id.linearrating, 8);
        VIEW_IDS.put(R.id.view_movie_rating, 9);
        VIEW_IDS.put(R.id.rating_bar, 10);
        VIEW_IDS.put(R.id.epoverview, 11);
    }

    public SuggestItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, VIEW_IDS));
    }

    private SuggestItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base class's order: 11, 5, 1, 4, 2, 8, 7, 10, 0, 3, 9, 6. As a
        // result, the root CardView in slot 0 is the ninth argument.
        super(bindingComponent, root, 0
                , (TextView) bindings[11]
                , (TextView) bindings[5]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[4]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[7]
                , (AppCompatRatingBar) bindings[10]
                , (CardView) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[9]
                , (TextView) bindings[6]
        );


        // Sets a fixed tag string on ratingCard. The binding object itself is stored on the root
        // under R.id.dataBinding just below.
        ratingCard.setTag("layout/item_suggest2_0");

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered; returning false means no change ever schedules a rebind.
        return false;
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
