/*
 * Binds a premium movie item, an image with the movie_premuim, title and genre texts in a
 * linear-layout root, through MovieItemBinding2, with no variables or observed fields. The public
 * constructor maps the views, passes them to the parent, tags the root with this binding and marks
 * everything dirty. The rebind that invalidateAll requests just clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlanex.R;

public class MovieItemPremiumBinding extends MovieItemBinding2 {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.item_movie_image, 1);
        viewIdMap.put(R.id.movie_premuim, 2);
        viewIdMap.put(R.id.movietitle, 3);
        viewIdMap.put(R.id.mgenres, 4);
    }

    public long dirtyFlags = -1L;

    public MovieItemPremiumBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots are needed: the root at 0 and the four ids at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private MovieItemPremiumBinding(DataBindingComponent bindingComponent, View root, Object[] it) {
        // Arguments are matched to the parent by position: mgenres (slot 4) fills itemMoviePrice,
        // movie_premuim (slot 2) fills itemMovieTitle, movietitle (slot 3) fills itemMovieYear,
        // and the root (slot 0) fills itemMovieRating, which becomes rootLayout.
        super(bindingComponent, root, 0,
                (ImageView) it[1],
                (TextView) it[4],
                (TextView) it[2],
                (TextView) it[3],
                (LinearLayout) it[0]);
        // rootLayout is the mapped root at slot 0; its lookup tag is cleared.
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
