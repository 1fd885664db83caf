/*
 * Binds a streaming-row card by finding its five views and handing them to the SeasonItemBinding
 * constructor. It observes no fields and binds no variables, so every update hook below does
 * nothing.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.fenlanex.R;

/** Binding of layout/item_show_streaming_home, a card of the streaming rows. */
public class SeasonItemBindingImpl extends SeasonItemBinding {

    public SeasonItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 0 is the count of observed local fields, so onFieldChange never has a field to react
        // to.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.backdrop_image), root.findViewById(R.id.poster_image), root.findViewById(R.id.title_text),
                root.findViewById(R.id.runtime), root.findViewById(R.id.info_layout));
        // The root is tagged only after super has stored the views.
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
