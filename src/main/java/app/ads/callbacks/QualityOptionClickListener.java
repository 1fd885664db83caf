/*
 * Plays one extracted quality of an episode stream by handing the picked option's URL, and the
 * stream link it came from, to startPlayback on the parent listener's owner.
 */
package app.ads.callbacks;

import android.content.DialogInterface;

import stream.StreamItem;
import streams.StreamLink;
import quality.QualityOption;

import java.util.ArrayList;

public final class QualityOptionClickListener implements DialogInterface.OnClickListener {
    public final QualitySelectListener parent;
    public final StreamItem item;
    public final ArrayList options;
    public final int outerPosition;
    public final int innerPosition;
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        QualitySelectListener listener = this.parent;
        StreamItem streamItem = this.item;
        ArrayList qualityOptions = this.options;
        int outer = this.outerPosition;
        int inner = this.innerPosition;

        // which indexes the quality options and picks the URL, while innerPosition indexes the
        // item's links and picks the link passed with it, so the two lists are indexed separately.
        String url = ((QualityOption) qualityOptions.get(which)).url;
        // outerPosition is passed on unchanged as the row position. For example, which 2 with
        // innerPosition 0 plays the third option's URL against the first link.
        listener.owner.startPlayback(streamItem, url, outer, (StreamLink) streamItem.getLinks()
                .get(inner));
    }
    public QualityOptionClickListener(QualitySelectListener parent,
                                      StreamItem item,
                                      ArrayList options,
                                      int outerPosition,
                                      int innerPosition) {
        this.parent = parent;
        this.item = item;
        this.options = options;
        this.outerPosition = outerPosition;
        this.innerPosition = innerPosition;
    }
}
