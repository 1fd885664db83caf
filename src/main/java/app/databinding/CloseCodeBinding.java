/*
 * Binds a layout with a CardView root, mapping a CloseStateImageButton and a MaterialRippleLayout
 * by id and handing them to ContentBaseBinding as its primary and secondary views. Construction
 * tags the root with this binding and marks it dirty. Since no values or variables are bound, a
 * rebind does nothing but clear the dirty flag.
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

public class CloseCodeBinding extends ContentBaseBinding  {

    /**
     * Each view id maps to its slot in the array that mapBindings returns. Slot 0 is kept for the
     * root, which is why 3 slots are requested below.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.bt_close, 1);
        VIEW_IDS.put(R.id.bt_getcode, 2);
    }

    public CloseCodeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private CloseCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CloseStateImageButton) bindings[1]
                , (MaterialRippleLayout) bindings[2]
        );
        ((CardView) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Field initializers run after super returns, so dirtyFlags is all ones at this point.
        // invalidateAll replaces that with 0x1 and asks ViewDataBinding to schedule a rebind.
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
        return false;
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
