package app.ads;

import android.app.Dialog;
import android.view.View;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import app.ads.FeaturedAdapter.AdsListener.AdHostSink;
import quality.QualityOption;
import app.model.MediaItem2;
import app.vallevo.listeners.QualityPickerCallback;
import app.util.PlayerUtils;

/**
 * QualityClickListener
 * Handles quality option selection for video playback
 * Manages different quality selection scenarios
 */
public final class QualityClickListener implements View.OnClickListener {

  /**
   * owner and media are Object because their meaning depends on mode. The constructor used decides
   * which casts in onClick succeed.
   */
  public final Object owner;
  public final ArrayList<QualityOption> qualities;
  public final Object media;
  public final int position;
  public final Dialog dialog;
  public final int mode;

  @Override
  public final void onClick(View view) {
    switch (this.mode) {
      case 0: {
        SourceQualityListener listener = (SourceQualityListener) this.owner;
        ArrayList<QualityOption> qualityList = this.qualities;
        int itemPosition = this.position;
        LatestEpisodes episodes = (LatestEpisodes) this.media;
        Dialog dialogInstance = this.dialog;

        // In mode 0 and the default mode, position selects the quality to play and must be a valid
        // index into the list.
        PlayerUtils.playEpisodeLink(
            listener.owner.adapter.context,
            qualityList.get(itemPosition).url,
            episodes,
            listener.owner.adapter.settingsManager
        );
        // hide() leaves the dialog undismissed, so it can be shown again.
        dialogInstance.hide();
        break;
      }
      case 1: {
        AdHostSink adsListener = (AdHostSink) this.owner;
        ArrayList<QualityOption> qualityList = this.qualities;
        Media mediaData = (Media) this.media;
        int itemPosition = this.position;
        Dialog dialogInstance = this.dialog;

        // In mode 1, position only indexes the video list. The first quality is always the one
        // played.
        MediaItem2 videoItem = (MediaItem2) mediaData.getVideos().get(itemPosition);
        PlayerUtils.playMediaLink(
            adsListener.listener.adapter.context,
            qualityList.get(0).url,
            mediaData,
            adsListener.listener.adapter.settingsManager
        );
        dialogInstance.hide();
        break;
      }
      default: {
        QualityPickerCallback callback = (QualityPickerCallback) this.owner;
        ArrayList<QualityOption> qualityList = this.qualities;
        int itemPosition = this.position;
        LatestEpisodes episodeData = (LatestEpisodes) this.media;
        Dialog dialogInstance = this.dialog;

        PlayerUtils.playEpisodeLink(
            callback.activity,
            qualityList.get(itemPosition).url,
            episodeData,
            callback.activity.settingsManager
        );
        dialogInstance.hide();
        break;
      }
    }
  }

  /**
   * Constructor for QualityClickListener
   * 
   * @param owner The parent object (SourceQualityListener or QualityPickerCallback)
   * @param qualities List of available quality options
   * @param position Selected quality position
   * @param media Episodes data
   * @param dialog Dialog to dismiss after selection
   * @param mode Operation mode (0: source quality, default: picker quality)
   */
  public QualityClickListener(Object owner, ArrayList<QualityOption> qualities, int position, LatestEpisodes media, Dialog dialog, int mode) {
    // This constructor always types media as LatestEpisodes, so it fits mode 0 and the default
    // mode. Mode 1 needs the Media constructor below.
    this.mode = mode;
    this.owner = owner;
    this.qualities = qualities;
    this.media = media;
    this.position = position;
    this.dialog = dialog;
  }

  /**
   * Constructor for QualityClickListener in mode 1
   *
   * @param owner AdHostSink instance
   * @param qualities List of available quality options
   * @param media Media data
   * @param position Selected video position
   * @param dialog Dialog to dismiss after selection
   */
  public QualityClickListener(AdHostSink owner, ArrayList<QualityOption> qualities, Media media, int position, Dialog dialog) {
    // Mode is fixed at 1 so that the Media cast in onClick lines up.
    this.mode = 1;
    this.owner = owner;
    this.qualities = qualities;
    this.media = media;
    this.position = position;
    this.dialog = dialog;
  }
}
