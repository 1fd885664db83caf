/*
 * Plays a streaming entry. It builds a media intent object tagged "streaming" from the Media's id,
 * name and server, the captured title and position, and the extra values of a MediaItem2, puts it
 * straight into the intent to EasyPlexMainPlayer along with the Media, starts the player and hides
 * the dialog.
 */
package app.ads;

import app.ads.FeaturedAdapter.AdsListener;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

import java.util.Objects;

import app.media.MediaIntentBuilder;
import app.model.MediaItem2;

public final class StreamingPlayClick implements View.OnClickListener {
    public final AdsListener holder;
    public final Media media;
    public final String title;
    public final int position;
    public final MediaItem2 options;
    public final Dialog dialog;

    public StreamingPlayClick(AdsListener holder, Media media, String title, int position, MediaItem2 options, Dialog dialog) {
        this.holder = holder;
        this.media = media;
        this.title = title;
        this.position = position;
        this.options = options;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        AdsListener h = this.holder;
        Media m = this.media;
        String t = this.title;
        int pos = this.position;
        MediaItem2 opt = this.options;
        Dialog dlg = this.dialog;
        Objects.requireNonNull(h);

        String server = m.getServer();
        String media = m.getName();

        Intent it = new Intent(h.owner.context, EasyPlexMainPlayer.class);
        // Here the built object is not stored on holder.owner.mediaIntent; it lives only in the
        // intent extra. Most slots are null, two integer slots are 0 and the rating is 0.0f, with
        // the options' three extras in the last three places.
        it.putExtra(
                "easyplex_media_key",
                MediaIntentBuilder.create(
                        m.getId(),
                        null,
                        null,
                        "streaming",
                        media,
                        t,
                        server,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        pos,
                        null,
                        null,
                        null,
                        0,
                        0,
                        null,
                        null,
                        0.0f,
                        opt.getExtraKey(),
                        opt.getExtraValue(),
                        opt.getExtraFlag()
                )
        );
        it.putExtra("movie", m);
        h.owner.context.startActivity(it);
        dlg.hide();
    }
}
