/*
 * Holds the views of one live-TV channel row, each found by id once in the constructor. As a
 * StaticBinding it binds no variables, so callers set text and images on these fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.fenlanex.R;

/** Binding of layout/row_player_livetv, a channel row of the player's live TV list. */
public class RowPlayerLivetvBinding extends StaticBinding {

    public final View rowContainer;
    public final ImageView posterImage;
    public final TextView titleText;
    public final TextView overviewText;

    public RowPlayerLivetvBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // findViewById returns null when the inflated layout has no view with that id, so any of
        // these fields can be null.
        rowContainer = root.findViewById(R.id.row_container);
        posterImage = root.findViewById(R.id.poster_image);
        titleText = root.findViewById(R.id.title_text);
        overviewText = root.findViewById(R.id.overview_text);
        setRootTag(root);
    }
}
