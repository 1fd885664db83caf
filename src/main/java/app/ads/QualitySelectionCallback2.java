/*
 * Handles the qualities resolved for a latest-episode entry. When the flag is true, it shows a
 * titled list of the quality labels and passes a tap to CastSessionClickListener. When the flag is
 * false, it plays the first quality in one of three ways: by casting if a connected cast session
 * exists, through a four-option bottom dialog if the preferred player choice is 1, or otherwise
 * through the host's playEpisode. onError only shows a short toast.
 */
package app.ads;

import android.app.Dialog;
import android.support.v4.media.c_2;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.cast.framework.CastSession;
import com.fenlanex.R;
import com.fenlanex.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import app.extractor.DialogBuilder;
import quality.QualityOption;
import app.ui.listeners.ActionClickListener3;
import app.ui.listeners.DialogActionClickListener;
import app.ui.listeners.DialogChoiceClickListener;
import app.ui.listeners.DialogHelpers;
import app.ui.listeners.MiscUtils;
import app.ui.listeners.StreamOptionClickListener;
import androidx.appcompat.app.AlertDialog;

public class QualitySelectionCallback2 implements DialogBuilder.QualityCallback {
  public final LatestEpisodesAdapter.EpisodeAdListener host;
  public final LatestEpisodes episodes;

  public QualitySelectionCallback2(LatestEpisodesAdapter.EpisodeAdListener host, LatestEpisodes episodes) {
    this.host = host;
    this.episodes = episodes;
  }

  @Override
  public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean b) {
    // When the flag is set and the list is null, a NULL toast appears instead of a dialog.
    if (b) {
      if (qualities != null) {
        // array holds one label per quality in list order, so the picked position equals the index
        // into qualities; for example, three qualities give positions 0 to 2.
        CharSequence[] array = new CharSequence[qualities.size()];
        for (int i = 0; i < qualities.size(); i++) {
          array[i] = ((QualityOption) qualities.get(i)).label;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this.host.outer.context, R.style.MyAlertDialogTheme);
        builder.setTitle(this.host.outer.context.getString(R.string.select_qualities));
        builder.setCancelable(true);
        CastSessionClickListener listener = new CastSessionClickListener(this, this.episodes, qualities);
        builder.setItems(array, listener);
        builder.show();
      } else {
        Toast.makeText(this.host.outer.context, "NULL", Toast.LENGTH_SHORT).show();
      }
    } else {
      // Casting comes first: a connected session casts the first quality's url and returns before
      // the player preference is read.
      CastSession castSession = c_2.a(this.host.outer.context);
      if (castSession != null && castSession.isConnected()) {
        LatestEpisodesAdapter.EpisodeAdListener.startCast(this.host, this.episodes, castSession, qualities.get(0).url);
        return;
      }
      // A player choice of 1 offers the four player options. Any other value plays
      // qualities.get(0).url in the host directly, with 0 as the last argument.
      if (this.host.outer.prefsHolder.getPrefs().getPlayerChoice() == 1) {
        Dialog dialog = new Dialog(this.host.outer.context);
        WindowManager.LayoutParams layoutParams = androidx.appcompat.widget.c_2.b(0,
            MiscUtils.createDialogWindow(dialog, 1, R.layout.dialog_bottom_stream, false));
        android.support.v4.media.a_2.e(dialog, layoutParams);
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        LinearLayout vlc = dialog.findViewById(R.id.vlc);
        LinearLayout mxPlayer = dialog.findViewById(R.id.mxPlayer);
        LinearLayout exoPlayer = dialog.findViewById(R.id.easyplexPlayer);
        LinearLayout chromecast = dialog.findViewById(R.id.webCast);

        // Each row listener gets this callback, the qualities, the episode and the dialog, plus
        // its own trailing int.
        vlc.setOnClickListener(new DialogChoiceClickListener(this, qualities, this.episodes, dialog, 4));
        mxPlayer.setOnClickListener(new StreamOptionClickListener(this, qualities, this.episodes, dialog, 3));
        chromecast.setOnClickListener(new ActionClickListener3(this, qualities, this.episodes, dialog, 2));
        exoPlayer.setOnClickListener(new DialogActionClickListener(this, this.episodes, qualities, dialog, 3));
        dialog.show();
        // The layout params are applied after show, and showDialogWithClick then gets the close
        // button and the same params.
        dialog.getWindow().setAttributes(layoutParams);
        DialogHelpers.showDialogWithClick(dialog, 4, dialog.findViewById(R.id.bt_close), layoutParams);
      } else {
        this.host.playEpisode(this.episodes, qualities.get(0).url, 0);
      }
    }
  }

  @Override
  public void onError() {
    Toast.makeText(this.host.outer.context, "Error", Toast.LENGTH_SHORT).show();
  }
}
