package playerlisteners;

import android.content.DialogInterface;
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
import app.ui.listeners.MiscHelpers;
import app.ui.listeners.ProtoStringUtils;
import app.util.AppConstants;
import quality.QualityOption;

/**
 * The player's server choice for a movie (kind 0): plays the chosen video of the media. A link
 * of a supported host goes through the link resolver first; when it finds several qualities the
 * user picks one, else its first one plays.
 */
public class QualityClickListener implements DialogInterface.OnClickListener {
    public final EasyPlexMainPlayer player;
    public final Media media;
    public final int kind;

    public QualityClickListener(EasyPlexMainPlayer player, Media media, int kind) {
        this.player = player;
        this.media = media;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MediaItem2 video = media.getVideos().get(which);
        if (video.getSupportedHosts() != 1) {
            play(video, video.getLink());
            return;
        }
        DialogBuilder resolver = new DialogBuilder(player);
        player.subtitleFetcher = resolver;
        if (player.settingsManager.getSettings().getApiKey() != null && !MiscHelpers.isRestricted(player.settingsManager)) {
            DialogBuilder.configString = ProtoStringUtils.getConfigString(player.settingsManager, resolver);
        }
        DialogBuilder.token = AppConstants.EXTRACTOR_KEY;
        resolver.callback = new DialogBuilder.QualityCallback() {
            @Override
            public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean multipleQualities) {
                if (!multipleQualities) {
                    play(video, qualities.get(0).url);
                } else if (qualities == null) {
                    Toast.makeText(player, "NULL", Toast.LENGTH_SHORT).show();
                } else {
                    CharSequence[] labels = new CharSequence[qualities.size()];
                    for (int i = 0; i < qualities.size(); i++) {
                        labels[i] = qualities.get(i).label;
                    }
                    new AlertDialog.Builder(player, R.style.MyAlertDialogTheme)
                            .setTitle(player.getString(R.string.select_qualities)).setCancelable(true)
                            .setItems(labels, (d, i) -> play(video, qualities.get(i).url)).show();
                }
            }

            @Override
            public void onError() {
                Toast.makeText(player, "Error", Toast.LENGTH_SHORT).show();
            }
        };
        resolver.fetch(video.getLink());
    }

    /** Plays the movie from this link of the video, as the player's first video plays. */
    void play(MediaItem2 video, String url) {
        String genre = player.genre;
        for (Genre g : media.getGenres()) {
            genre = g.getName();
        }
        player.currentMedia = MediaIntentBuilder.build(media.getId(), null, video.getServer(), "0", media.getTitle(),
                url, media.getPosterPath(), null, null, null, null, null, null, null, null, null, null,
                video.getHls(), null, media.getImdbExternalId(), null, media.getEmbed(), media.getYoutube(), genre,
                null, media.getVoteAverage(), video.getDrmUuid(), video.getDrmLicense(), video.getDrm());
        player.startPlayback(player.currentMedia);
    }
}
