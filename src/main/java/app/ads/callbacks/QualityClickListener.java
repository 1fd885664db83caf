/*
 * Starts playback when a quality is picked from a dialog. The constructor captures a title's
 * metadata. onClick builds a MediaIntentBuilder payload from that metadata and the chosen option's
 * URL, and stores it on the AdController reached through owner.owner.holder.controller. It then
 * passes the payload to that controller's player activity, adding the source media's premium flag
 * and trailer URL and the controller's sourceTag.
 */
package app.ads.callbacks;

import android.content.DialogInterface;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import quality.QualityOption;
import app.media.MediaIntentBuilder;

public final class QualityClickListener implements DialogInterface.OnClickListener {
    public final QualityChoiceListener owner;
    public final Media source;
    public final String sourceId;
    public final String targetId;
    public final String targetUrl;
    /**
     * Holds QualityOption items. The dialog index selects the one whose url is played, so its
     * order must match the dialog's labels.
     */
    public final ArrayList directUrl;
    public final String originUrl;
    public final Integer originId;
    public final String originLabel;
    public final String originPoster;
    public final String originBackdrop;
    public final String originOverview;
    public final String originRating;
    public final String originTmdb;
    public final int originRuntime;
    public final String originYear;
    public final Integer originTotal;
    public final Integer originSize;
    public final float originRelease;
    public final String originVideo;
    public final String originFormat;
    public final int originSeason;

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int index) {
        // For example, with three options and index 2, the third option's url becomes the stream
        // link. An index past the end throws IndexOutOfBoundsException. The payload is kept on the
        // controller, so it is still there after this click.
        this.owner.owner.holder.controller.playbackData = MediaIntentBuilder.build(source.getId(), null, sourceId, targetId,
                targetUrl, ((QualityOption) directUrl.get(index)).url, originUrl, null, originId, originLabel, originPoster,
                originBackdrop, originOverview, originRating, null, originTmdb, source.getPremium(), originRuntime, null,
                null, originYear, originTotal, originSize, this.owner.owner.holder.controller.sourceTag,
                source.getTrailerUrl(), originRelease, originVideo, originFormat, originSeason);
        // The controller's context must be an EasyPlexMainPlayer or the cast throws.
        AdController adController = this.owner.owner.holder.controller;
        ((EasyPlexMainPlayer) adController.context).startPlayback(adController.playbackData);
    }

    /**
     * Every value is captured when the dialog is built. source stays live, though: its id, premium
     * flag and trailer URL are read at click time.
     */
    public QualityClickListener(QualityChoiceListener owner, Media source, String sourceId, String targetId,
            String targetUrl, ArrayList directUrl, String originUrl, Integer originId, String originLabel,
            String originPoster, String originBackdrop, String originOverview, String originRating, String originTmdb,
            int originRuntime, String originYear, Integer originTotal, Integer originSize, float originRelease,
            String originVideo, String originFormat, int originSeason) {
        this.owner = owner;
        this.source = source;
        this.sourceId = sourceId;
        this.targetId = targetId;
        this.targetUrl = targetUrl;
        this.directUrl = directUrl;
        this.originUrl = originUrl;
        this.originId = originId;
        this.originLabel = originLabel;
        this.originPoster = originPoster;
        this.originBackdrop = originBackdrop;
        this.originOverview = originOverview;
        this.originRating = originRating;
        this.originTmdb = originTmdb;
        this.originRuntime = originRuntime;
        this.originYear = originYear;
        this.originTotal = originTotal;
        this.originSize = originSize;
        this.originRelease = originRelease;
        this.originVideo = originVideo;
        this.originFormat = originFormat;
        this.originSeason = originSeason;
    }
}
