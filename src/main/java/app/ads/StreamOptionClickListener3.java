/*
 * Click handler for one quality row in a stream-options dialog that opens the row's URL through
 * PlayerUtils.openInMxPlayer, with the context and settings of the host reached through sink, then
 * hides the dialog.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.fenlanex.data.local.entity.Media;

import quality.QualityOption;
import settings.ActivityContext;
import streams.MediaStream;
import app.util.PlayerUtils;

import java.util.ArrayList;

public final class StreamOptionClickListener3 implements View.OnClickListener {
    public final FeaturedAdapter.AdsListener.AdHostSink sink;
    public final ArrayList qualities;
    public final int qualityIndex;
    public final Media media;
    public final int streamIndex;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        Context context = sink.host.outer.context;
        // Each element is cast on use, so a non-QualityOption entry throws ClassCastException, and
        // qualityIndex must be in range.
        String url = ((QualityOption) qualities.get(qualityIndex)).url;
        ActivityContext activityContext = sink.host.outer.activityContext;
        MediaStream stream = media.getQualities().get(streamIndex);
        PlayerUtils.openInMxPlayer(context, url, media, activityContext);
        // hide keeps the dialog object alive rather than dismissing it, so the same dialog can be
        // shown again.
        dialog.hide();
    }

    public StreamOptionClickListener3(FeaturedAdapter.AdsListener.AdHostSink sink,
                                      ArrayList qualities,
                                      int qualityIndex,
                                      Media media,
                                      int streamIndex,
                                      Dialog dialog) {
        this.sink = sink;
        this.qualities = qualities;
        this.qualityIndex = qualityIndex;
        this.media = media;
        this.streamIndex = streamIndex;
        this.dialog = dialog;
    }
}
