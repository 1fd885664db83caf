/*
 * Receives the result of a quality lookup for one Media and decides how to play it. The select
 * flag picks between a quality chooser and direct playback of the option at position. Direct
 * playback casts when a connected cast session is present, and otherwise opens a bottom sheet of
 * four players. Every downstream listener receives this picker plus the captured metadata, and
 * reads the context through owner.owner.
 */
package app.ads;

import android.app.Dialog;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.c_2;

import com.google.android.gms.cast.framework.CastSession;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;

import java.util.ArrayList;

import quality.QualityOption;
import app.extractor.DialogBuilder;
import app.chooser.DownloadOptionClickListener;
import app.ui.listeners.DialogChoiceClickListener;
import app.ui.listeners.StreamOptionClickListener;
import app.ui.listeners.MiscUtils;
import app.ui.listeners.UiHelpers;

/**
 * Callback for stream quality selection, quality fetched
 */
public class StreamPicker implements DialogBuilder.QualityCallback {

    /**
     * owner and holder reference the same listener; casting goes through owner.startCasting.
     */
    public final FeaturedAdapter.AdsListener owner;
    /** The same card, under the name the dispatchers read. */
    public final FeaturedAdapter.AdsListener holder;
    public final Media media;
    public final String sourceName;
    public final CastSession castSession;
    public final String quality;
    public final String posterUrl;
    public final  int duration;
    public final String backdropUrl;
    public final String overview;
    public final String releaseDate;
    public final String genre;
    public final String language;
    public final String subtitleUrl;
    public final String rating;
    public final int position;
    public final Integer episodeNumber;
    public final Integer seasonId;
    public final Integer seasonNumber;
    public final float progress;
    /**
     * serverName, serverId and startIndex are only forwarded to CastPlayerDialogListener and
     * ArrayPlayClick; this class does not read them.
     */
    public final String serverName;
    public final String serverId;
    public final int startIndex;

    /**
     * The argument named ignored is not stored, and castSession may be null, which
     * onQualitiesLoaded treats like a disconnected session.
     */
    public StreamPicker(FeaturedAdapter.AdsListener owner,
                        CastSession castSession,
                        Media media,
                        String sourceName,
                        String ignored,
                        String quality,
                        int position,
                        String subtitleUrl,
                        Integer seasonNumber,
                        String posterUrl,
                        String backdropUrl,String overview,String releaseDate ,  String genre , String rating,
                        int duration,String language,
                        Integer episodeNumber,
                        Integer seasonId,
                        float progress,
                        String serverName,
                        String serverId,
                        int startIndex) {
        this.owner = owner;
        this.holder = owner;
        this.media = media;
        this.sourceName = sourceName;
        this.quality = quality;
        this.subtitleUrl = subtitleUrl;
        this.seasonNumber = seasonNumber;
        this.position = position;
        this.posterUrl = posterUrl;
        this.backdropUrl = backdropUrl;
        this.overview = overview ;
        this.releaseDate = releaseDate;
        this.genre = genre ;
        this.duration = duration ;
        this.language = language ;
        this.castSession = castSession;
        this.rating = rating ;
        this.episodeNumber = episodeNumber;
        this.seasonId = seasonId;
        this.progress = progress;
        this.serverName = serverName;
        this.serverId = serverId;
        this.startIndex = startIndex;
    }

    /**
     * Callback for stream quality selection, GOOD case
     */
    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> options, boolean select) {

        // With select set, playback is left to the chooser's item listener; without it, the option
        // at position is played at once.
        if (select) {
            if (options != null) {
                // in case of multiple quality available for this server, we display a quality selector dialog
                CharSequence[] qualities = new CharSequence[options.size()];
                for (int i = 0; i < options.size(); i++) {
                    qualities[i] = options.get(i).quality;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(owner.owner.context, R.style.MyAlertDialogTheme);
                builder.setTitle(owner.owner.context.getString(R.string.select_qualities));
                builder.setCancelable(true);

                // The constant "1" and every captured field are forwarded so the listener can
                // start playback for whichever item is tapped.
                builder.setItems(qualities, new CastPlayerDialogListener(this, castSession,media, options,sourceName, "1",quality, position,subtitleUrl,seasonNumber, posterUrl, backdropUrl, overview,releaseDate,genre,rating,duration, language,  episodeNumber,  seasonId, progress,serverName,serverId,startIndex));

                builder.show();
            } else {
               // handle null
                Toast.makeText(owner.owner.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {

            // Without select, the cast path reads options.get(position), so options must be
            // non-null and position in range there; a null or disconnected castSession takes the
            // local-player path instead.
            if (castSession != null && castSession.isConnected()) {
                // the cast session has an active connection
                owner.startCasting(media.getSourceGroups().get(0).getSources().get(0),castSession,options.get(position).url,media);

            } else {
                // theres no connection from Cast devices, so we try to find other alternatives to play the contenu
                final Dialog dialog = new Dialog(owner.owner.context);
                WindowManager.LayoutParams wlp = c_2.b(0, MiscUtils.createDialogWindow(dialog, 1, R.layout.dialog_bottom_stream, false));
                android.support.v4.media.a_2.e(dialog, wlp);
                // The sheet sits at the bottom and spans the full width and height.
                wlp.gravity = Gravity.BOTTOM;
                wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
                wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
                LinearLayout vlcLayout,mxPlayerLayout,easyPlexPlayerLayout,webCastLayout;
                vlcLayout = dialog.findViewById(R.id.vlc);
                mxPlayerLayout = dialog.findViewById(R.id.mxPlayer);
                easyPlexPlayerLayout = dialog.findViewById(R.id.easyplexPlayer);
                webCastLayout = dialog.findViewById(R.id.webCast);

                // The trailing ids pick branches inside each listener; these 2, 3 and 1 differ
                // from the ids EpisodeServerClickListener passes for the same buttons.
                vlcLayout.setOnClickListener(new DownloadOptionClickListener(this, options, media, dialog, 2));
                mxPlayerLayout.setOnClickListener(new DialogChoiceClickListener(this, options, media, dialog, 3));
                webCastLayout.setOnClickListener(new StreamOptionClickListener(this, options, media, dialog, 1));

                // The EasyPlex button gets the whole options list rather than one option, along
                // with this picker and every captured field.
                easyPlexPlayerLayout.setOnClickListener(new ArrayPlayClick( this,media ,sourceName,"1", quality, options, subtitleUrl,  seasonNumber,posterUrl,  backdropUrl,  overview,
                        releaseDate, genre,  rating,  duration,  language, episodeNumber, seasonId,  progress,  serverName, serverId, startIndex, dialog));

                dialog.show();
                dialog.getWindow().setAttributes(wlp);
                UiHelpers.showDialogWithClick(dialog, 4, dialog.findViewById(R.id.bt_close),wlp);

            }
        }
    }

    /**
     * Callback for stream quality selection, error case
     */
    @Override
    public void onError() {
        // A failed lookup only shows a short "Error" toast; no dialog opens and nothing is
        // retried.
        Toast.makeText(owner.owner.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
