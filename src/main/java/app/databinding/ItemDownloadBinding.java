/*
 * Finds the download row's label and button by id once and stores the binding on the root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.fenlanex.R;

/** Binding of layout/item_download: a download link's label and its download button. */
public class ItemDownloadBinding extends StaticBinding {

    public final TextView name;
    public final View download;

    public ItemDownloadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        name = root.findViewById(R.id.name);
        // Typed as plain View, so whatever view class sits under the download id fits without a
        // cast.
        download = root.findViewById(R.id.download);
        setRootTag(root);
    }
}
