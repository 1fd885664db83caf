/*
 * Keeps the four share-sheet text views that a subclass finds and passes in, and forwards the
 * binding component, root and observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Views of the share sheet (ShareMenuBinding fills them). */
public abstract class ShareMenuBaseBinding extends ViewDataBinding {

    public final TextView copyLink;
    public final TextView downloadFromLink;
    public final TextView share;
    public final TextView title;

    public ShareMenuBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView copyLink,
            TextView downloadFromLink, TextView share, TextView title) {
        super(bindingComponent, root, localFieldCount);
        // The views are kept as given, so a null from the subclass's lookup stays null here.
        this.copyLink = copyLink;
        this.downloadFromLink = downloadFromLink;
        this.share = share;
        this.title = title;
    }
}
