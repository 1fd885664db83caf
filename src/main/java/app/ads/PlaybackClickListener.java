package app.ads;

import android.app.Dialog;
import android.view.View;

import com.fenlanex.data.local.entity.Media;

import java.util.ArrayList;

import app.ads.FeaturedAdapter.AdsListener;
import app.ads.FeaturedAdapter.AdsListener.AdHostSink;
import quality.QualityOption;

/**
 * PlaybackClickListener
 * Handles quality option selection for video playback
 * Manages quality selection and playback initiation
 */
public final class PlaybackClickListener implements View.OnClickListener {

  public final AdHostSink owner;
  public final Media media;
  public final ArrayList<QualityOption> qualities;
  public final int position;
  public final int season;
  public final Dialog dialog;

  /**
   * position indexes both URL and label, so the two always come from the same quality entry.
   * season is passed through unchanged to playStream.
   */
  @Override
  public final void onClick(View view) {
    // Extract parameters and initiate playback with selected quality
    AdHostSink adListener = this.owner;
    Media mediaData = this.media;
    ArrayList<QualityOption> qualityList = this.qualities;
    int itemPosition = this.position;
    int seasonNumber = this.season;
    Dialog dialogInstance = this.dialog;

    AdsListener.playStream(
        adListener.listener,
        mediaData,
        qualityList.get(itemPosition).url,
        qualityList.get(itemPosition).label,
        seasonNumber
    );
    // The dialog is hidden after playback is requested, not dismissed.
    dialogInstance.hide();
  }

  /**
   * Constructor for PlaybackClickListener
   * 
   * @param owner AdHostSink instance
   * @param media Media data
   * @param qualities List of available quality options
   * @param position Selected quality position
   * @param season Season number
   * @param dialog Dialog to dismiss after selection
   */
  public PlaybackClickListener(AdHostSink owner, Media media, ArrayList<QualityOption> qualities, int position, int season, Dialog dialog) {
    this.owner = owner;
    this.media = media;
    this.qualities = qualities;
    this.position = position;
    this.season = season;
    this.dialog = dialog;
  }
}
