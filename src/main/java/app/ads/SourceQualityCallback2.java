/*
 * Receives the quality list that DialogBuilder resolves for an anime item and turns it into
 * playback. When the picker is requested it lists the quality labels in a dialog and hands the
 * choice, with every stored field, to StreamChoiceClickListener. Otherwise it prefers a connected
 * cast session, then a player-choice sheet when the settings ask for one, and else starts the
 * built-in player directly. The constructor only copies its arguments into final fields so these
 * later callbacks can rebuild the playback request.
 */
package app.ads;

import android.app.Dialog;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.c_2;

import com.google.android.gms.cast.framework.CastSession;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import app.ads.FeaturedAdapter.AdsListener;
import stream.StreamItem;
import quality.QualityOption;
import app.extractor.DialogBuilder;
import seasons.EpisodeItem;
import app.media.MediaIntentBuilder;
import app.ui.listeners.DialogClickListener3;
import app.ui.listeners.MiscUtils;
import app.ui.listeners.ViewHelpers;

/**
 * SourceQualityCallback2
 * Handles quality callback for video playback with cast and player integration
 * Manages quality selection and playback initiation
 */
public class SourceQualityCallback2 implements DialogBuilder.QualityCallback {

  /**
   * Supplies the adapter's context, settings and genre name, and the mediaStream slot written
   * before the built-in player starts.
   */
  public final AdsListener owner;
  public final CastSession castSession;
  public final Media media;
  /**
   * In the built-in player branch this is the index into the first episode's links rather than a
   * season count, e.g. 2 reads the third link.
   */
  public final int season;
  public final String videoTitle;
  public final String episode;
  /**
   * Boxed, so episode number, runtime and year may be null; they are passed on unchanged.
   */
  public final Integer episode_number;
  public final String language;
  public final String server;
  public final String videoUrl;
  public final String referer;
  public final String subTitle;
  public final String thumb;
  public final String backdrop;
  public final Integer runtime;
  public final Integer year;
  public final float planet;

  /**
   * Constructor for SourceQualityCallback2
   * 
   * @param owner AdsListener instance
   * @param castSession CastSession for cast playback
   * @param media Media object
   * @param season Season number
   * @param type Media type (not stored)
   * @param videoTitle Video title
   * @param episode Episode information
   * @param episode_number Episode number
   * @param language Language information
   * @param server Server information
   * @param videoUrl Video URL
   * @param referer Referer information
   * @param subTitle Subtitle information
   * @param thumb Thumbnail URL
   * @param backdrop Backdrop/cover URL
   * @param runtime Runtime information
   * @param year Year information
   * @param planet Float value passed on to the player
   */
  public SourceQualityCallback2(AdsListener owner, CastSession castSession, Media media, int season, String type, String videoTitle, String episode, Integer episode_number, String language, String server, String videoUrl, String referer, String subTitle, String thumb, String backdrop, Integer runtime, Integer year, float planet) {
    // The type argument is not stored; every request built here passes the literal "anime"
    // instead.
    this.owner = owner;
    this.castSession = castSession;
    this.media = media;
    this.season = season;
    this.videoTitle = videoTitle;
    this.episode = episode;
    this.episode_number = episode_number;
    this.language = language;
    this.server = server;
    this.videoUrl = videoUrl;
    this.referer = referer;
    this.subTitle = subTitle;
    this.thumb = thumb;
    this.backdrop = backdrop;
    this.runtime = runtime;
    this.year = year;
    this.planet = planet;
  }

  @Override
  public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean showQualityPicker) {
    // The flag from the resolver decides between letting the user choose a quality and playing the
    // first entry at once.
    if (showQualityPicker) {
      if (qualities != null) {
        // Create quality selection dialog
        CharSequence[] qualityArray = new CharSequence[qualities.size()];
        // Labels keep list order, so the dialog item index the click listener receives equals the
        // index into qualities.
        for (int i = 0; i < qualities.size(); i++) {
          qualityArray[i] = qualities.get(i).label;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(owner.adapter.context, R.style.MyAlertDialogTheme);
        builder.setTitle(owner.adapter.context.getString(R.string.select_qualities));
        builder.setCancelable(true);

        // Set selection listener
        builder.setItems(qualityArray, new StreamChoiceClickListener(this, castSession, media, qualities, season, "anime", videoTitle, episode, episode_number, language, server, videoUrl, referer, subTitle, thumb, backdrop, runtime, year, planet));
        builder.show();
      } else {
        // A null list with the picker requested only shows a short "NULL" toast; nothing plays.
        Toast.makeText(owner.adapter.context, "NULL", Toast.LENGTH_SHORT).show();
      }
    } else {
      // Direct playback without quality picker
      if (castSession != null && castSession.isConnected()) {
        // Cast playback
        StreamItem streamItem = ((EpisodeItem) media.getSeasons().get(0)).getItems().get(0);
        // Cast wins over the player setting: with a connected session the first quality's URL is
        // sent with the first stream item of the first season, whatever the player choice is.
        owner.castEpisode(streamItem, castSession, qualities.get(0).url, media);

      } else if (owner.adapter.settingsManager.getSettings().getPlayerChoice() == 1) {
        // Let the user pick a player
        Dialog bottomSheet = new Dialog(owner.adapter.context);
        WindowManager.LayoutParams params = c_2.b(0,
            MiscUtils.createDialogWindow(bottomSheet, 1, R.layout.dialog_bottom_stream, false));
        android.support.v4.media.a_2.e(bottomSheet, params);
        // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the sheet fills the window anchored at
        // the bottom.
        params.gravity = 80;
        params.width = -1;
        params.height = -1;

        // Initialize player options
        LinearLayout vlcPlayer = bottomSheet.findViewById(R.id.vlc);
        LinearLayout mxPlayer = bottomSheet.findViewById(R.id.mxPlayer);
        LinearLayout easyplex = bottomSheet.findViewById(R.id.easyplexPlayer);
        LinearLayout webCast = bottomSheet.findViewById(R.id.webCast);

        // Set click listeners
        vlcPlayer.setOnClickListener(new DialogClickListener3(this, qualities, media, bottomSheet, 1));
        // Reached only when the player choice setting is 1; each row's listener receives this
        // callback, the quality list, the media and the sheet.
        mxPlayer.setOnClickListener(new DialogActionClickListener4(this, qualities, media, bottomSheet, 0));
        webCast.setOnClickListener(new MediaActionClickListener(this, qualities, media, bottomSheet, 0));
        // The built-in player row is handed every stored field, the sheet and the literal "anime"
        // type.
        easyplex.setOnClickListener(new PlayMediaWithSourceClickListener(this, media, season, "anime", videoTitle, qualities, episode, episode_number, language, server, videoUrl, referer, subTitle, thumb, backdrop, runtime, year, planet, bottomSheet));

        // Show dialog
        bottomSheet.show();
        bottomSheet.getWindow().setAttributes(params);
        ViewHelpers.showDialogWithClick(bottomSheet, 4, bottomSheet.findViewById(R.id.bt_close), params);

      } else {
        // Start the built-in player
        owner.adapter.mediaStream = MediaIntentBuilder.build(
            media.getId(),
            null,
            ((EpisodeItem) media.getSeasons().get(0)).getItems().get(0).getLinks().get(season).getServer(),
            "anime",
            videoTitle,
            qualities.get(0).url,
            episode,
            null,
            episode_number,
            language,
            server,
            videoUrl,
            referer,
            subTitle,
            null,
            thumb,
            media.getPosterPath(),
            ((EpisodeItem) media.getSeasons().get(0)).getItems().get(0).getLinks().get(season).getQuality(),
            null,
            null,
            backdrop,
            runtime,
            year,
            owner.adapter.genreName,
            media.getImdbExternalId(),
            planet,
            ((EpisodeItem) media.getSeasons().get(0)).getItems().get(0).getLinks().get(season).getStreamType(),
            ((EpisodeItem) media.getSeasons().get(0)).getItems().get(0).getLinks().get(season).getStreamKey(),
            ((EpisodeItem) media.getSeasons().get(0)).getItems().get(0).getLinks().get(season).getStreamKeyUrl()
        );

        // The request built above mixes the first quality's URL with the server, quality label and
        // stream key fields read from link number season of the first episode; mediaStream is
        // stored on the adapter first and the same object goes into the intent under
        // "easyplex_media_key", next to the media under "movie".
        Intent intent = new Intent(owner.adapter.context, EasyPlexMainPlayer.class);
        intent.putExtra("easyplex_media_key", owner.adapter.mediaStream);
        intent.putExtra("movie", media);
        owner.adapter.context.startActivity(intent);
      }
    }
  }

  @Override
  public void onError() {
    // Resolver failures only show a short "Error" toast; no fallback playback is tried.
    Toast.makeText(owner.adapter.context, "Error", Toast.LENGTH_SHORT).show();
  }
}
