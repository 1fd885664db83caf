/*
 * Receives the quality list that the extractor's DialogBuilder produces for one media source, and
 * either lets the user pick a quality or starts playback directly. The constructor captures the
 * stream metadata. When showChooser is set, onQualitiesLoaded builds an AlertDialog whose item
 * clicks go to a QualityClickListener that gets this metadata and the option list. Without it,
 * onQualitiesLoaded builds a playback model from the first option, stores it on the host
 * AdController and starts the player activity. All UI reaches its context through
 * owner.handler.host.
 */
package app.ads.callbacks;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.ads.callbacks.AdController.AdRequestHandler.PlayerSourceHolder;

import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import app.media.MediaIntentBuilder;
import app.extractor.DialogBuilder;
import quality.QualityOption;

public class QualityChoiceListener
        implements DialogBuilder.QualityCallback{

    /**
     * Supplies the media being played and, through handler.host, the controller whose context and
     * playbackModel field this listener uses.
     */
    public final PlayerSourceHolder owner;

    public final String title;

    public final String slug;

    public final String url;

    public final Integer season;

    public final String episode;
    public final String quality;
    public final String server;
    public final String language;
    public final String subtitle;
    public final String poster;
    public final int year;
    public final String imdbId;
    public final Integer duration;
    public final Integer tmdbId;
    public final float rating;
    public final String genre;
    public final String plot;
    public final int runtime;

    /**
     * Copies the metadata that both branches of onQualitiesLoaded pass on to the next step.
     */
    public QualityChoiceListener(
            PlayerSourceHolder owner,
            String title,
            String extra,
            String slug,
            String url,
            Integer season,
            String episode,
            String quality,
            String server,
            String language,
            String subtitle,
            String poster,
            int year,
            String imdbId,
            Integer duration,
            Integer tmdbId,
            float rating,
            String genre,
            String plot,
            int runtime) {
        this.owner = owner;
        this.title = title;
        this.slug = slug;
        this.url = url;
        this.season = season;
        this.episode = episode;
        this.quality = quality;
        this.server = server;
        this.language = language;
        this.subtitle = subtitle;
        this.poster = poster;
        this.year = year;
        this.imdbId = imdbId;
        this.duration = duration;
        this.tmdbId = tmdbId;
        this.rating = rating;
        this.genre = genre;
        this.plot = plot;
        this.runtime = runtime;
    }

    @Override
    public void onQualitiesLoaded(
            ArrayList<QualityOption> qualityOptions,
            boolean showChooser) {
        // Decides between asking the user and playing the first option with no dialog at all.
        if (showChooser) {
            if (qualityOptions != null) {
                // Labels are copied in list order, so the index a dialog click reports matches the
                // same option's position in qualityOptions; with three options, the labels fill
                // slots 0, 1 and 2 and a tap on the second row reports index 1.
                final CharSequence[] qualities = new CharSequence[qualityOptions.size()];
                for (int i = 0; i < qualityOptions.size(); i++) {
                    qualities[i] = qualityOptions.get(i).label;
                }

                AlertDialog.Builder dialogBuilder =


                        new AlertDialog.Builder(
                                owner.handler.host.context,
                                R.style.MyAlertDialogTheme);
                dialogBuilder.setTitle(owner.handler.
                        host.
                        context.
                        getString(R.string.select_qualities));
                // Being cancelable, backing out closes the dialog without calling the click
                // listener, so nothing plays.
                dialogBuilder.setCancelable(true);

                // Metadata is copied into locals only to be handed on; the click listener receives
                // the full option list alongside the labels.
                Media media = this.owner.
                        media;

                String title2 = title;
                String slug2 = slug;
                String url2 = url;

                Integer season2 = this.season;
                String episode2 = this.episode;
                String quality2 = this.quality;
                String server2 = this.server;
                String language2 = this.language;
                String subtitle2 = this.subtitle;
                String poster2 = this.poster;
                int year2 = this.year;
                String imdb = this.imdbId;
                Integer duration2 = this.duration;
                Integer tmdb = this.tmdbId;

                // The type label passed on is the fixed string "anime", the same value the direct
                // playback branch uses.
                QualityClickListener listener =
                        new QualityClickListener(
                                this,
                                media,
                                title2,
                                "anime",
                                slug2,
                                qualityOptions,
                                url2,
                                season2,
                                episode2,
                                quality2,
                                server2,
                                language2,
                                subtitle2,
                                poster2,
                                year2,
                                imdb,
                                duration2,
                                tmdb,
                                rating,
                                genre,
                                plot,
                                runtime);
                dialogBuilder.setItems(qualities, listener);
                dialogBuilder.show();
            } else {
                // A null list while showChooser is set shows a short toast and neither opens a
                // dialog nor starts playback.
                Toast.makeText(owner.handler.host.context, "NULL", Toast.LENGTH_SHORT).show();
            }

        } else {

            PlayerSourceHolder holder = owner;
            AdController _controller = holder.handler.host;

            // The id and TMDB id string come from the holder's media, while the remaining metadata
            // comes from this listener's fields.
            String id = holder.media.getId();
            String title2 = this.title;
            String slug2 = this.slug;
            // Only the first option's url becomes the stream source, so the list's order decides
            // what plays; with options A then B, A's url plays.
            String src2 = qualityOptions.get(0).url;
            String sub = this.url;
            Integer season = this.season;
            String ep = this.episode;
            String quality = this.quality;
            String server = this.server;
            String langIsoClient = this.language;
            String subtitle = this.subtitle;
            String tmdbId = holder.media.getTmdbId();

            String poster = this.poster;
            int year = this.year;
            String imdb = this.imdbId;
            // Unboxing these Integer fields into int throws NullPointerException if either is
            // null, before any playback model is built.
            int duration = this.duration;
            int tmdb = this.tmdbId;
            PlayerSourceHolder source = owner;

            // The model is stored on the host controller first, and the call below reads it back
            // from that same field.
            _controller.playbackModel =
                    MediaIntentBuilder.create(
                            id,
                            null,
                            title2,
                            "anime",
                            slug2,
                            src2,
                            sub,
                            null,
                            season,
                            ep,
                            quality,
                            server,
                            langIsoClient,
                            subtitle,
                            null,
                            poster,
                            tmdbId,
                            year,
                            null,
                            null,
                            imdb,
                            duration,
                            tmdb,
                            source.handler.host.playerExtra,
                            source.media.getMediaExtra(),
                            rating,
                            genre,
                            plot,
                            runtime);


            // Throws ClassCastException unless the host controller's context is the player
            // activity.
            AdController host = owner.handler.host;
            ((EasyPlexMainPlayer)host.context).startPlayback( host.playbackModel);



        }
    }

    /**
     * An extraction failure only shows a short toast; no dialog opens and playback does not start.
     */
    @Override
    public void onError() {
        Toast.makeText(owner.handler.host.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
