/*
 * Reacts to a tap on one link of an episode's link list by reporting the chosen link and its URL
 * to the holder and hiding the dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import stream.StreamItem;
import streams.StreamLink;

public final class QualityClickListener implements View.OnClickListener {
    public final Analytics.AdHolder holder;
    public final StreamItem item;
    public final int position;
    public final int index;
    public final Dialog dialog;

    public QualityClickListener(Analytics.AdHolder adHolder, StreamItem streamItem, int i, int i2, Dialog dialog) {
        this.holder = adHolder;
        this.item = streamItem;
        this.position = i;
        this.index = i2;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // index picks the link within the item, while position is passed through unchanged.
        this.holder.onLinkSelected(this.item, this.position, ((StreamLink) this.item.getLinks().get(this.index)).getUrl(), (StreamLink) this.item.getLinks().get(this.index));
        this.dialog.hide();
    }
}
