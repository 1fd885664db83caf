/*
 * Acts on the choice of one of a Media's links in a dialog, where which indexes media.getLinks().
 * It first records the link's URL and referer in AppConstants and the last genre name on the
 * adapter. It then opens the link one of three ways: in EmbedActivity for type 1, through a
 * DialogBuilder lookup with QualitySelectionCallback2 for kind 1, or directly in the
 * EasyPlexMainPlayer context.
 */
package app.ads.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.genres.Genre;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.fenlanex.ui.player.activities.EmbedActivity;

import java.util.Objects;

import app.ui.listeners.MiscHelpers;
import app.util.AppConstants;
import app.extractor.DialogBuilder;
import app.media.MediaIntentBuilder;
import app.model.MediaItem2;

public final class MediaLinkClickListener implements DialogInterface.OnClickListener {
    public final InterstitialMediaAdapter owner;
    public final Media media;

    public MediaLinkClickListener(InterstitialMediaAdapter interstitialMediaAdapter, Media media) {
        this.owner = interstitialMediaAdapter;
        this.media = media;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        InterstitialMediaAdapter interstitialMediaAdapter = this.owner;
        Media media = this.media;
        Objects.requireNonNull(interstitialMediaAdapter);
        // A null or empty URL or referer leaves the previous static value in place, so it can
        // carry over from an earlier selection.
        if (!(((MediaItem2) media.getLinks().get(which)).getUrl() == null || ((MediaItem2) media.getLinks().get(which)).getUrl().isEmpty())) {
            AppConstants.primaryLink = ((MediaItem2) media.getLinks().get(which)).getUrl();
        }
        if (!(((MediaItem2) media.getLinks().get(which)).getReferer() == null || ((MediaItem2) media.getLinks().get(which)).getReferer().isEmpty())) {
            AppConstants.secondaryLink = ((MediaItem2) media.getLinks().get(which)).getReferer();
        }
        // Each genre overwrites sourceTag, so it ends as the last genre's name: with genres A then
        // B it becomes B, and an empty list keeps the old tag.
        for (Genre genre : media.getGenres()) {
            interstitialMediaAdapter.sourceTag = genre.getName();
        }
        // Type is tested before kind, so a link with both type 1 and kind 1 opens in
        // EmbedActivity.
        if (((MediaItem2) media.getLinks().get(which)).getType() == 1) {
            Intent intent = new Intent(interstitialMediaAdapter.context, EmbedActivity.class);
            intent.putExtra("link", ((MediaItem2) media.getLinks().get(which)).getLink());
            intent.putExtra("movie", media);
            interstitialMediaAdapter.context.startActivity(intent);
        } else if (((MediaItem2) media.getLinks().get(which)).getKind() == 1) {
            DialogBuilder dialogBuilder = new DialogBuilder(interstitialMediaAdapter.context);
            // The cookie is copied only when present and not reported empty, while the referer is
            // reset on every such load. Both are static fields, so they apply to every
            // DialogBuilder.
            if (!(interstitialMediaAdapter.settings.get().getCookie() == null || MiscHelpers.isResultEmpty(interstitialMediaAdapter.settings))) {
                DialogBuilder.cookie = interstitialMediaAdapter.settings.get().getCookie();
            }
            DialogBuilder.referer = AppConstants.defaultReferer;
            dialogBuilder.callback = new QualitySelectionCallback2(interstitialMediaAdapter, media, which);
            dialogBuilder.load(((MediaItem2) media.getLinks().get(which)).getLink());
        } else {
            ((EasyPlexMainPlayer) interstitialMediaAdapter.context).getIntent().putExtra("movie", media);
            // The result is also kept on the adapter as playbackData.
            MediaIntentBuilder request = interstitialMediaAdapter.playbackData = MediaIntentBuilder.create(media.getId(), null, ((MediaItem2) media.getLinks().get(which)).getTitle(), "0", media.getTitle(), ((MediaItem2) media.getLinks().get(which)).getLink(), media.getCover(), null, null, null, null, null, null, null, null, null, media.getPremium(), ((MediaItem2) media.getLinks().get(which)).getHls(), null, media.getImdbId(), null, media.getEmbed(), media.getYoutube(), interstitialMediaAdapter.sourceTag, null, media.getRating(), ((MediaItem2) media.getLinks().get(which)).getDrmUuid(), ((MediaItem2) media.getLinks().get(which)).getDrmLicense(), ((MediaItem2) media.getLinks().get(which)).getDrm());
            ((EasyPlexMainPlayer) interstitialMediaAdapter.context).startPlayback(request);
        }
    }
}
