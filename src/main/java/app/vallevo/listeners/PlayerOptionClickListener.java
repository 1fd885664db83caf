/*
 * Plays one link from a player-options sheet and then hides the sheet, with kind deciding how the
 * owner and target fields are read. Kind 0 takes an episode row and a StreamItem, and passes the
 * link at index to PlayerUtils.playWithOptions with the adapter's settings provider. Any other
 * kind takes a history row host and a Media, and passes the media item at index to
 * PlayerUtils.playMediaItem.
 */
package app.vallevo.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.fenlanex.data.local.entity.Media;

import settings.ActivityContext;
import stream.StreamItem;
import streams.StreamLink;
import app.util.PlayerUtils;
import app.player.options.HistoryAdapter;
import app.model.MediaItem2;

public final class PlayerOptionClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object target;
    public final int index;
    public final Dialog dialog;
    /**
     * Must match the runtime types of owner and target, or the casts in onClick throw
     * ClassCastException.
     */
    public final int kind;

    public PlayerOptionClickListener(Object owner, Object target, int index, Dialog dialog,
                                  int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        switch (this.kind) {

            case 0:
                SeasonAdapter.EpisodeViewHolder holder = (SeasonAdapter.EpisodeViewHolder)this.owner;
                StreamItem item = (StreamItem)this.target;
                int index = this.index;
                Dialog dialog = this.dialog;
                
                
                // index selects among the item's links; StreamDialogClickListener builds kind 0
                // with its dialog position, so this is the link the user picked.
                PlayerUtils.playWithOptions(holder.outer.context, ((StreamLink) item.getLinks().get(
                index)).getUrl(),item, holder.outer.settingsProvider);
                dialog.hide();
                break;

             default:
                HistoryAdapter.HistoryViewHolder.HistoryRowHost callback = (HistoryAdapter.HistoryViewHolder.HistoryRowHost)this.owner;
                Media media = (Media)this.target;
                int index1 = this.index;
                Dialog dialog1 = this.dialog;

            Context context = callback.parent.outer.context;
            String url = ((MediaItem2)media.getMediaItems().get(index1)).getUrl();
            ActivityContext activityContext = callback.parent.outer.activityContext;
            // The same media item is looked up twice at index1, once for its URL and once to pass
            // as the item itself.
            PlayerUtils.playMediaItem(context, url, media, (MediaItem2)media.getMediaItems().get(index1));
            dialog1.hide();
                break;
    }}
}
