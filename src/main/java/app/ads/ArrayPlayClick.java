/*
 * Turns a stream choice into playback. On click it assembles a media intent object from the
 * captured fields and the Media entity, stores it on the owner reached through holder.owner.owner,
 * starts EasyPlexMainPlayer with that object and the Media as extras, then hides the dialog it was
 * shown in. Every value except the list contents is fixed when the listener is constructed.
 */
package app.ads;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import app.media.MediaIntentBuilder;
import quality.QualityOption;

public final class ArrayPlayClick implements View.OnClickListener {
    public final StreamPicker holder;
    public final Media media;
    public final String title;
    public final String url;
    public final String server;
    /**
     * Raw list whose first element is cast to QualityOption on click; it must hold at least one
     * element, since get(0) on an empty list throws IndexOutOfBoundsException before anything
     * starts.
     */
    public final ArrayList sources;
    public final String poster;
    public final Integer season;
    public final String language;
    public final String episodeKey;
    public final String tag;
    public final String label;
    public final String label2;
    public final String caption;
    public final int sourceIndex;
    public final String name;
    public final Integer seasonNumber;
    public final Integer duration;
    public final float rating;
    public final String subtitle;
    public final String year;
    public final int mediaType;
    public final Dialog dialog;

    public ArrayPlayClick(StreamPicker holder, Media media, String title, String url, String server, ArrayList sources,
                   String poster, Integer season, String language, String episodeKey, String tag, String label,
                   String label2, String caption, int sourceIndex, String name, Integer seasonNumber,
                   Integer duration, float rating, String subtitle, String year, int mediaType, Dialog dialog) {
        this.holder = holder;
        this.media = media;
        this.title = title;
        this.url = url;
        this.server = server;
        this.sources = sources;
        this.poster = poster;
        this.season = season;
        this.language = language;
        this.episodeKey = episodeKey;
        this.tag = tag;
        this.label = label;
        this.label2 = label2;
        this.caption = caption;
        this.sourceIndex = sourceIndex;
        this.name = name;
        this.seasonNumber = seasonNumber;
        this.duration = duration;
        this.rating = rating;
        this.subtitle = subtitle;
        this.year = year;
        this.mediaType = mediaType;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        StreamPicker h = this.holder;
        Media m = this.media;
        String t = this.title;
        String u = this.url;
        String sNo = this.server;
        ArrayList srcList = this.sources;
        String pst = this.poster;
        Integer sVal = this.season;
        String lng = this.language;
        String eKey = this.episodeKey;
        String tg = this.tag;
        String lbl1 = this.label;
        String lbl2 = this.label2;
        String cap = this.caption;
        int sIdx = this.sourceIndex;
        String nm = this.name;
        Integer sNo2 = this.seasonNumber;
        Integer dur = this.duration;
        float rat = this.rating;
        String sub = this.subtitle;
        String yr = this.year;
        int mType = this.mediaType;
        Dialog dlg = this.dialog;

        // The playable URL comes from the first QualityOption in sources, not the one at
        // sourceIndex, and sourceIndex travels separately in a later argument slot. Arguments are
        // positional, so moving any of them, including the three null slots, shifts every
        // following value into a different field of the built object.
        h.owner.owner.mediaIntent = MediaIntentBuilder.create(
                m.getId(),
                null,
                t,
                u,
                sNo,
                ((QualityOption) srcList.get(0)).url,
                pst,
                null,
                sVal,
                lng,
                eKey,
                tg,
                lbl1,
                lbl2,
                null,
                cap,
                m.getBackdropPath(),
                sIdx,
                null,
                m.getImdbId(),
                nm,
                sNo2,
                dur,
                h.owner.owner.preferences,
                m.getName(),
                rat,
                sub,
                yr,
                mType
        );

        // The extra is read back from the shared mediaIntent field just written, so the player
        // receives this click's object under "easyplex_media_key" and the Media under "movie".
        Intent i = new Intent(h.owner.owner.context, EasyPlexMainPlayer.class);
        i.putExtra("easyplex_media_key", h.owner.owner.mediaIntent);
        i.putExtra("movie", m);
        h.owner.owner.context.startActivity(i);
        // The dialog is hidden only after the launch has been requested.
        dlg.hide();
    }
}
