/*
 * Receives the quality options extracted for one link row's stream. When a choice is requested, it
 * lists the qualities in a dialog and passes the pick to PlaybackChoiceListener. Otherwise it
 * builds a request for the first option from the player's current model, stores it as the
 * adapter's linkRequest, plays it and shows the player's navigation. An extraction failure shows
 * an "Error" toast.
 */
package app.ads.callbacks;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.ads.PlaybackChoiceListener;
import app.media.MediaIntentBuilder;
import app.model.MediaItem2;
import app.extractor.DialogBuilder;
import quality.QualityOption;
import player.CastMediaProvider;

import com.fenlanex.R;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

public class QualityListCallback implements DialogBuilder.QualityCallback {
    public final MediaItem2 streamInfo;

    public final LinkAdapter.LinkViewHolder owner;

    public QualityListCallback(LinkAdapter.LinkViewHolder owner, MediaItem2 streamInfo) {
        this.owner = owner;
        this.streamInfo = streamInfo;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> options, boolean performSelection) {
        if (performSelection) {
            // A null list is handled only in the selection path; the direct path below reads
            // options.get(0) and throws on a null or empty list.
            if (options != null) {
                CharSequence[] strArr = new CharSequence[options.size()];
                for (int i = 0; i < options.size(); i++) {
                    // Labels follow list order, so dialog index i picks option i.
                    strArr[i] = options.get(i).quality;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(owner.adapter.context, R.style.MyAlertDialogTheme);
                builder.setTitle(owner.adapter.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                PlaybackChoiceListener listener = new PlaybackChoiceListener(this, options, streamInfo, 2);
                builder.setItems(strArr, listener);
                builder.show();
            } else {
                Toast.makeText(owner.adapter.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // The local names do not match their sources: userId holds the model's media id,
            // movieKey its media type, videoUrl its server name, playbackPosition its cover and
            // profileId its display title.
            String userId = ((CastMediaProvider) ((EasyPlexMainPlayer) owner.adapter.context).getPlayerModel()).getMediaId();
            String movieKey = ((CastMediaProvider) ((EasyPlexMainPlayer) owner.adapter.context).getPlayerModel()).getMediaType();
            String videoUrl = ((CastMediaProvider) ((EasyPlexMainPlayer) owner.adapter.context).getPlayerModel()).getServer();
            // Concatenating with "" turns the cover into a string; a null cover becomes "null".
            String playbackPosition = ((CastMediaProvider) ((EasyPlexMainPlayer) owner.adapter.context).getPlayerModel()).getCover() + "";
            String profileId = ((CastMediaProvider) ((EasyPlexMainPlayer) owner.adapter.context).getPlayerModel()).getDisplayTitle();
            // Every value except the first option's URL and streamInfo's hls flag is copied from
            // the current model, so the new stream keeps the episode, series and DRM data already
            // playing.
            owner.adapter.linkRequest = MediaIntentBuilder.create(
                    userId,
                    ((CastMediaProvider) ((EasyPlexMainPlayer) owner.adapter.context).getPlayerModel()).getSubId(),
                    videoUrl,
                    movieKey,
                    profileId,
                    options.get(0).url,
                    playbackPosition,
                    null,
                    ((CastMediaProvider) ((EasyPlexMainPlayer) owner.adapter.context).getPlayerModel()).getEpisodeNumber(), ((CastMediaProvider) ((EasyPlexMainPlayer) owner.adapter.context).getPlayerModel()).getSeasonId(),
                    ((CastMediaProvider) ((EasyPlexMainPlayer) owner.adapter.context).getPlayerModel()).getEpisodeTmdb(), ((CastMediaProvider) ((EasyPlexMainPlayer) owner.adapter.context).getPlayerModel()).getEpisodeOverview(),
                    ((CastMediaProvider) ((EasyPlexMainPlayer) owner.adapter.context).getPlayerModel()).getEpisodeName(), ((CastMediaProvider) ((EasyPlexMainPlayer) owner.adapter.context).getPlayerModel()).getSeasonNumber(),
                    ((CastMediaProvider) ((EasyPlexMainPlayer) owner.adapter.context).getPlayerModel()).episodePosition.get(), ((CastMediaProvider) ((EasyPlexMainPlayer) owner.adapter.context).getPlayerModel()).getEpisodeId(),
                    ((CastMediaProvider) ((EasyPlexMainPlayer) owner.adapter.context).getPlayerModel()).getPremium(),
                    streamInfo.getHls(), null,
                    ((CastMediaProvider) ((EasyPlexMainPlayer) owner.adapter.context).getPlayerModel()).getExternalId(),
                    ((CastMediaProvider) ((EasyPlexMainPlayer) owner.adapter.context).getPlayerModel()).getPosterPath(),
                    ((CastMediaProvider) ((EasyPlexMainPlayer) owner.adapter.context).getPlayerModel()).airDate.get(),
                    ((CastMediaProvider) ((EasyPlexMainPlayer) owner.adapter.context).getPlayerModel()).seasonName.get(),
                    ((CastMediaProvider) ((EasyPlexMainPlayer) owner.adapter.context).getPlayerModel()).getMediaGenre(),
                    ((CastMediaProvider) ((EasyPlexMainPlayer) owner.adapter.context).getPlayerModel()).getSerieName(),
                    ((CastMediaProvider) ((EasyPlexMainPlayer) owner.adapter.context).getPlayerModel()).voteAverage.get(),
                    ((CastMediaProvider) ((EasyPlexMainPlayer) owner.adapter.context).getPlayerModel()).getDrmUuid(),
                    ((CastMediaProvider) ((EasyPlexMainPlayer) owner.adapter.context).getPlayerModel()).getDrmLicense(),
                    ((CastMediaProvider) ((EasyPlexMainPlayer) owner.adapter.context).getPlayerModel()).getDrm()
            );
            ((EasyPlexMainPlayer) owner.adapter.context).playLink(owner.adapter.linkRequest);
            ((EasyPlexMainPlayer) owner.adapter.presenter).setNavigationVisible(true);
        }
    }

    @Override
    public void onError() {
        // Any extraction failure gives the same fixed toast, with no detail of the error.
        Toast.makeText(owner.adapter.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
