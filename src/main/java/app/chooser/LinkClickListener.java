package app.chooser;

import android.app.Dialog;
import android.view.View;

import com.fenlanex.data.model.episode.LatestEpisodes;
import com.fenlanex.ui.streaming.StreamingetailsActivity;

import java.util.ArrayList;

import app.ads.QualitySelectionCallback;
import app.home.model.HomeData;
import app.model.MediaItem2;
import app.util.PlayerUtils;
import app.vallevo.listeners.StreamSelectionCallback;
import quality.QualityOption;
import stream.StreamItem;

/**
 * The MX Player row of the external-player sheets: the chosen link opens in MX Player. kind says
 * which sheet built it and so what owner, item and extra hold.
 */
public final class LinkClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;
    public final Object extra;
    public final Dialog dialog;

    public LinkClickListener(Object owner, Object item, Object extra, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.extra = extra;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2: {
                // A latest episode of the home page: its first quality.
                QualitySelectionCallback callback = (QualitySelectionCallback) owner;
                ArrayList qualities = (ArrayList) item;
                PlayerUtils.openInMxPlayer(callback.listener.this$0.context, ((QualityOption) qualities.get(0)).url,
                        (LatestEpisodes) extra, callback.listener.this$0.settings);
                break;
            }
            case 3: {
                // A series episode: its first quality.
                StreamSelectionCallback callback = (StreamSelectionCallback) owner;
                ArrayList qualities = (ArrayList) item;
                PlayerUtils.openInMxPlayer(callback.outer.adapter.context, ((QualityOption) qualities.get(0)).url,
                        (StreamItem) extra, callback.outer.adapter.settingsProvider);
                break;
            }
            case 4: {
                // A live stream: the link picked on the details screen.
                StreamingetailsActivity activity = (StreamingetailsActivity) owner;
                PlayerUtils.openInMxPlayer(activity, (String) item, activity.currentMedia, (MediaItem2) extra);
                break;
            }
            default: {
                // An episode resumed from the history: its first quality, with the episode's stream.
                app.player.options.QualitySelectionCallback callback = (app.player.options.QualitySelectionCallback) owner;
                ArrayList qualities = (ArrayList) item;
                PlayerUtils.openInMxPlayer(callback.parent.this$1.this$0.context, ((QualityOption) qualities.get(0)).url,
                        ((HomeData) extra).getEpisodes().get(0), callback.parent.this$1.this$0.settings);
                break;
            }
        }
        dialog.hide();
    }
}
