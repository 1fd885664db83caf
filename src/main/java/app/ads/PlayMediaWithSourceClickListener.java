/*
 * Follows the same flow as the listener that takes a quality index, but has no index, so the
 * playable url is the first QualityOption in the list. It reads the StreamLink at sourceIndex from
 * the first stream of the first episode item and builds a media key with MediaIntentBuilder.build
 * from that link, the chosen url and the captured metadata. It stores the key on the shared outer
 * object, starts the player activity and hides the dialog.
 */
package app.ads;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import seasons.EpisodeItem;
import app.media.MediaIntentBuilder;
import quality.QualityOption;
import stream.StreamItem;
import streams.StreamLink;

public final class PlayMediaWithSourceClickListener implements View.OnClickListener {
  public final SourceQualityCallback2 host;
  public final Media media;
  public final int sourceIndex;
  public final String server;
  public final String link;
  public final ArrayList qualities;
  public final String label;
  public final Integer season;
  public final String episodeTitle;
  public final String overview;
  public final String poster;
  public final String backdrop;
  public final String year;
  public final String genre;
  public final String imdbId;
  public final Integer duration;
  public final Integer position;
  public final float rating;
  public final Dialog dialog;

  /**
   * When the click happens, qualities must hold at least one entry and sourceIndex must fall
   * within the first stream's link list; otherwise onClick throws IndexOutOfBoundsException.
   */
  public PlayMediaWithSourceClickListener(SourceQualityCallback2 host, Media media, int sourceIndex, String server, String link, ArrayList qualities, String label, Integer season, String episodeTitle, String overview, String poster, String backdrop, String year, String genre, String imdbId, Integer duration, Integer position, float rating, Dialog dialog) {
    this.host = host;
    this.media = media;
    this.sourceIndex = sourceIndex;
    this.server = server;
    this.link = link;
    this.qualities = qualities;
    this.label = label;
    this.season = season;
    this.episodeTitle = episodeTitle;
    this.overview = overview;
    this.poster = poster;
    this.backdrop = backdrop;
    this.year = year;
    this.genre = genre;
    this.imdbId = imdbId;
    this.duration = duration;
    this.position = position;
    this.rating = rating;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    // The locals mirror the captured fields, and the build call below reads from them.
    SourceQualityCallback2 tmp = this.host;
    final Media media = this.media;
    final int sourceIndex = this.sourceIndex;
    final String server = this.server;
    final String link = this.link;
    final ArrayList qualities = this.qualities;
    final String label = this.label;
    final Integer season = this.season;
    final String episodeTitle = this.episodeTitle;
    final String overview = this.overview;
    final String poster = this.poster;
    final String backdrop = this.backdrop;
    final String year = this.year;
    final String genre = this.genre;
    final String imdbId = this.imdbId;
    final Integer duration = this.duration;
    final Integer position = this.position;
    final float rating = this.rating;
    final Dialog dialog = this.dialog;
    // qualities.get(0) is the only quality read, so a list of three options still plays the first
    // one. The link at sourceIndex supplies the quality, url, language, server name and server id,
    // and it is looked up again for each of them.
    tmp.owner.outer.mediaKey = MediaIntentBuilder.build(media.getId(),
        null, ((StreamLink) ((StreamItem) (((EpisodeItem) media.getEpisodeItems().get(0)).getStreams().get(0))).getLinks().get(sourceIndex)).getQuality(), server, link, ((QualityOption) qualities.get(0)).url, label, null, season, episodeTitle, overview, poster, backdrop, year, null, genre, media.getReleaseDate(), ((StreamLink) ((StreamItem) (((EpisodeItem) media.getEpisodeItems().get(0)).getStreams().get(0))).getLinks().get(sourceIndex)).getUrl(), null, media.getImdbId(), imdbId, duration, position, tmp.owner.outer.trackingId, media.getVoteAverage(), rating, ((StreamLink) ((StreamItem) (((EpisodeItem) media.getEpisodeItems().get(0)).getStreams().get(0))).getLinks().get(sourceIndex)).getLanguage(), ((StreamLink) ((StreamItem) (((EpisodeItem) media.getEpisodeItems().get(0)).getStreams().get(0))).getLinks().get(sourceIndex)).getServerName(), ((StreamLink) ((StreamItem) (((EpisodeItem) media.getEpisodeItems().get(0)).getStreams().get(0))).getLinks().get(sourceIndex)).getServerId());
    Intent i = new Intent(tmp.owner.outer.context, EasyPlexMainPlayer.class);
    // The intent reads the key back from the outer object, which is the value just assigned, and
    // adds the Media as a second extra.
    i.putExtra("easyplex_media_key", tmp.owner.outer.mediaKey);
    i.putExtra("movie", media);
    tmp.owner.outer.context.startActivity(i);
    // hide keeps the dialog object instead of dismissing it.
    dialog.hide();
  }
}
