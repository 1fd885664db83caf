/*
 * Holds the interstitial card's root under three names and its image under two, each looked up
 * once in the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.fenlanex.R;

/** Binding of layout/item_interstitial, a card of the player's media lists. */
public class InterstitialItemBinding extends StaticBinding {

    public final View root;
    public final View mediaCard;
    public final View itemLayout;
    public final ImageView mediaImage;
    public final ImageView imageView;
    public final View badgeView;

    public InterstitialItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The root itself is the card, so root, mediaCard and itemLayout all hold the view passed
        // in.
        this.root = root;
        mediaCard = root;
        itemLayout = root;
        mediaImage = root.findViewById(R.id.image);
        imageView = mediaImage;
        badgeView = root.findViewById(R.id.badge);
        setRootTag(root);
    }

    public static InterstitialItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Goes through DataBindingUtil, which picks the binding for the layout id, instead of
        // calling the constructor directly; attachToParent is passed through unchanged.
        return DataBindingUtil.inflate(inflater, R.layout.item_interstitial, parent, attachToParent);
    }
}
