/*
 * Holds the built-in player screen's views, found once by id in the constructor and kept in final
 * fields so the activity and its observers reach them without searching again. Each field is set
 * before setRootTag runs, and rvEpisodes names the same view as episodesRecycler rather than a
 * separate one.
 */
package databindings;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.fenlanex.R;
import com.fenlanex.ui.player.views.EasyPlexPlayerView;

import app.databinding.StaticBinding;

/** Binding of layout/player_activity, the built-in player's screen (EasyPlexPlayerActivity). */
public class PlayerActivityBinding extends StaticBinding {

    public final EasyPlexPlayerView playerView;
    public final TextView durationText;
    /**
     * Three separate progress bars with their own ids: loader, loadingView and subtitleProgress;
     * showing one does not affect the others.
     */
    public final ProgressBar loader;
    public final ProgressBar loadingView;
    public final ProgressBar subtitleProgress;
    /**
     * Two separate web views: the description and the ad each have their own, so loading one page
     * leaves the other alone.
     */
    public final WebView descriptionWebView;
    public final FrameLayout playerOverlay;
    public final WebView adWebView;
    public final FrameLayout closableOverlay;
    public final Button controlButton;
    public final LinearLayout upNextLayout;
    public final LinearLayout detailsLayout;
    public final TextView upNextText;
    public final ImageView backdropImage;
    public final TextView titleText;
    public final ImageView posterImage;
    public final TextView infoText;
    public final RatingBar ratingBar;
    public final TextView ratingText;
    public final TextView genreText;
    public final TextView overviewText;
    public final LinearLayout controlsLayout;
    public final FrameLayout rootFrame;
    public final LinearLayout mediaLayout;
    public final Button mediaButton;
    public final RecyclerView serversList;
    /**
     * Three different lists despite the similar names, each bound to its own id; mixing them up
     * binds an adapter to the wrong list.
     */
    public final RecyclerView mediaRecycler;
    public final RecyclerView mediaRecyclerView;
    public final RecyclerView recyclerView;
    public final LinearLayout episodesLayout;
    public final SmartMaterialSpinner seasonSpinner;
    public final TextView episodeName;
    public final RecyclerView episodesRecycler;
    /** The episodes strip, under the name the page observer reads. */
    public final RecyclerView rvEpisodes;
    public final LinearLayout liveTvLayout;
    public final LinearLayout commentsLayout;
    public final FrameLayout closablePanel;

    public PlayerActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // findViewById returns null for an id missing from the inflated layout, so a field stays
        // null rather than failing here.
        playerView = root.findViewById(R.id.player_view);
        durationText = root.findViewById(R.id.duration_text);
        loader = root.findViewById(R.id.loader);
        loadingView = root.findViewById(R.id.loading_view);
        subtitleProgress = root.findViewById(R.id.subtitle_progress);
        descriptionWebView = root.findViewById(R.id.description_web_view);
        playerOverlay = root.findViewById(R.id.player_overlay);
        adWebView = root.findViewById(R.id.ad_web_view);
        closableOverlay = root.findViewById(R.id.closable_overlay);
        controlButton = root.findViewById(R.id.control_button);
        upNextLayout = root.findViewById(R.id.up_next_layout);
        detailsLayout = root.findViewById(R.id.details_layout);
        upNextText = root.findViewById(R.id.up_next_text);
        backdropImage = root.findViewById(R.id.backdrop_image);
        titleText = root.findViewById(R.id.title_text);
        posterImage = root.findViewById(R.id.poster_image);
        infoText = root.findViewById(R.id.info_text);
        ratingBar = root.findViewById(R.id.rating_bar);
        ratingText = root.findViewById(R.id.rating_text);
        genreText = root.findViewById(R.id.genre_text);
        overviewText = root.findViewById(R.id.overview_text);
        controlsLayout = root.findViewById(R.id.controls_layout);
        rootFrame = root.findViewById(R.id.root_frame);
        mediaLayout = root.findViewById(R.id.media_layout);
        mediaButton = root.findViewById(R.id.media_button);
        serversList = root.findViewById(R.id.servers_list);
        mediaRecycler = root.findViewById(R.id.media_recycler);
        mediaRecyclerView = root.findViewById(R.id.media_recycler_view);
        recyclerView = root.findViewById(R.id.recycler_view);
        episodesLayout = root.findViewById(R.id.episodes_layout);
        seasonSpinner = root.findViewById(R.id.season_spinner);
        episodeName = root.findViewById(R.id.episode_name);
        episodesRecycler = root.findViewById(R.id.episodes_recycler);
        // Assigned from the field above, not looked up again, so both names always hold the same
        // RecyclerView.
        rvEpisodes = episodesRecycler;
        liveTvLayout = root.findViewById(R.id.live_tv_layout);
        commentsLayout = root.findViewById(R.id.comments_layout);
        closablePanel = root.findViewById(R.id.closable_panel);
        // Called after every field is assigned, so the binding is complete by the time the root is
        // tagged.
        setRootTag(root);
    }

    /**
     * Inflates with no parent and attachToParent false, so the root is not attached anywhere and
     * layout params from a parent are not applied; the caller places the root, for example with
     * setContentView.
     */
    public static PlayerActivityBinding inflate(LayoutInflater inflater) {
        // DataBindingUtil.inflate is generic, so the result is cast to this class unchecked; it
        // holds only if the binding registered for player_activity is this class, else a
        // ClassCastException follows at the call site.
        return DataBindingUtil.inflate(inflater, R.layout.player_activity, null, false);
    }
}
