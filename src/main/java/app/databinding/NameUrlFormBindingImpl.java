/*
 * Connects the inflated form to NameUrlFormBinding. mapBindings fills a five-slot array with the
 * root LinearLayout and the four id-bearing views, and the constructor casts them into the base
 * fields and clears the root's marker tag. No variables are bound, so the flag methods only track
 * one pending pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class NameUrlFormBindingImpl extends NameUrlFormBinding {

    /**
     * layout_name and layout_url go to slots 1 and 3, and their inputs name and url go to 2 and 4,
     * matching the layout-then-input pairs the base constructor expects.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fenlanex.R.id.layout_name, 1);
        sViewsWithIds.put(com.fenlanex.R.id.name, 2);
        sViewsWithIds.put(com.fenlanex.R.id.layout_url, 3);
        sViewsWithIds.put(com.fenlanex.R.id.url, 4);
    }

    public NameUrlFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private NameUrlFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Registers 0 observable fields; the two layouts are passed before the two inputs,
        // following the base constructor's order.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this binding.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set at first; the constructor's invalidateAll lowers this to 0x1, and
     * executeBindings lowers it to 0.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
