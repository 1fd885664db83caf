/*
 * Handles a tap on one row of a link-choice dialog; kind decides what the tap means. Kind 0 plays
 * one of a media item's video links in the player activity. Kind 1 plays a live channel link
 * chosen through the live TV adapter. Any other kind forwards the tap to the Stripe payment-method
 * dialog factory. For kinds 0 and 1, which is the tapped row and indexes the media's getVideos()
 * list. A link whose embed flag is 1 opens EmbedActivity with the link as the "link" extra instead
 * of the built-in player.
 */
package app.player.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.fenlanex.ui.player.activities.EmbedActivity;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.view.DeletePaymentMethodDialogFactory;

import app.ads.callbacks.LiveTvAdapter;
import app.util.AppConstants;
import player.CastMediaProvider;
import app.extractor.DialogBuilder;
import app.media.MediaIntentBuilder;
import app.model.MediaItem2;

import java.util.Objects;

public final class MediaLinkClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick and fixes how target and argument are cast. A pairing that
     * does not match throws ClassCastException on the first tap, not at construction.
     */
    public final int kind;
    /**
     * The player activity for kind 0, the live TV adapter for kind 1, and the Stripe dialog
     * factory for any other kind.
     */
    public final Object target;
    /**
     * The Media whose videos are listed, for kinds 0 and 1; otherwise the PaymentMethod.
     */
    public final Object argument;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) this.target;
                Media media = (Media) this.argument;
                int playerState = EasyPlexMainPlayer.PLAYER_STATE;
                Objects.requireNonNull(easyPlexMainPlayer);
                // which must be a valid index into getVideos(); an out-of-range row throws
                // IndexOutOfBoundsException. An embed link leaves the player activity through a
                // new activity.
                if (((MediaItem2) media.getVideos().get(which)).getEmbed() == 1) {
                    Intent intent = new Intent(easyPlexMainPlayer, EmbedActivity.class);
                    intent.putExtra("link", ((MediaItem2) media.getVideos().get(which)).getLink());
                    easyPlexMainPlayer.startActivity(intent);
                } else if (((MediaItem2) media.getVideos().get(which)).getSupportedHosts() == 1) {
                    // A link on a supported host is resolved before it plays. A fresh
                    // DialogBuilder replaces the player's previous one. The extractor key is
                    // static, so a null or empty key in the settings leaves whatever key was set
                    // earlier.
                    easyPlexMainPlayer.subtitleFetcher = new DialogBuilder(easyPlexMainPlayer);
                    if (!(easyPlexMainPlayer.settingsManager.getSettings().getLinkExtractorKey() == null || easyPlexMainPlayer.settingsManager.getSettings().getLinkExtractorKey().isEmpty())) {
                        DialogBuilder dialogBuilder = easyPlexMainPlayer.subtitleFetcher;
                        String extractorKey = easyPlexMainPlayer.settingsManager.getSettings().getLinkExtractorKey();
                        Objects.requireNonNull(dialogBuilder);
                        DialogBuilder.extractorKey = extractorKey;
                    }
                    DialogBuilder dialogBuilder2 = easyPlexMainPlayer.subtitleFetcher;
                    String str = AppConstants.extractorHost;
                    Objects.requireNonNull(dialogBuilder2);
                    // The extractor host is also a static field, and it is refreshed from
                    // AppConstants on every supported-host tap.
                    DialogBuilder.extractorHost = str;
                    // The callback is attached before fetch so that the resolved result reaches
                    // MediaSelectionCallback with the same media and row index.
                    dialogBuilder2.callback = new MediaSelectionCallback(easyPlexMainPlayer, media, which);
                    dialogBuilder2.fetch(((MediaItem2) media.getVideos().get(which)).getLink());
                } else {
                    // A plain link plays directly. The source carries the media id twice, plus the
                    // server, the link, the HLS flag, the DRM fields and the provider's current
                    // episode and season index. The source is stored in currentMedia and, in the
                    // same expression, handed to startPlayback.
                    easyPlexMainPlayer.startPlayback(easyPlexMainPlayer.currentMedia = MediaIntentBuilder.create(String.valueOf(media.getId()), String.valueOf(media.getId()), ((MediaItem2) media.getVideos().get(which)).getServer(), "0", media.getImdbId(), ((MediaItem2) media.getVideos().get(which)).getLink(), media.getBackdropPath(), null, null, null, null, null, null, null, null, null, null, ((MediaItem2) media.getVideos().get(which)).getHls(), null, media.getExternalId(), media.getPosterPath(), ((CastMediaProvider) easyPlexMainPlayer.getMediaProvider()).episodeIndex.get(), ((CastMediaProvider) easyPlexMainPlayer.getMediaProvider()).seasonIndex.get(), easyPlexMainPlayer.genre, null, media.getVoteAverage(), ((MediaItem2) media.getVideos().get(which)).getDrm(), ((MediaItem2) media.getVideos().get(which)).getDrmUuid(), ((MediaItem2) media.getVideos().get(which)).getDrmLicenseUri()));
                }
                break;
            case 1:
                // The adapter's context must be the player activity, because the non-embed path
                // below casts it to that type.
                LiveTvAdapter liveTvAdapter = (LiveTvAdapter) this.target;
                Media media2 = (Media) this.argument;
                Objects.requireNonNull(liveTvAdapter);
                // A non-empty user agent or referer on the chosen link overwrites the shared
                // static value in AppConstants. A null or empty value keeps whatever was set
                // before.
                if (!(((MediaItem2) media2.getVideos().get(which)).getUserAgent() == null || ((MediaItem2) media2.getVideos().get(which)).getUserAgent().isEmpty())) {
                    AppConstants.userAgent = ((MediaItem2) media2.getVideos().get(which)).getUserAgent();
                }
                if (!(((MediaItem2) media2.getVideos().get(which)).getReferer() == null || ((MediaItem2) media2.getVideos().get(which)).getReferer().isEmpty())) {
                    AppConstants.referer = ((MediaItem2) media2.getVideos().get(which)).getReferer();
                }
                // An embed link starts EmbedActivity from the adapter's context and returns before
                // any player source is built.
                if (((MediaItem2) media2.getVideos().get(which)).getEmbed() == 1) {
                    String link = ((MediaItem2) media2.getVideos().get(which)).getLink();
                    Intent intent2 = new Intent(liveTvAdapter.context, EmbedActivity.class);
                    intent2.putExtra("link", link);
                    liveTvAdapter.context.startActivity(intent2);
                    return;
                }
                String posterPath = media2.getPosterPath();
                String name = media2.getName();
                // A live source is built with the type "streaming", the channel's id, name and
                // poster, zero episode and season indices and a 0.0 rating, plus the link's HLS
                // and DRM data.
                MediaIntentBuilder currentSource = MediaIntentBuilder.create(media2.getId(), null, null, "streaming", name, ((MediaItem2) media2.getVideos().get(which)).getLink(), posterPath, null, null, null, null, null, null, null, null, null, null, ((MediaItem2) media2.getVideos().get(which)).getHls(), null, null, null, 0, 0, null, null, 0.0f, ((MediaItem2) media2.getVideos().get(which)).getDrmUuid(), ((MediaItem2) media2.getVideos().get(which)).getDrmLicenseUri(), ((MediaItem2) media2.getVideos().get(which)).getDrm());
                ((EasyPlexMainPlayer) liveTvAdapter.context).startPlayback(currentSource);
                break;
            default:
                // Any other kind passes the factory, the payment method, the dialog and the tapped
                // index to a static method of the Stripe dialog factory.
                DeletePaymentMethodDialogFactory.c((DeletePaymentMethodDialogFactory) this.target, (PaymentMethod) this.argument, dialogInterface, which);
                break;
        }
    }

    /**
     * The arguments are stored exactly as given. Casting happens only inside onClick.
     */
    public MediaLinkClickListener(Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.target = obj;
        this.argument = obj2;
    }
}
