/*
 * Passes the favourite card's thumbnail, cover and container views to the base binding and binds
 * no data: there are no variables, no observable fields and nothing to execute.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.fenlanex.R;

/** Binding of layout/item_fav, a card of the favourite lists. */
public class ItemFavBindingImpl extends ItemFavBinding {

    public ItemFavBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A local field count of 0 leaves no slot for observables; an id missing from the layout
        // reaches the base as null.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.thumbnail_image), root.findViewById(R.id.cover_image), root.findViewById(R.id.container));
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
