/*
 * Click handler for one quality row that plays the row's URL through PlayerUtils.openInPlayer,
 * passing the media and the MediaStream given at construction rather than one looked up by index,
 * then hides the dialog.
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

public final class StreamOptionClickListener32 implements View.OnClickListener {
    public final FeaturedAdapter.AdsListener.AdHostSink sink;
    public final ArrayList qualities;
    public final int qualityIndex;
    public final Media media;
    /**
     * Held directly, so the stream used is fixed when the listener is built, even if the media's
     * quality list changes later.
     */
    public final MediaStream stream;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        Context context = sink.host.outer.context;
        // Elements must be QualityOption, and qualityIndex must be within the list's bounds.
        String url = ((QualityOption) qualities.get(qualityIndex)).url;
        ActivityContext activityContext = sink.host.outer.activityContext;
        PlayerUtils.openInPlayer(context, url, media, stream);
        dialog.hide();
    }

    public StreamOptionClickListener32(FeaturedAdapter.AdsListener.AdHostSink sink,
                                       ArrayList qualities,
                                       int qualityIndex,
                                       Media media,
                                       MediaStream stream,
                                       Dialog dialog) {
        this.sink = sink;
        this.qualities = qualities;
        this.qualityIndex = qualityIndex;
        this.media = media;
        this.stream = stream;
        this.dialog = dialog;
    }
}
