/*
 * Click handler for two stream choices selected by kind. Kind 0 builds a player intent from a
 * History entry, the first episode of a HomeData and the video at index, adds the Media, starts
 * the in-app player and hides the dialog. Any other kind sends a download's link to an external
 * casting app by package name, with the configured User-Agent as headers. If that app is not
 * installed, it opens the app's store page instead.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.chooser.DownloadHandler;
import app.home.model.HomeData;

import com.fenlanex.data.local.entity.Download;
import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.animes.AnimeDetailsActivity;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

import app.media.MediaIntentBuilder;
import streams.StreamLink;

public final class StreamChoiceClickListener implements View.OnClickListener{

    /**
     * 0 plays in the app; any other value casts externally.
     */
    public final int kind;
    /**
     * For kind 0 a StreamHost, History, HomeData and Media follow; otherwise a DownloadHandler,
     * link String, Download and Context.
     */
    public final Object owner;
    public final Object source;
    public final Object details;
    public final Object target;
    public final Dialog dialog;
    // With kind 0, the index of the picked video of the episode.
    public final int index;

    public StreamChoiceClickListener(Object owner, Object source, Object details, Object target, Dialog dialog, int kind, int index) {
        this.kind = kind ;
        this.owner = owner ;
        this.source = source ;
        this.details = details ;
        this.target = target ;
        this.dialog = dialog ;
        this.index = index ;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                AnimeDetailsActivity.StreamHost it = (AnimeDetailsActivity.StreamHost) owner;
                History history = (History) source;
                HomeData folderIntegrationsItem = (HomeData) details;
                Media movieDetails = (Media) target;

                // Only the first episode and its picked video are read. An empty list throws
                // IndexOutOfBoundsException. A vote average or episode number that is
                // not numeric text throws NumberFormatException.
                final float vote_average = Float.parseFloat(folderIntegrationsItem.getEpisodes().get(0).getVoteAverage());

                String title = history.getTitle() ;
                Integer episodeNumber = Integer.parseInt(folderIntegrationsItem.getEpisodes().get(0).getEpisodeNumber()) ;
                // The episode name goes into the builder slot taken by posterPath.
                String posterPath =  folderIntegrationsItem.getEpisodes().get(0).getName() ;
                // releaseDate and release_date both hold the episode id as text and fill two
                // separate builder arguments.
                String releaseDate = String.valueOf(folderIntegrationsItem.getEpisodes().get(0).getId()) ;
                String idImdV = history.imdbExternalId ;
                String release_date = String.valueOf(folderIntegrationsItem.getEpisodes().get(0).getId()) ;
                String backdropPath = folderIntegrationsItem.getEpisodes().get(0).getStillPath() ;
                String url = folderIntegrationsItem.getEpisodes().get(0).getVideos().get(index).getLink() ;
                String source_name = folderIntegrationsItem.getEpisodes().get(0).getVideos().get(index).getServer() ;
                StreamLink video = folderIntegrationsItem.getEpisodes().get(0).getVideos().get(index) ;

                final Intent intent = new Intent(it.host, EasyPlexMainPlayer.class);
                // Arguments are positional and must follow MediaIntentBuilder.create's order.
                // Several slots are null, and the DRM uuid, license URI and flag come from the
                // chosen video.
                intent.putExtra("easyplex_media_key", MediaIntentBuilder.create(history.serieId,
                        null, source_name, "anime", title, url, backdropPath,
                        null, episodeNumber, history.seasonId,
                        release_date, folderIntegrationsItem.getEpisodes().get(0).getOverview(), posterPath,
                        history.episodeDetail, history.position,
                        releaseDate, movieDetails.getPremium(), video.getHls(),
                        null, idImdV, movieDetails.getPosterPath(),
                        video.getEmbed(), null, it.host.mediaGenre, movieDetails.getName(), vote_average
                        , video.getDrmUuid(), video.getDrmLicenseUri(), video.getDrm()));
                // The Media object also travels on its own under the key "movie".
                intent.putExtra("movie", movieDetails);
                it.host.startActivity(intent);
                dialog.hide();
                return;
            }
            default: {
                DownloadHandler handler = (DownloadHandler) owner;
                String link = (String) source;
                Download download = (Download) details;
                Context context = (Context) target;

                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(link), "video/*");
                intent.setPackage("com.instantbits.cast.webvideo");
                intent.putExtra("title", download.getTitle());
                intent.putExtra("poster", download.getPosterPath());
                // The same header bundle goes under the standard HTTP headers extra and under a
                // plain "headers" key.
                Bundle headers = new Bundle();
                headers.putString("User-Agent", handler.holder.host.settingsManager.getSettings().getUserAgent());
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
                intent.putExtra("headers", headers);
                intent.putExtra("secure_uri", true);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // The casting app is not installed: open its store page instead
                    Intent storeIntent = new Intent("android.intent.action.VIEW");
                    storeIntent.setData(Uri.parse("market://details?id=com.instantbits.cast.webvideo"));
                    // This launch is outside the try, so a device that cannot open market URIs
                    // throws ActivityNotFoundException out of onClick.
                    context.startActivity(storeIntent);
                }
                // Reached after either the direct launch or the store fallback returns.
                dialog.hide();
                return;
            }
        }
    }
}
