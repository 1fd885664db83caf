/*
 * Receives the stream qualities resolved for one video of a movie and starts the player on the one
 * chosen. With a single quality, its link goes straight to play. With several, their labels fill a
 * dialog and the tapped row's link is played. play rebuilds the player's current media from the
 * movie and the video at index, using the picked link in place of the video's own.
 */
package app.player.listeners;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.genres.Genre;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import app.extractor.DialogBuilder;
import app.media.MediaIntentBuilder;
import app.model.MediaItem2;
import quality.QualityOption;

/**
 * The qualities the link resolver found for video `index` of a movie chosen in the player: with
 * several the user picks one, else the first plays.
 */
public class MediaSelectionCallback implements DialogBuilder.QualityCallback {
    public final EasyPlexMainPlayer player;
    public final Media media;
    public final int index;

    public MediaSelectionCallback(EasyPlexMainPlayer player, Media media, int index) {
        this.player = player;
        this.media = media;
        this.index = index;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean multipleQualities) {
        if (!multipleQualities) {
            play(qualities.get(0).url);
        } else if (qualities == null) {
            Toast.makeText(player, "NULL", Toast.LENGTH_SHORT).show();
        } else {
            // The labels keep the order of qualities, so the dialog's which index picks the
            // matching entry: tapping row 1 of ["360p", "720p"] plays the 720p url.
            CharSequence[] labels = new CharSequence[qualities.size()];
            for (int i = 0; i < qualities.size(); i++) {
                labels[i] = qualities.get(i).label;
            }
            new AlertDialog.Builder(player, R.style.MyAlertDialogTheme)
                    .setTitle(player.getString(R.string.select_qualities)).setCancelable(true)
                    .setItems(labels, (dialog, which) -> play(qualities.get(which).url)).show();
        }
    }

    @Override
    public void onError() {
        Toast.makeText(player, "Error", Toast.LENGTH_SHORT).show();
    }

    /** Plays the movie from this link of the video, as the player plays a movie's first video. */
    public void play(String url) {
        // index must be a valid position in the movie's videos; this video supplies the server,
        // HLS and DRM values.
        MediaItem2 video = media.getVideos().get(index);
        // The loop leaves genre at the name of the movie's last genre, so [Action, Drama] gives
        // "Drama". With no genres, the player's own genre stays.
        String genre = player.genre;
        for (Genre g : media.getGenres()) {
            genre = g.getName();
        }
        // Type "0" marks a movie. The link passed in replaces the video's stored one, and the
        // fields a movie does not have stay null.
        player.currentMedia = MediaIntentBuilder.build(media.getId(), null, video.getServer(), "0", media.getTitle(),
                url, media.getPosterPath(), null, null, null, null, null, null, null, null, null, media.getPremium(),
                video.getHls(), null, media.getImdbExternalId(), null, media.getEmbed(), media.getYoutube(), genre,
                null, media.getVoteAverage(), video.getDrmUuid(), video.getDrmLicense(), video.getDrm());
        // currentMedia is assigned before playback starts, so the player's state already holds the
        // new media when playback begins.
        player.startPlayback(player.currentMedia);
    }
}
