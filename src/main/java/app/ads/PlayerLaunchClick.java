/*
 * Plays the quality option picked from a list. On click it builds a media intent object from the
 * captured fields, the Media entity and the QualityOption at sourceIndex, keeps it on the owner
 * reached through holder.owner.owner, starts EasyPlexMainPlayer with it and the Media, and hides
 * the dialog. The sources list is held by reference and read only when the click happens.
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

public final class PlayerLaunchClick implements View.OnClickListener {
    public final StreamPicker holder;
    public final Media media;
    public final String title;
    public final String url;
    public final String server;
    /**
     * Raw list of QualityOption elements; sourceIndex must be a valid index into it at click time.
     */
    public final ArrayList sources;
    public final int sourceIndex;
    public final String language;
    public final Integer season;
    public final String episodeKey;
    public final String tag;
    public final String label;
    public final String label2;
    public final String caption;
    public final String name;
    public final int seasonNumber;
    public final String subtitle;
    public final Integer duration;
    public final Integer year;
    public final float rating;
    public final String poster;
    public final String backdrop;
    public final int mediaType;
    public final Dialog dialog;

    public PlayerLaunchClick(StreamPicker holder, Media media, String title, String url, String server, ArrayList sources,
                      int sourceIndex, String language, Integer season, String episodeKey, String tag, String label,
                      String label2, String caption, String name, int seasonNumber, String subtitle, Integer duration,
                      Integer year, float rating, String poster, String backdrop, int mediaType, Dialog dialog) {
        this.holder = holder;
        this.media = media;
        this.title = title;
        this.url = url;
        this.server = server;
        this.sources = sources;
        this.sourceIndex = sourceIndex;
        this.language = language;
        this.season = season;
        this.episodeKey = episodeKey;
        this.tag = tag;
        this.label = label;
        this.label2 = label2;
        this.caption = caption;
        this.name = name;
        this.seasonNumber = seasonNumber;
        this.subtitle = subtitle;
        this.duration = duration;
        this.year = year;
        this.rating = rating;
        this.poster = poster;
        this.backdrop = backdrop;
        this.mediaType = mediaType;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        StreamPicker h = this.holder;
        Media m = this.media;
        String t = this.title;
        String u = this.url;
        String sNum = this.server;
        ArrayList s = this.sources;
        int sIdx = this.sourceIndex;
        String lang = this.language;
        Integer sVal = this.season;
        String eKey = this.episodeKey;
        String tag = this.tag;
        String lbl1 = this.label;
        String lbl2 = this.label2;
        String cap = this.caption;
        String nm = this.name;
        int sNo = this.seasonNumber;
        String sub = this.subtitle;
        Integer dur = this.duration;
        Integer yr = this.year;
        float rat = this.rating;
        String pst = this.poster;
        String bkd = this.backdrop;
        int mType = this.mediaType;
        Dialog dlg = this.dialog;

        // The URL comes from sources.get(sourceIndex): with three options and sourceIndex 2 the
        // third option's url is used, while sourceIndex 3 throws IndexOutOfBoundsException.
        // Arguments are positional: the int seasonNumber fills the slot after the backdrop path,
        // and poster, backdrop and mediaType fill the last three.
        h.owner.owner.mediaIntent = MediaIntentBuilder.create(
                m.getId(),
                null,
                t,
                u,
                sNum,
                ((QualityOption) s.get(sIdx)).url,
                lang,
                null,
                sVal,
                eKey,
                tag,
                lbl1,
                lbl2,
                cap,
                null,
                nm,
                m.getBackdropPath(),
                sNo,
                null,
                m.getImdbId(),
                sub,
                dur,
                yr,
                h.owner.owner.preferences,
                m.getName(),
                rat,
                pst,
                bkd,
                mType);

        // The player receives the object just stored on the shared owner field under
        // "easyplex_media_key" and the Media under "movie"; the dialog is hidden only after the
        // launch is requested.
        Intent it = new Intent(h.owner.owner.context, EasyPlexMainPlayer.class);
        it.putExtra("easyplex_media_key", h.owner.owner.mediaIntent);
        it.putExtra("movie", m);
        h.owner.owner.context.startActivity(it);
        dlg.hide();
    }
}
