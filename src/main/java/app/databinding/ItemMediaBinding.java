/*
 * Looks up each of the poster card's views once and copies the reference into every alias, so an
 * adapter can use whichever name it knows and still reach the same view; six names stand for the
 * root itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.fenlanex.R;

/**
 * Binding of layout/item_media, the poster card of the media rows. The adapters that use it name
 * its views in several ways; each group of names below points at one view.
 */
public class ItemMediaBinding extends StaticBinding {

    public final View root;
    public final View rootView;
    public final View card;
    public final View rootLayout;
    public final View itemLayout;
    public final View itemContainer;
    public final ImageView image;
    public final ImageView poster;
    public final ImageView imageMedia;
    public final TextView title;
    public final TextView textTitle;
    public final TextView genre;
    public final TextView genreLabel;
    public final TextView label;
    public final TextView badge;
    public final TextView premiumBadge;
    public final TextView badgeView;
    public final TextView newLabel;
    public final TextView newEpisodesBadge;
    public final TextView indicator;
    public final TextView featuredLabel;
    public final TextView textRank;

    public ItemMediaBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The root is the card: root, rootView, card, rootLayout, itemLayout and itemContainer all
        // hold the view passed in.
        this.root = root;
        rootView = root;
        card = root;
        rootLayout = root;
        itemLayout = root;
        itemContainer = root;
        image = root.findViewById(R.id.image);
        poster = image;
        imageMedia = image;
        title = root.findViewById(R.id.title);
        textTitle = title;
        // The genre field reads genre_label, and label is a third name for it; setting text
        // through any of the three changes the one TextView.
        genre = root.findViewById(R.id.genre_label);
        genreLabel = genre;
        label = genre;
        badge = root.findViewById(R.id.badge);
        premiumBadge = badge;
        badgeView = badge;
        // newLabel, newEpisodesBadge and indicator share the new_label view, while featuredLabel
        // and textRank have no aliases.
        newLabel = root.findViewById(R.id.new_label);
        newEpisodesBadge = newLabel;
        indicator = newLabel;
        featuredLabel = root.findViewById(R.id.featured_label);
        textRank = root.findViewById(R.id.text_rank);
        setRootTag(root);
    }

    public static ItemMediaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Resolves the binding through DataBindingUtil for item_media; with attachToParent true
        // the view is added to parent at once.
        return DataBindingUtil.inflate(inflater, R.layout.item_media, parent, attachToParent);
    }
}
