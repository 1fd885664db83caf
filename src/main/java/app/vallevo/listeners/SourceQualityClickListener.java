/*
 * Item listener for PlaybackChoiceCallback's quality list; it starts a download of the picked
 * quality through the callback's SeasonAdapter.
 */
package app.vallevo.listeners;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

import quality.QualityOption;
import stream.StreamItem;
import streams.StreamLink;

public final class SourceQualityClickListener implements DialogInterface.OnClickListener {
    public final PlaybackChoiceCallback callback;
    public final StreamItem item;
    public final ArrayList qualities;
    public final List links;
    public final int position;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // which picks the URL while the link stays the one at the fixed position; for example,
        // which 2 with position 0 downloads qualities[2] from links[0].
        callback.owner.startDownload(item, ((QualityOption) qualities.get(which)).url, (StreamLink) links.get(position));
    }

    public SourceQualityClickListener(PlaybackChoiceCallback callback, StreamItem item, ArrayList qualities, List links, int position) {
        this.callback = callback;
        this.item = item;
        this.qualities = qualities;
        this.links = links;
        this.position = position;
    }
}
