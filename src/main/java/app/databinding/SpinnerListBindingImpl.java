/*
 * Binds the episodes screen by finding its container, action area, header, season spinner and
 * episode list by id and passing them to SpinnerListBinding. With no observed fields or variables,
 * the update hooks all do nothing.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.fenlanex.R;

/** Binding of layout/layout_episodes_fragment: the season spinner and the episode list. */
public class SpinnerListBindingImpl extends SpinnerListBinding {

    public SpinnerListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The views must follow the order of the superclass constructor's parameters; two ids of
        // the same view type in swapped places would compile and wire the wrong view.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.container), root.findViewById(R.id.action_container), root.findViewById(R.id.header_text),
                root.findViewById(R.id.planets_spinner), root.findViewById(R.id.recycler_view_episodes));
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
