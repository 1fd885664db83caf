/*
 * Concrete binding for a share menu made of a LinearLayout root and four TextViews. It maps the
 * views by id, hands them to ShareMenuBaseBinding, tags itself onto the root, and then tracks a
 * single dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.R;

/**
 * Ids come from two R classes: title from com.facebook.R, the rest from com.fenlanex.R, which is
 * why the latter is written out in full.
 */
public class ShareMenuBinding extends ShareMenuBaseBinding {

    public ShareMenuBinding(androidx.databinding.DataBindingComponent bindings, View root) {
        // Five slots: the LinearLayout root in slot 0 and the four TextViews in slots 1 to 4.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 5, null, sViewsWithIds));
    }

    // Takes the views mapped from the layout so they can be handed to the super constructor.
    private ShareMenuBinding(androidx.databinding.DataBindingComponent bindings, View root, Object[] views) {
        // Slots are passed in reverse, from 4 down to 1, so copy_link's TextView goes first and
        // title's goes last. All four share one type, so changing the indices in sViewsWithIds
        // would swap which TextView each base field receives without any compile error.
        super(bindings, root, 0
            , (TextView) views[4]
            , (TextView) views[3]
            , (TextView) views[2]
            , (TextView) views[1]
            );
        ((LinearLayout) views[0]).setTag(null);
        root.setTag(com.fenlanex.R.id.dataBinding, this);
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
            // Nothing is bound, so clearing the flag is all this step does.
            mDirtyFlags = 0L;
        }
    }
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.fenlanex.R.id.share, 2);
        sViewsWithIds.put(com.fenlanex.R.id.download_from_link, 3);
        sViewsWithIds.put(com.fenlanex.R.id.copy_link, 4);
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
