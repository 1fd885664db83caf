/*
 * Binds a grid item layout with an image, a genre text, a premium button and title texts. The
 * public constructor collects six views with mapBindings. The private one passes them to
 * GridItemBinding in that class's parameter order, with the root FrameLayout last. There are no
 * variables, so binding only clears dirtyFlags.
 */
package app.databinding;

import android.view.View;

import com.fenlanex.R;

public class MovieItemBinding3 extends app.databinding.GridItemBinding {

    // view id -> index in the bindings array
    public static final android.util.SparseIntArray VIEW_IDS;

    public long dirtyFlags = -1;
    static {
        VIEW_IDS = new android.util.SparseIntArray();
        VIEW_IDS.put(R.id.item_movie_image, 1);
        VIEW_IDS.put(R.id.mgenres, 2);
        VIEW_IDS.put(R.id.btn_premuim, 3);
        // The same id name appears at a different index in MovieDetailBinding2's table; each table
        // maps ids only within its own layout.
        VIEW_IDS.put(R.id.movietitle, 4);
        VIEW_IDS.put(R.id.movie_premuim, 5);
    }

    public MovieItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }
    private MovieItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            );
        // containerLayout is inherited; it must be set by the time super returns, or this call
        // throws NullPointerException.
        containerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
