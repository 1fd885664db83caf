/*
 * Binds a card layout that holds a close button and a get-code button, and has no variables or
 * observable fields. The public constructor finds the views through mapBindings and the id table,
 * hands them to the ButtonCardBinding constructor, tags the root with this binding and marks it
 * dirty. The rebind that invalidateAll schedules only clears dirtyFlags in executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.fenlanex.R;
import com.fenlanex.ui.player.views.CloseStateImageButton;

public class CloseButtonBinding extends ButtonCardBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is left for the
     * root card.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.bt_close, 1);
        viewIdMap.put(R.id.bt_getcode, 2);
    }

    public long dirtyFlags = -1L;

    public CloseButtonBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots are needed: the root at 0 plus the two ids at 1 and 2, so the size is the
        // highest index plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private CloseButtonBinding(DataBindingComponent bindingComponent, View root, Object[] it) {
        super(bindingComponent, root, 0,
                (CloseStateImageButton) it[1],
                (MaterialRippleLayout) it[2]);
        ((CardView) it[0]).setTag(null);
        // Storing the binding under R.id.dataBinding lets data binding lookups on the root view
        // return this object.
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
