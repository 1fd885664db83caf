/*
 * Abstract holder for the streaming row's poster, genres, badge, title and root layout; a subclass
 * looks the views up and passes them in, and each is stored once in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Views of the item_show_streaming row (MovieItemBinding fills them). */
public abstract class MovieItemBaseBinding extends ViewDataBinding {

    public final ImageView posterImage;
    public final TextView genresView;
    public final TextView badge;
    public final TextView titleView;
    public final LinearLayout rootLayout;

    public MovieItemBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView posterImage,
            TextView genresView, TextView badge, TextView titleView, LinearLayout rootLayout) {
        // localFieldCount tells ViewDataBinding how many observable slots the subclass may
        // register.
        super(bindingComponent, root, localFieldCount);
        this.posterImage = posterImage;
        this.genresView = genresView;
        this.badge = badge;
        this.titleView = titleView;
        this.rootLayout = rootLayout;
    }
}
