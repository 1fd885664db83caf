/*
 * Plays one stream of a Media entity. On click it reads the stream at the captured position from
 * the first source of the first source group, builds a media intent object tagged "anime" from
 * that stream and the captured fields, stores it in holder.owner.mediaIntent, launches
 * EasyPlexMainPlayer with it and the Media, and hides the dialog.
 */
package app.ads;

import app.ads.FeaturedAdapter.AdsListener;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

import app.media.MediaIntentBuilder;

public final class MediaPlayClick implements View.OnClickListener {
    public final AdsListener holder;
    public final Media media;
    public final int position;
    public final String title;
    public final String overview;
    public final Integer seasonNumber;
    public final String poster;
    public final String backdrop;
    public final String subtitleLanguage;
    public final String quality;
    public final String host;
    public final String tag;
    public final String label;
    public final Integer episodeCount;
    public final Integer year;
    public final float rating;
    public final Dialog dialog;

    public MediaPlayClick(AdsListener holder, Media media, int position, String streamName, String title, String overview,
                   Integer seasonNumber, String poster, String backdrop, String subtitleLanguage, String quality,
                   String host, String tag, String label, Integer episodeCount, Integer year, float rating,
                   Dialog dialog) {
        this.holder = holder;
        this.media = media;
        this.position = position;
        this.title = title;
        this.overview = overview;
        this.seasonNumber = seasonNumber;
        this.poster = poster;
        this.backdrop = backdrop;
        this.subtitleLanguage = subtitleLanguage;
        this.quality = quality;
        this.host = host;
        this.tag = tag;
        this.label = label;
        this.episodeCount = episodeCount;
        this.year = year;
        this.rating = rating;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        AdsListener h = this.holder;
        Media m = this.media;
        int pos = this.position;
        String t = this.title;
        String ov = this.overview;
        Integer sv = this.seasonNumber;
        String pst = this.poster;
        String bkd = this.backdrop;
        String sub = this.subtitleLanguage;
        String qal = this.quality;
        String hst = this.host;
        String tg = this.tag;
        String lbl = this.label;
        Integer ec = this.episodeCount;
        Integer yr = this.year;
        float rat = this.rating;
        Dialog dlg = this.dialog;

        // The same stream lookup appears six times, each indexing
        // getSourceGroups().get(0).getSources().get(0).getStreams() with position; both outer
        // lists must be non-empty and position within the stream list, or get throws
        // IndexOutOfBoundsException. Example: position 2 reads the name, link, format and three
        // extra values of the third stream. Arguments are positional, so the three stream extras
        // must stay in the final three slots.
        h.owner.mediaIntent = MediaIntentBuilder.create(
                m.getId(),
                null,
                m.getSourceGroups().get(0).getSources().get(0).getStreams().get(pos).getName(),
                "anime",
                t,
                m.getSourceGroups().get(0).getSources().get(0).getStreams().get(pos).getLink(),
                ov,
                null,
                sv,
                pst,
                bkd,
                sub,
                qal,
                hst,
                null,
                tg,
                m.getBackdropPath(),
                m.getSourceGroups().get(0).getSources().get(0).getStreams().get(pos).getStreamFormat(),
                null,
                null,
                lbl,
                ec,
                yr,
                h.owner.preferences,
                m.getName(),
                rat,
                m.getSourceGroups().get(0).getSources().get(0).getStreams().get(pos).getExtraKey(),
                m.getSourceGroups().get(0).getSources().get(0).getStreams().get(pos).getExtraValue(),
                m.getSourceGroups().get(0).getSources().get(0).getStreams().get(pos).getExtraFlag()
        );

        // The extra is read from the owner field just written, so the player gets this click's
        // object under "easyplex_media_key" and the Media under "movie".
        Intent it = new Intent(h.owner.context, EasyPlexMainPlayer.class);
        it.putExtra("easyplex_media_key", h.owner.mediaIntent);
        it.putExtra("movie", m);
        h.owner.context.startActivity(it);
        dlg.hide();
    }
}
