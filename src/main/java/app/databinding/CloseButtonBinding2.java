/*
 * Binds a layout of three views, a CardView root plus the close and get-code controls, which are
 * found by id and handed to the superclass constructor. It holds no variables and observes
 * nothing, so its binding cycle tracks one dirty bit. The constructor calls invalidateAll to set
 * that bit and request a pass, and executeBindings clears it without touching any view.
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

public class CloseButtonBinding2 extends ViewHolderBinding
{

    /**
     * Maps view ids to slots in the array that mapBindings fills. Slot 0 is not in the map, so the
     * CardView root comes from its binding tag, which the constructor then clears.
     */
    public static final SparseIntArray viewIdIndexMap;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1 before
     * anything reads it.
     */
    public long dirtyFlags = -1L;

    static
    {
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.bt_close, 1);
        viewIdIndexMap.put(R.id.bt_getcode, 2);


    }

    public CloseButtonBinding2(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdIndexMap));
    }

    private CloseButtonBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0,
                (CloseStateImageButton) bindings[1],
                (MaterialRippleLayout) bindings[2]
        );
        ((CardView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings()
    {
        synchronized (this)
        {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (dirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and reports success without storing anything.
        return true;
    }
}
