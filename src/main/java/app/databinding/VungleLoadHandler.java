/*
 * Holds the card, poster and title views of one filmography entry, found by id once in the
 * constructor. As a StaticBinding it binds no variables and never rebinds.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.fenlanex.R;

/** Binding of layout/item_filmographie, a title card of an actor's filmography. */
public class VungleLoadHandler extends StaticBinding {

    public final View card;
    public final ImageView posterImage;
    public final TextView titleText;

    public VungleLoadHandler(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        card = root.findViewById(R.id.card);
        posterImage = root.findViewById(R.id.poster_image);
        titleText = root.findViewById(R.id.title_text);
        setRootTag(root);
    }
}
