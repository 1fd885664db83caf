/*
 * Concrete binding for a movie item. It maps the layout's views by id with
 * ViewDataBinding.mapBindings, passes them to MovieItemBaseBinding, tags the binding onto the
 * root, and tracks one dirty flag. invalidateAll sets the flag and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it; nothing else is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenlanex.R;

public class MovieItemBinding extends MovieItemBaseBinding {

    public MovieItemBinding(androidx.databinding.DataBindingComponent bindings, View root) {
        // Five slots: slot 0 is the LinearLayout passed last to the super constructor, and slots 1
        // to 4 come from the ids in sViewsWithIds.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 5, null, sViewsWithIds));
    }

    // Takes the views mapped from the layout so they can be handed to the super constructor.
    private MovieItemBinding(androidx.databinding.DataBindingComponent bindings, View root, Object[] views) {
        super(bindings, root, 0
            , (ImageView) views[1]
            , (TextView) views[3]
            , (TextView) views[2]
            , (TextView) views[4]
            , (LinearLayout) views[0]
            );
        // Clearing the tag on rootLayout leaves the layout's root view with no plain tag once
        // mapping is done.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // invalidateAll() replaces the -1 start value of mDirtyFlags with 0x1 before construction finishes.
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
    public void executeBindings() {
        synchronized(this) {
            // No values are bound, so clearing the flag ends the bind; hasPendingBindings then
            // returns false until the next invalidateAll.
            mDirtyFlags = 0L;
        }
    }
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.item_movie_image maps to slot 1, which the constructor casts to ImageView and
        // passes first. movietitle's slot 4 is passed fourth, as a TextView.
        sViewsWithIds.put(R.id.item_movie_image, 1);
        sViewsWithIds.put(R.id.movie_premuim, 2);
        sViewsWithIds.put(R.id.mgenres, 3);
        sViewsWithIds.put(R.id.movietitle, 4);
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
