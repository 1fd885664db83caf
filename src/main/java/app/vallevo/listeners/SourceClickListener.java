/*
 * Click handler that starts in-app playback of a chosen quality, in two variants set by the
 * constructor. Variant 0 sends a StreamItem to the episode holder's playInPlayer together with the
 * link at position. Variant 1 sends a Media item to PlayerUtils.startStream using the adapter's
 * context and settings. Both hide the dialog after launching.
 */
package app.vallevo.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.fenlanex.data.local.entity.Media;

import java.util.ArrayList;

import quality.QualityOption;
import settings.ActivityContext;
import stream.StreamItem;
import streams.StreamLink;
import app.util.PlayerUtils;
import video.VideoSource;

public final class SourceClickListener implements View.OnClickListener {
    // 0: stream item from a StreamSelectionCallback, 1: media from a history row's StreamSelectionCallback
    public final int variant;
    public final Object owner;
    public final Object target;
    public final int position;
    /**
     * Variant 0 reads this list at index and variant 1 at position, so the two ints swap roles
     * between variants.
     */
    public final ArrayList qualities;
    public final int index;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0: {
                StreamSelectionCallback callback = (StreamSelectionCallback) owner;
                StreamItem streamItem = (StreamItem) target;
                // index selects the quality URL and position selects the link from
                // streamItem.getLinks(); for example, position 1 with index 0 plays the first
                // quality with the second link.
                callback.outer.playInPlayer(streamItem, position, ((QualityOption) qualities.get(index)).url,
                        (StreamLink) streamItem.getLinks().get(position));
                dialog.hide();
                return;
            }
            default: {
                // Fully qualified because this StreamSelectionCallback is a different class from
                // the one in this package.
                app.player.options.StreamSelectionCallback callback = (app.player.options.StreamSelectionCallback) owner;
                Media media = (Media) target;
                Context context = callback.holder.outer.adapter.context;
                // In this variant position indexes qualities, while index indexes
                // media.getVideos().
                String url = ((QualityOption) qualities.get(position)).url;
                ActivityContext settingsManager = callback.holder.outer.adapter.settingsManager;
                // index must be within media.getVideos(), or get throws before playback starts.
                VideoSource video = (VideoSource) media.getVideos().get(index);
                PlayerUtils.startStream(context, url, media, settingsManager);
                dialog.hide();
                return;
            }
        }
    }

    public SourceClickListener(StreamSelectionCallback owner, StreamItem target, int position, ArrayList qualities, int index, Dialog dialog) {
        this.variant = 0;
        this.owner = owner;
        this.target = target;
        this.position = position;
        this.qualities = qualities;
        this.index = index;
        this.dialog = dialog;
    }

    public SourceClickListener(app.player.options.StreamSelectionCallback owner, ArrayList qualities, int position, Media target, int index, Dialog dialog) {
        this.variant = 1;
        this.owner = owner;
        this.qualities = qualities;
        this.position = position;
        this.target = target;
        this.index = index;
        this.dialog = dialog;
    }
}
