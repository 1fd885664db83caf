/*
 * Receives the qualities resolved for a latest-episodes entry and either shows a picker dialog,
 * whose choice goes to PlaybackChoiceListener in mode 0, or passes the first quality's URL
 * straight to the owner's startStream. Failures, and a null list when the picker is requested,
 * only produce a toast.
 */
package app.ads;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.fenlanex.R;
import com.fenlanex.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import app.ads.EpisodeListAdapter.EpisodeOptionsHandler;
import quality.QualityOption;
import app.extractor.DialogBuilder;
import timber.log.Timber;

/**
 * SourceQualityListener
 * Handles quality selection callback for video playback
 * Manages quality selection and playback initiation
 */
public class SourceQualityListener implements DialogBuilder.QualityCallback {

  public final EpisodeOptionsHandler owner;
  public final LatestEpisodes episodes;

  /**
   * Constructor for SourceQualityListener
   * 
   * @param owner EpisodeOptionsHandler instance
   * @param episodes Episodes data for playback
   */
  public SourceQualityListener(EpisodeOptionsHandler owner, LatestEpisodes episodes) {
    this.owner = owner;
    this.episodes = episodes;
  }

  @Override
  public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean showQualityPicker) {
    if (showQualityPicker) {
      if (qualities != null) {
        // Create quality selection dialog
        CharSequence[] qualityArray = new CharSequence[qualities.size()];
        // Dialog item indices match list indices, so the listener can look up the chosen entry by
        // position.
        for (int i = 0; i < qualities.size(); i++) {
          qualityArray[i] = qualities.get(i).label;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(owner.adapter.context, R.style.MyAlertDialogTheme);
        // The title is a fixed English string, not a string resource as in the anime quality
        // callback.
        builder.setTitle("Select Source Quality");
        builder.setCancelable(true);

        // Set selection listener
        builder.setItems(qualityArray, new PlaybackChoiceListener(this, qualities, episodes, 0));
        builder.show();
      } else {
        Toast.makeText(owner.adapter.context, "NULL", Toast.LENGTH_SHORT).show();
      }
    } else {
      // Auto-play with first quality option
      owner.startStream(episodes, qualities.get(0).url, 0);
      
      // Playback starts before the URL is logged at debug level; this direct path expects at least
      // one entry in qualities.
      String message = "URL IS :" + qualities.get(0).url;
      Timber.d(message, new Object[0]);
    }
  }

  @Override
  public void onError() {
    Toast.makeText(owner.adapter.context, "Error", Toast.LENGTH_SHORT).show();
  }
}
