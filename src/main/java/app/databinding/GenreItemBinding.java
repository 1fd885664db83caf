/*
 * Binds a grid item, an image with a genre label and a subtitle text inside a frame root, with no
 * variables or observed fields. Construction maps the views by id and passes them to the four-view
 * GridItemBinding constructor, which keeps the frame as containerLayout. It then tags the root and
 * schedules a rebind that only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlanex.R;
import com.fenlanex.util.GridItemImageView;

public class GenreItemBinding extends GridItemBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.item_movie_image, 1);
        viewIdMap.put(R.id.mgenres, 2);
        viewIdMap.put(R.id.substitle, 3);
    }

    public long dirtyFlags = -1L;

    public GenreItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots are needed: the frame root at 0 and the ids at 1 to 3, so the array length is
        // the highest index plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private GenreItemBinding(DataBindingComponent bindingComponent, View root, Object[] it) {
        super(bindingComponent, root, 0,
                (GridItemImageView) it[1],
                (TextView) it[2],
                (FrameLayout) it[0],
                (TextView) it[3]);
        // containerLayout is it[0], the mapped root frame, so this clears the root's lookup tag.
        containerLayout.setTag(null);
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
        // There are no layout variables; every id is reported as handled and the value is dropped.
        return true;
    }
}
