package app.tasks;

import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

import app.ads.callbacks.ItemListAdapter;
import app.favorites.StreamingAdapter;
import delayedtasks.SubtitleTask;

/**
 * Work posted to run a little later. Kind 3: a zipped subtitle was downloaded and unzipped, so
 * the player switches to it. Any other kind: a stream left the watchlist, so the list reloads.
 */
public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final String link;
    public final String lang;

    public DelayedRunnable(Object target, int kind) {
        this(target, null, null, kind);
    }

    public DelayedRunnable(Object target, String link, String lang, int kind) {
        this.kind = kind;
        this.target = target;
        this.link = link;
        this.lang = lang;
    }

    @Override
    public void run() {
        if (kind == 3) {
            EasyPlexMainPlayer player = (EasyPlexMainPlayer) ((ItemListAdapter.ItemViewHolder) target).this$0.context;
            // The archive's subtitle was unzipped under a name that tells its format.
            for (String type : new String[] {"srt", "vtt", "ass"}) {
                if (SubtitleTask.unzippedFile(player, type).exists()) {
                    SubtitleTask.applyUnzipped(player, lang, type);
                    return;
                }
            }
            return;
        }
        StreamingAdapter adapter = ((StreamingAdapter.StreamingViewHolder) target).adapter;
        if (adapter.callback != null) {
            adapter.callback.onVisibilityChanged(true);
        }
    }
}
