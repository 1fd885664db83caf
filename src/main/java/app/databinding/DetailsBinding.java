/*
 * Adds to SerieDetailBindingImpl fields for the series details layout under the names the series
 * screen reads, each found by id in the same root. Many ids do not match the field names, so the
 * id, not the name, says which view a field holds. Several views are held under two names that
 * point to one object. The generic findViewById casts on assignment, so a layout view of another
 * type than its field would make the constructor throw ClassCastException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.fenlanex.R;

/**
 * The series and anime details layout (serie_detail) under the names the series screen and the
 * resume sections read, over the names of {@link SerieDetailBindingImpl}.
 */
public class DetailsBinding extends SerieDetailBindingImpl {

    public final ImageView coverImage;
    public final TextView directorView;
    public final SmartMaterialSpinner seasonSpinner;
    public final TextView yearView;
    public final TextView studioView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView durationView;
    public final ImageView headerImage;
    public final TextView ageRatingView;
    public final TextView releaseDateView;
    public final FrameLayout bottomContainer;
    public final FrameLayout bannerContainer;
    public final LinearLayout infoLayout;
    public final FrameLayout playerContainer;
    public final NestedScrollView scrollView;
    public final LinearLayout genresLayout;
    /** The favourite icon, which the code reads under two names. */
    public final ImageView backdropImage;
    public final ImageView favoriteButton;
    public final LinearLayout extrasLayout;
    public final LinearLayout resumeLayout;
    public final TextView resumeTitle;
    public final LinearLayout resumePlayButton;
    public final LinearLayout resumePlay;
    public final ProgressBar resumeProgressBar;
    public final LinearLayout resumeProgressLayout;
    public final TextView timeRemainingText;
    public final TextView timeRemaining;
    public final RecyclerView recyclerViewEpisodes;
    public final RecyclerView episodeList;
    public final RecyclerView relatedList;
    public final ProgressBar progress;

    public DetailsBinding(DataBindingComponent bindingComponent, View root) {
        // The parent is built first; the lookups below then search the same root again.
        super(bindingComponent, root);
        coverImage = root.findViewById(R.id.image_movie_poster);
        // Go by the ids: directorView holds serieTitle, yearView mrelease, studioView
        // serieOverview, titleView avisopainel and durationView mgenres.
        directorView = root.findViewById(R.id.serieTitle);
        seasonSpinner = root.findViewById(R.id.planets_spinner);
        yearView = root.findViewById(R.id.mrelease);
        studioView = root.findViewById(R.id.serieOverview);
        subtitleView = root.findViewById(R.id.avisopainel2);
        titleView = root.findViewById(R.id.avisopainel);
        durationView = root.findViewById(R.id.mgenres);
        // headerImage is the back button's view, and the two fields below hold the rating and
        // views texts.
        headerImage = root.findViewById(R.id.backbutton);
        ageRatingView = root.findViewById(R.id.view_movie_rating);
        releaseDateView = root.findViewById(R.id.view_movie_views);
        // The four containers are swapped against their names: bannerContainer holds maxAdView,
        // infoLayout holds banner_container and playerContainer holds fl_adplaceholder.
        bottomContainer = root.findViewById(R.id.ad_view_container);
        bannerContainer = root.findViewById(R.id.maxAdView);
        infoLayout = root.findViewById(R.id.banner_container);
        playerContainer = root.findViewById(R.id.fl_adplaceholder);
        scrollView = root.findViewById(R.id.scrollView);
        // genresLayout holds the report view and extrasLayout the share icon.
        genresLayout = root.findViewById(R.id.report);
        backdropImage = root.findViewById(R.id.favoriteIcon);
        // One view under two names, so a change made through either field shows on the same icon.
        favoriteButton = backdropImage;
        extrasLayout = root.findViewById(R.id.shareIcon);
        resumeLayout = root.findViewById(R.id.resumePlay);
        resumeTitle = root.findViewById(R.id.resumePlayTitle);
        resumePlayButton = root.findViewById(R.id.topResume);
        // resumePlay, timeRemaining and episodeList below are aliases of the field set just before
        // each, never separate views.
        resumePlay = resumePlayButton;
        resumeProgressBar = root.findViewById(R.id.resume_progress_bar);
        resumeProgressLayout = root.findViewById(R.id.linear_resume_progress_bar);
        timeRemainingText = root.findViewById(R.id.timeRemaning);
        timeRemaining = timeRemainingText;
        recyclerViewEpisodes = root.findViewById(R.id.recycler_view_episodes);
        episodeList = recyclerViewEpisodes;
        // relatedList and progress come from rv_mylike and progress_bar.
        relatedList = root.findViewById(R.id.rv_mylike);
        progress = root.findViewById(R.id.progress_bar);
    }

    public static DetailsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // No binding component is passed, and the inflated root is not attached to parent.
        return new DetailsBinding(null, inflater.inflate(R.layout.serie_detail, parent, false));
    }
}
