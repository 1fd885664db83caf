/*
 * Click handler for a quality dialog entry. It starts playback of the chosen url, builds a History
 * record for the media, saves it through the activity's view model, then hides the dialog. It
 * writes the activity's shared pendingMovieId and history fields, so anything that reads them
 * later sees this media's values.
 */
package ads.callbacks;

import android.app.Dialog;
import android.view.View;

import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.genres.Genre;
import com.fenlanex.ui.moviedetails.MovieDetailsActivity;
import streams.MediaStream;
import app.util.PlayerUtils;

public final class HistoryAddClickListener implements View.OnClickListener {
    public final MovieDetailsActivity activity;
    public final Media media;
    public final int position;
    public final String title;
    public final MediaStream stream;
    public final Dialog dialog;

    public HistoryAddClickListener(MovieDetailsActivity activity, Media media, int position,
                                   String title, MediaStream stream, Dialog dialog) {
        this.activity = activity;
        this.media = media;
        this.position = position;
        this.title = title;
        this.stream = stream;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Playback receives pendingMovieId as it was before the genre loop below updates it. title
        // holds the url to play: the picked quality's, or the stream's own link.
        PlayerUtils.playVideo(activity, media, title,
                title, activity.pendingMovieId, stream);

        // Each genre overwrites pendingMovieId, so the last genre's id wins: genres with ids 12
        // then 35 leave "35". With no genres, the previous value stays.
        for (Genre genre : media.getGenres()) {
            activity.pendingMovieId = String.valueOf(genre.getId());
        }

        activity.history = new History(
                media.getId(),
                media.getId(),
                media.getPoster(),
                media.getTitle(),
                media.getYear(),
                null
        );
        activity.history.setUserId(activity.adSettings.getAppSettings().getProfileId());
        // position must be a valid index into the media's stream list; the stream at that index
        // supplies the saved quality.
        activity.history.quality = ((MediaStream) media.getStreams().get(position)).getQuality();
        // A new history entry starts at progress "0".
        activity.history.progress = "0";
        activity.history.setMediaId(media.getId());
        activity.history.synopsis = media.getPlot();
        activity.history.setRating(media.getRating());
        activity.history.setCategory(media.getCategory());
        activity.history.setCountry(media.getCountry());
        activity.history.genreId = activity.pendingMovieId;
        activity.history.setSource(media.getSource());
        activity.viewModel.insertHistory(activity.history);

        dialog.hide();
    }
}
