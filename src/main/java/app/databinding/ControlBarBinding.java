/*
 * Abstract holder for three views of one layout: an ImageButton and two TextViews that a subclass
 * constructor passes in and that stay fixed in final fields once the base ViewDataBinding is set
 * up.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ControlBarBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;

    public ControlBarBinding(Object bindingComponent, View root, int localFieldCount, ImageButton closeButton, TextView primaryText, TextView secondaryText) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

}
