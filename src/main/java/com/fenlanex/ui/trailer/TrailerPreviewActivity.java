/*
 * Plays a title's trailer and shows its details. onCreate attaches the details observer and then
 * requests the details using the id from the movie extra. The observer is expected to call the
 * load, show and play methods here. playTrailer records the last URL and its kind, and the play
 * button uses them to replay. The media used for playback and for the details screen comes only
 * from bindMedia.
 */
package com.fenlanex.ui.trailer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.favorites.ChangeObserver;
import app.util.PlayerUtils;

import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.genres.Genre;
import com.fenlanex.ui.moviedetails.MovieDetailsActivity;
import com.fenlanex.ui.viewmodels.MovieDetailViewModel;

import dagger.android.AndroidInjection;

import java.util.List;

import settings.ActivityContext;

/**
 * A title's trailer: opened with the title as the "movie" extra. Its details are loaded, and
 * ChangeObserver plays the trailer the settings pick (YouTube or the preview video) and fills the
 * page.
 */
public class TrailerPreviewActivity extends AppCompatActivity {

    public ViewModelProvider.Factory viewModelFactory;
    public ActivityContext settingsManager;
    public MovieDetailViewModel viewModel;
    /**
     * Set only by bindMedia; until then it is null both in playback and in the extra sent to the
     * details screen.
     */
    public Media media;
    /**
     * The last trailer played, kept with the youtube flag for the replay button.
     */
    private String trailerUrl;
    private boolean youtube;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trailer_preview);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(MovieDetailViewModel.class);
        // The observer is attached before the request so the result is not missed.
        viewModel.detailLiveData.observe(this, new ChangeObserver(this, 4));
        // The movie extra is required; without it getId is called on null.
        Media extra = getIntent().getParcelableExtra("movie");
        viewModel.requestDetails(extra.getId());
    }

    public void playTrailers(String trailerUrl, String title, String backdrop, String previewPath) {
        // A non-empty preview path wins and plays in the app player; otherwise the trailer URL is
        // treated as a YouTube id.
        if (previewPath != null && !previewPath.isEmpty()) {
            playTrailer(previewPath, title, backdrop, false);
        } else {
            playTrailer(trailerUrl, title, backdrop, true);
        }
    }

    public void startAllTrailers(String trailerUrl, String poster, String id, String previewPath) {
        // The poster is passed in the backdrop slot, and the title and id are not used.
        playTrailers(trailerUrl, null, poster, previewPath);
    }

    public void startTrailer(String url, String title, String id, boolean youtube) {
        // The id is not used, and the backdrop is null.
        playTrailer(url, title, null, youtube);
    }

    /** A YouTube trailer opens in the YouTube app or browser; a preview video in the player. */
    public void playTrailer(String url, String title, String backdrop, boolean youtube) {
        this.trailerUrl = url;
        this.youtube = youtube;
        if (youtube) {
            // The url is appended to the watch address as a video id, so it must be the id alone
            // and not a full link.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + url)));
        } else {
            // The media bound so far is passed with the URL, so bindMedia should run first.
            PlayerUtils.playMovie(this, url, media, settingsManager);
        }
    }

    public void loadPoster(String url) {
        PlayerUtils.loadImage(this, (ImageView) findViewById(R.id.trailer_poster), url);
    }

    public void loadBackdrop(String url) {
        PlayerUtils.loadImage(this, (ImageView) findViewById(R.id.trailer_backdrop), url);
    }

    public void loadTitle(String title) {
        ((TextView) findViewById(R.id.trailer_title)).setText(title);
    }

    public void showTitle(String title) {
        loadTitle(title);
    }

    public void loadOverview(String overview) {
        ((TextView) findViewById(R.id.trailer_overview)).setText(overview);
    }

    public void showOverview(String overview) {
        loadOverview(overview);
    }

    public void loadReleaseDate(String date) {
        ((TextView) findViewById(R.id.trailer_date)).setText(date);
    }

    public void showGenres(List<Genre> genres) {
        StringBuilder names = new StringBuilder();
        for (Genre genre : genres) {
            // The separator is added only after the first name; for Drama and Crime the text is
            // "Drama, Crime", and an empty list gives empty text.
            names.append(names.length() > 0 ? ", " : "").append(genre.getName());
        }
        ((TextView) findViewById(R.id.trailer_genres)).setText(names);
    }

    /** Play replays the trailer; details opens the title's screen. */
    public void setupActions() {
        findViewById(R.id.trailer_play).setOnClickListener(v -> {
            // Before any trailer has played, the play button does nothing.
            if (trailerUrl != null) {
                playTrailer(trailerUrl, null, null, youtube);
            }
        });
        findViewById(R.id.trailer_details).setOnClickListener(v -> {
            Intent intent = new Intent(this, MovieDetailsActivity.class);
            // The details screen gets the same movie extra key this screen reads.
            intent.putExtra("movie", media);
            startActivity(intent);
        });
    }

    public void initButtons() {
        setupActions();
    }

    public void setupViews() {
        // Swaps the progress indicator for the content once the details are ready.
        findViewById(R.id.trailer_progress).setVisibility(View.GONE);
        findViewById(R.id.trailer_content).setVisibility(View.VISIBLE);
    }

    public void showContent() {
        setupViews();
    }

    public void bindMedia(Media media) {
        this.media = media;
    }
}
