/*
 * On a click, takes the first episode of the HomeData row and picks its link at the stored
 * position. It opens that link's url through PlayerUtils.openInMxPlayer, with the context and
 * settings manager of the row holder's adapter, and then hides the dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import app.home.model.HomeData;
import app.player.options.HistoryAdapter;
import app.util.PlayerUtils;
import stream.StreamItem;
import streams.StreamLink;

/** The MX Player row for an episode resumed from the history: the chosen link of the episode opens in MX Player. */
public final class PlayerChoiceClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object data;
    public final int position;
    public final Dialog dialog;

    public PlayerChoiceClickListener(Object owner, Object data, int position, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // owner and data are held as Object and cast on each click, so a listener built with
        // another owner or data type throws ClassCastException only when tapped.
        HistoryAdapter.HistoryViewHolder.HistoryRowHost host = (HistoryAdapter.HistoryViewHolder.HistoryRowHost) owner;
        StreamItem episode = ((HomeData) data).getEpisodes().get(0);
        // position indexes the first episode's links, so it must be below getLinks().size() or get
        // throws.
        StreamLink link = episode.getLinks().get(position);
        PlayerUtils.openInMxPlayer(host.holder.adapter.context, link.getUrl(), episode, host.holder.adapter.settingsManager);
        dialog.hide();
    }
}
