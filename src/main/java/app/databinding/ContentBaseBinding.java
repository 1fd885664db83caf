/*
 * Base for two-view bindings: it forwards the component, root and field count to ViewDataBinding
 * and keeps both View arguments in Object-typed fields, which readers must cast back before use.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class ContentBaseBinding extends ViewDataBinding {

    // views
    public final Object primaryView;
  public final Object secondaryView;

    public ContentBaseBinding(Object bindingComponent, View root, int localFieldCount
            , View primaryView
            , View secondaryView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }
}
