/*
 * Reacts to a tap in a list dialog of qualities, where the tapped position i indexes the qualities
 * list, with three behaviours chosen by mode. Mode 0 opens a full-screen bottom dialog of four
 * player options, and each option's listener gets the same qualities, episode, i and dialog. Mode
 * 1, which the second constructor sets, queues a download of the chosen url through the host's
 * view holder. Any other mode builds a link request from the player activity's cast provider with
 * the chosen url, then starts playback in that activity and makes its navigation visible.
 */
package app.ads;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.fenlanex.R;
import com.fenlanex.data.model.episode.LatestEpisodes;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

import app.ads.callbacks.LinkAdapter;
import app.ads.callbacks.QualityListCallback;
import player.CastMediaProvider;
import app.model.MediaItem2;
import app.media.MediaIntentBuilder;
import quality.QualityOption;
import ui.download.QualityPickCallback;

import java.util.ArrayList;
import java.util.Objects;
import app.ui.listeners.DismissClickListener2;

public final class PlaybackChoiceListener implements android.content.DialogInterface.OnClickListener {
  public final Object host;
  public final ArrayList qualities;
  public final Object episode;
  public final int mode;

  public PlaybackChoiceListener(Object host, ArrayList qualities, Object episode, int mode) {
    this.mode = mode;
    this.host = host;
    this.qualities = qualities;
    this.episode = episode;
  }

  /**
   * Sets mode 1, so a click takes the download branch.
   */
  public PlaybackChoiceListener(QualityPickCallback host, MediaItem2 episode, ArrayList qualities) {
    this.mode = 1;
    this.host = host;
    this.episode = episode;
    this.qualities = qualities;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    switch(mode) {
      case 0: {
        DialogHost2 tmp = (DialogHost2) host;
        ArrayList qualities = this.qualities;
        LatestEpisodes episode = (LatestEpisodes) this.episode;
        Objects.requireNonNull(tmp);
        Dialog dialog = new Dialog(tmp.owner.outer.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_bottom_stream);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // wlp starts as a copy of the window's current attributes. Bottom gravity and match-parent
        // width and height then make the dialog fill the screen from the bottom.
        WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
        wlp.copyFrom(dialog.getWindow().getAttributes());
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        LinearLayout vlc = dialog.findViewById(R.id.vlc);
        LinearLayout mxPlayer = dialog.findViewById(R.id.mxPlayer);
        LinearLayout exoPlayer = dialog.findViewById(R.id.easyplexPlayer);
        LinearLayout chromecast = dialog.findViewById(R.id.webCast);
        // All four rows receive the same qualities, index i, episode and dialog, but each uses its
        // own listener class. The first row's OptionClickListener with kind 0 starts the episode
        // link and hides the dialog.
        vlc.setOnClickListener(new OptionClickListener(tmp, qualities, i, episode, dialog, 0));
        mxPlayer.setOnClickListener(new DialogOptionClickListener3(tmp, qualities, i, episode, dialog, 1));
        chromecast.setOnClickListener(new QualityClickListener(tmp, qualities, i, episode, dialog, 0));
        exoPlayer.setOnClickListener(new EpisodeStreamClickListener(tmp, episode, qualities, i, dialog, 1));
        // setAttributes is called after each show. The pair runs again after the close button is
        // wired to DismissClickListener2 with 2.
        dialog.show();
        dialog.getWindow().setAttributes(wlp);
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener2(dialog, 2));
        dialog.show();
        dialog.getWindow().setAttributes(wlp);
        break;
      }
      case 1: {
        QualityPickCallback tmp = (QualityPickCallback) host;
        MediaItem2 episode = (MediaItem2) this.episode;
        ArrayList qualities = this.qualities;
        // i selects the quality whose url is added as a download for this MediaItem2.
        tmp.viewHolder.addDownload(episode, ((QualityOption) qualities.get(i)).url);
        break;
      }
      // The default branch covers every mode other than 0 and 1, including any other value passed
      // to the first constructor.
      default: {
        QualityListCallback tmp = (QualityListCallback) host;
        ArrayList qualities = this.qualities;
        MediaItem2 episode = (MediaItem2) this.episode;
        // Every value in the new request comes from the cast provider of the player activity
        // behind the outer context, except the chosen quality url and episode.getHls(). That
        // context must be the player activity, or the cast throws ClassCastException.
        String title = ((CastMediaProvider) ((EasyPlexMainPlayer) tmp.owner.outer.context).getCastProvider()).getTitle();
        String posterUrl = ((CastMediaProvider) ((EasyPlexMainPlayer) tmp.owner.outer.context).getCastProvider()).getPosterUrl();
        String releaseYear = ((CastMediaProvider) ((EasyPlexMainPlayer) tmp.owner.outer.context).getCastProvider()).getReleaseYear();
        String backdropUrl = ((CastMediaProvider) ((EasyPlexMainPlayer) tmp.owner.outer.context).getCastProvider()).getBackdropUrl();
        String rating = String.valueOf(((CastMediaProvider) ((EasyPlexMainPlayer) tmp.owner.outer.context).getCastProvider()).getRating());
        String genre = ((CastMediaProvider) ((EasyPlexMainPlayer) tmp.owner.outer.context).getCastProvider()).getGenre();
        // The request is stored on the shared outer object first, and the lines after this read it
        // back from there to start playback.
        tmp.owner.outer.linkRequest = MediaIntentBuilder.build(((CastMediaProvider) ((EasyPlexMainPlayer) tmp.owner.outer.context).getCastProvider()).getMediaId(), ((CastMediaProvider) ((EasyPlexMainPlayer) tmp.owner.outer.context).getCastProvider()).getSubId(),
            ((CastMediaProvider) ((EasyPlexMainPlayer) tmp.owner.outer.context).getCastProvider()).getServerName(), releaseYear, title, ((QualityOption) qualities.get(i)).url, backdropUrl, null,
            ((CastMediaProvider) ((EasyPlexMainPlayer) tmp.owner.outer.context).getCastProvider()).getEpisodeNumber(), ((CastMediaProvider) ((EasyPlexMainPlayer) tmp.owner.outer.context).getCastProvider()).getSeasonId(),
            ((CastMediaProvider) ((EasyPlexMainPlayer) tmp.owner.outer.context).getCastProvider()).getEpisodeTmdb(), ((CastMediaProvider) ((EasyPlexMainPlayer) tmp.owner.outer.context).getCastProvider()).getEpisodeOverview(),
            ((CastMediaProvider) ((EasyPlexMainPlayer) tmp.owner.outer.context).getCastProvider()).getEpisodeName(), ((CastMediaProvider) ((EasyPlexMainPlayer) tmp.owner.outer.context).getCastProvider()).getSeasonNumber(),
            ((CastMediaProvider) ((EasyPlexMainPlayer) tmp.owner.outer.context).getCastProvider()).episodePosition.get(), ((CastMediaProvider) ((EasyPlexMainPlayer) tmp.owner.outer.context).getCastProvider()).getEpisodeId(),
            ((CastMediaProvider) ((EasyPlexMainPlayer) tmp.owner.outer.context).getCastProvider()).getDuration(), episode.getHls(), null, ((CastMediaProvider) ((EasyPlexMainPlayer) tmp.owner.outer.context).getCastProvider()).getProgress(), posterUrl,
            ((CastMediaProvider) ((EasyPlexMainPlayer) tmp.owner.outer.context).getCastProvider()).bottomSheetBehavior.get(),
            ((CastMediaProvider) ((EasyPlexMainPlayer) tmp.owner.outer.context).getCastProvider()).bottomSheetDialog.get(), genre,
            ((CastMediaProvider) ((EasyPlexMainPlayer) tmp.owner.outer.context).getCastProvider()).getSerieName(), rating,
            ((CastMediaProvider) ((EasyPlexMainPlayer) tmp.owner.outer.context).getCastProvider()).getDrmUuid(), ((CastMediaProvider) ((EasyPlexMainPlayer) tmp.owner.outer.context).getCastProvider()).getDrmLicense(),
            ((CastMediaProvider) ((EasyPlexMainPlayer) tmp.owner.outer.context).getCastProvider()).getDrm());
        LinkAdapter linkAdapter = tmp.owner.outer;
        ((EasyPlexMainPlayer) linkAdapter.context).startPlayback(linkAdapter.linkRequest);
        ((EasyPlexMainPlayer) tmp.owner.outer.presenter).setNavigationVisible(true);
        break;
      }
    }
  }
}
