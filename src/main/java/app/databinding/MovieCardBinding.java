/*
 * Binds a grid movie card: a ConstraintLayout root plus four child views found by id, handed to
 * GridCardBaseBinding. Construction tags the root with the binding and marks it dirty. With
 * nothing bound, a rebind only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlanex.R;
import com.fenlanex.util.GridItemImageView;

public class MovieCardBinding extends GridCardBaseBinding  {

    /**
     * Slot 2 is the itemMovieImage id and slot 3 the info_serie id. Both are GridItemImageView, so
     * the constructor must keep passing 3 before 2 to match the base class order.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.cardView, 1);
        VIEW_IDS.put(R.id.itemMovieImage, 2);
        VIEW_IDS.put(R.id.info_serie, 3);
        VIEW_IDS.put(R.id.movietitle, 4);
    }

    public MovieCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private MovieCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                , (GridItemImageView) bindings[3]
                , (GridItemImageView) bindings[2]
                , (TextView) bindings[4]
                , (ConstraintLayout) bindings[0]
        );
        // bindings[0] was passed as rootLayout, so the root's tag is cleared through that field
        // rather than through the array.
        this.rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // At this point dirtyFlags holds the all-ones initializer value; this call sets it to 0x1
        // and schedules a rebind.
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
        // Local field count is 0, so no observable is registered and no change is ever handled.
        return false;
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
