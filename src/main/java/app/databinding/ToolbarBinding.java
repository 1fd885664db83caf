/*
 * Exposes the shared app bar's bar, toolbar and logo views, found once when the binding is built.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.fenlanex.R;
import com.google.android.material.appbar.AppBarLayout;

/** Binding of layout/main_toolbar, the app bar that other layouts include. */
public class ToolbarBinding extends StaticBinding {

    public final AppBarLayout appBar;
    public final Toolbar toolbar;
    public final ImageView logo;

    public ToolbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The layout's root is the AppBarLayout itself, so this cast throws ClassCastException if
        // the root is any other type.
        appBar = (AppBarLayout) root;
        toolbar = root.findViewById(R.id.toolbar);
        logo = root.findViewById(R.id.logo);
        setRootTag(root);
    }
}
