/*
 * Looks up the live stream details layout's views once, by id, in the constructor and keeps them
 * in final fields so click handlers and observers reach them directly.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.databinding.StaticBinding;

import com.fenlanex.R;

/** Binding of layout/item_stream_detail, the details screen of a live stream. */
public class ItemStreamDetailBinding extends StaticBinding {

    public final ProgressBar loader;
    public final LinearLayout contentLayout;
    public final LinearLayout mediaInfoLayout;
    public final FrameLayout adViewContainer;
    /**
     * Typed only as View, so the layout may use any widget here.
     */
    public final View actionButton;
    public final View playButton;
    public final ImageView favoriteIcon;
    /** Second name of favoriteIcon in the click handlers. */
    public final ImageView favoriteButton;
    public final ImageView imageMoviePoster;
    public final TextView textMovieTitle;
    public final TextView textOverviewLabel;

    public ItemStreamDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // findViewById returns null for an id the inflated layout lacks, so a field is null rather
        // than failing if its view is missing.
        loader = root.findViewById(R.id.loader);
        contentLayout = root.findViewById(R.id.content_layout);
        mediaInfoLayout = root.findViewById(R.id.media_info_layout);
        adViewContainer = root.findViewById(R.id.ad_view_container);
        actionButton = root.findViewById(R.id.action_button);
        playButton = root.findViewById(R.id.play_button);
        favoriteIcon = root.findViewById(R.id.favoriteIcon);
        // Not a second lookup: both names refer to one ImageView, so a change through either shows
        // on the same view.
        favoriteButton = favoriteIcon;
        imageMoviePoster = root.findViewById(R.id.image_movie_poster);
        textMovieTitle = root.findViewById(R.id.text_movie_title);
        textOverviewLabel = root.findViewById(R.id.text_overview_label);
        setRootTag(root);
    }
}
