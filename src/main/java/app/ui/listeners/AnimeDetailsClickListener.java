/*
 * Click handler for a quality-choice dialog on the anime details screen: it takes the URL of the
 * option at the stored position, starts playback through AnimeDetailsActivity with the stored
 * history, details, media and the fragment's source, then hides the dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.animes.AnimeDetailsActivity;

import java.util.ArrayList;

public final class AnimeDetailsClickListener implements View.OnClickListener {
    public final com.fenlanex.ui.animes.AnimeDetailsFragment adapter;
    public final ArrayList items;
    /**
     * Index into items; it must be in range or get throws IndexOutOfBoundsException before the
     * dialog is hidden.
     */
    public final int position;
    public final History history;
    public final app.home.model.HomeData details;
    public final Media media;
    public final Dialog dialog;

    public AnimeDetailsClickListener(
            final com.fenlanex.ui.animes.AnimeDetailsFragment adapter,
            final ArrayList items,
            final int position,
            final History history,
            final app.home.model.HomeData details,
            final Media media,
            final Dialog dialog) {
        this.adapter = adapter;
        this.items = items;
        this.position = position;
        this.history = history;
        this.details = details;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        final com.fenlanex.ui.animes.AnimeDetailsFragment a = adapter;
        final ArrayList url = items;
        final int p = position;
        final History h = history;
        final app.home.model.HomeData d = details;
        final Media m = media;
        final Dialog dialog1 = dialog;
        // The fragment's owner.outer serves as the context for startPlayback; source comes from
        // the fragment, not from this listener.
        AnimeDetailsActivity.startPlayback(a.owner.outer, ((quality.QualityOption) url.get(p)).url, h, d, m, a.source);
        dialog1.hide();
    }
}
