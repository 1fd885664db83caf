package playerlisteners;

import android.content.DialogInterface;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

import app.extractor.DialogBuilder;
import app.model.MediaItem2;
import app.player.listeners.MediaSelectionCallback;
import app.ui.listeners.MiscHelpers;
import app.ui.listeners.ProtoStringUtils;
import app.util.AppConstants;

/**
 * The player's server choice for a movie (kind 0): plays the chosen video of the media. A link
 * of a supported host goes through the link resolver first.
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
        // The quality button offers the links of the title picked here from now on.
        player.getIntent().putExtra("movie", media);
        MediaSelectionCallback selection = new MediaSelectionCallback(player, media, which);
        if (video.getSupportedHosts() != 1) {
            selection.play(video.getLink());
            return;
        }
        DialogBuilder resolver = new DialogBuilder(player);
        player.subtitleFetcher = resolver;
        if (player.settingsManager.getSettings().getApiKey() != null && !MiscHelpers.isRestricted(player.settingsManager)) {
            DialogBuilder.configString = ProtoStringUtils.getConfigString(player.settingsManager, resolver);
        }
        DialogBuilder.token = AppConstants.EXTRACTOR_KEY;
        resolver.callback = selection;
        resolver.fetch(video.getLink());
    }
}
