/*
 * Handles a tap in a list dialog of stream choices, where the tapped item index picks a link or a
 * quality. Mode 0 serves latest-episode entries: it records the link's header and user agent in
 * shared static fields, then opens an embed screen, resolves the link through DialogBuilder, casts
 * it, or shows a sheet of external and built-in players. Any other mode serves media with a
 * quality list: it casts the chosen quality when a session is connected, otherwise asks the owning
 * activity to show its stream dialog. Owner and data are held as Object and cast according to
 * mode.
 */
package app.ads;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.episode.LatestEpisodes;
import com.fenlanex.data.model.genres.Genre;
import com.fenlanex.ui.player.activities.EmbedActivity;

import java.util.ArrayList;

import app.ads.LatestEpisodesAdapter.EpisodeAdListener;
import app.ads.LatestEpisodesAdapter.EpisodeAdListener.EpisodeAdHandler;
import quality.QualityOption;
import app.extractor.DialogBuilder;
import app.model.MediaItem2;
import app.chooser.DownloadOptionClickListener;
import app.clicks.ClickHandler;
import app.clicks.OnClickRouter;
import app.home.model.HomeData;
import ads.callbacks.QualitySelectionCallback2;
import app.ui.listeners.ActionClickListener2;
import app.ui.listeners.AllDismissClickListener;
import app.ui.listeners.DialogActionClickListener;
import app.ui.listeners.ItemActionClickListener2;
import app.ui.listeners.StreamOptionClickListener;
import app.util.AppConstants;
import app.util.PlayerUtils;

/**
 * StreamSourceClickListener
 * Handles click events for stream sources in episode lists
 * Manages stream selection and playback initiation
 */
public final class StreamSourceClickListener implements DialogInterface.OnClickListener {

  /**
   * The data fields are untyped; their real types depend on mode, and a mismatched pairing fails
   * with ClassCastException only when an item is tapped.
   */
  public final Object owner;
  public final Object sources;
  public final Object episodes;
  /**
   * Fixed at construction, unlike the tapped index: mode 0 forwards it to the built-in player row,
   * the other mode uses it to pick the video from the media's list.
   */
  public final int position;
  public final int mode;

  /**
   * index is the dialog item the user tapped; mode 0 uses it to pick a link of the first episode
   * in the home data, e.g. index 1 selects the second link, and the other mode uses it to pick a
   * quality.
   */
  @Override
  public final void onClick(DialogInterface dialogInterface, int index) {
    switch (this.mode) {
      case 0: {
        EpisodeAdHandler adHandler = (EpisodeAdHandler) this.owner;
        HomeData categoryData = (HomeData) this.sources;
        LatestEpisodes episodeData = (LatestEpisodes) this.episodes;
        int itemPosition = this.position;

        // Remember the selected link's playback options
        if (categoryData.getEpisodes().get(0).getLinks().get(index).getHeader() != null && !categoryData.getEpisodes().get(0).getLinks().get(index).getHeader().isEmpty()) {
          // Only non-empty values are written, so a link without a header leaves whatever an
          // earlier selection stored in the shared static field; the user agent below follows the
          // same rule.
          AppConstants.streamHeader = categoryData.getEpisodes().get(0).getLinks().get(index).getHeader();
        }

        if (categoryData.getEpisodes().get(0).getLinks().get(index).getUserAgent() != null && !categoryData.getEpisodes().get(0).getLinks().get(index).getUserAgent().isEmpty()) {
          AppConstants.streamUserAgent = categoryData.getEpisodes().get(0).getLinks().get(index).getUserAgent();
        }

        // Keep the name of the last genre
        for (Genre category : episodeData.getGenres()) {
          // Each genre overwrites the previous one, so the adapter ends with the last genre's
          // name; an empty genre list leaves the earlier name in place.
          adHandler.listener.adapter.genreName = category.getName();
        }

        // Handle different stream types
        if (categoryData.getEpisodes().get(0).getLinks().get(index).getEmbed() == 1) {
          // Embedded video player
          EpisodeAdListener listener = adHandler.listener;
          // Embed is tested before extractable, so a link with both flags set to 1 opens the embed
          // screen and is never resolved.
          String videoUrl = categoryData.getEpisodes().get(0).getLinks().get(index).getLink();
          Intent intent = new Intent(listener.adapter.context, EmbedActivity.class);
          intent.putExtra("link", videoUrl);
          listener.adapter.context.startActivity(intent);
        } else if (categoryData.getEpisodes().get(0).getLinks().get(index).getExtractable() == 1) {
          // Resolve the link before playing
          EpisodeAdListener listener = adHandler.listener;
          String streamUrl = categoryData.getEpisodes().get(0).getLinks().get(index).getLink();
          // The extractor key and base URL are static on DialogBuilder and shared by every
          // instance; a blank key in settings leaves the previous key unchanged.
          DialogBuilder launcher = new DialogBuilder(listener.adapter.context);
          if (listener.adapter.settingsManager.getSettings().getExtractorKey() != null
              && !listener.adapter.settingsManager.getSettings().getExtractorKey().isEmpty()) {
            DialogBuilder.extractorKey = listener.adapter.settingsManager.getSettings().getExtractorKey();
          }
          DialogBuilder.baseUrl = AppConstants.BASE_URL;
          // The callback is attached before resolve() is called, so the qualities resolved for
          // this episode go to EpisodeQualityCallback.
          launcher.callback = new EpisodeQualityCallback(listener, episodeData);
          launcher.resolve(streamUrl);
        } else {
          // Handle cast and external players
          CastSession castSession = CastContext.getSharedInstance(adHandler.listener.adapter.context)
              .getSessionManager()
              .getCurrentCastSession();

          // Reached when neither flag is 1; a connected cast session takes the raw link without
          // showing any player choice.
          if (castSession != null && castSession.isConnected()) {
            // Cast to connected device
            EpisodeAdListener.startCasting(
                adHandler.listener,
                episodeData,
                castSession,
                categoryData.getEpisodes().get(0).getLinks().get(index).getLink()
            );
          } else {
            // Show player options dialog
            EpisodeAdListener listener = adHandler.listener;
            String streamUrl = categoryData.getEpisodes().get(0).getLinks().get(index).getLink();
            Dialog dialog = new Dialog(listener.adapter.context);
            // 1 is Window.FEATURE_NO_TITLE and the transparent ColorDrawable removes the default
            // dialog background; setCancelable(false) keeps back presses and outside taps from
            // closing the sheet.
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.dialog_bottom_stream);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(dialog.getWindow().getAttributes());
            // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT for both dimensions.
            params.gravity = 80;
            params.width = -1;
            params.height = -1;

            LinearLayout vlcPlayer = dialog.findViewById(R.id.vlc);
            LinearLayout mxPlayer = dialog.findViewById(R.id.mxPlayer);
            LinearLayout easyplexPlayer = dialog.findViewById(R.id.easyplexPlayer);
            LinearLayout webCast = dialog.findViewById(R.id.webCast);
            LinearLayout localCast = dialog.findViewById(R.id.localcast);
            LinearLayout installVlc = dialog.findViewById(R.id.installVLC);
            LinearLayout installMxPlayer = dialog.findViewById(R.id.installMXPLAYER);
            LinearLayout installWebCast = dialog.findViewById(R.id.installWebVCast);
            LinearLayout installLocalCast = dialog.findViewById(R.id.installLC);

            // Check which external players are installed
            boolean hasMxPlayer = PlayerUtils.isPackageInstalled("com.mxtech.videoplayer.ad", listener.adapter.context.getPackageManager());
            boolean hasMxPlayerPro = PlayerUtils.isPackageInstalled("com.mxtech.videoplayer.pro", listener.adapter.context.getPackageManager());
            boolean hasVlc = PlayerUtils.isPackageInstalled("org.videolan.vlc", listener.adapter.context.getPackageManager());
            boolean hasWebVideoCaster = PlayerUtils.isPackageInstalled("com.instantbits.cast.webvideo", listener.adapter.context.getPackageManager());
            boolean hasLocalCast = PlayerUtils.isPackageInstalled("de.stefanpledl.localcast", listener.adapter.context.getPackageManager());

            // 0 is View.VISIBLE. Each player shows either its launch row or its install row, never
            // both. A row not made visible here keeps the visibility set in the layout.
            // 8 is View.GONE: the launch row whose install row shows is hidden.
            if (hasVlc) {
              vlcPlayer.setVisibility(0);
              vlcPlayer.setOnClickListener(new DownloadOptionClickListener(listener, streamUrl, episodeData, dialog, 3));
            } else {
              installVlc.setVisibility(0);
              vlcPlayer.setVisibility(8);
              installVlc.setOnClickListener(new DialogClickListener(listener, dialog, 1));
            }
            // Either of the two package checks is enough to show the launch row; both values are
            // already computed, so the non-short-circuit | changes nothing.
            if (hasMxPlayer | hasMxPlayerPro) {
              mxPlayer.setVisibility(0);
              mxPlayer.setOnClickListener(new StreamOptionClickListener(listener, streamUrl, episodeData, dialog, 2));
            } else {
              installMxPlayer.setVisibility(0);
              mxPlayer.setVisibility(8);
              installMxPlayer.setOnClickListener(new ActionClickListener2(listener, dialog, 5));
            }
            if (hasWebVideoCaster) {
              webCast.setVisibility(0);
              webCast.setOnClickListener(new DialogActionClickListener(listener, streamUrl, episodeData, dialog));
            } else {
              installWebCast.setVisibility(0);
              webCast.setVisibility(8);
              installWebCast.setOnClickListener(new ClickHandler(listener, dialog, 6));
            }
            // In this pair the else branch only reveals the install row; the launch row keeps the
            // visibility set in the layout.
            if (hasLocalCast) {
              localCast.setVisibility(0);
              localCast.setOnClickListener(new DialogActionClickListener4(listener, streamUrl, episodeData, dialog, 1));
            } else {
              installLocalCast.setVisibility(0);
              installLocalCast.setOnClickListener(new OnClickRouter(listener, dialog, 6));
            }
            // The built-in player row is wired regardless of installed packages and receives the
            // fixed position along with the link.
            easyplexPlayer.setOnClickListener(new ItemActionClickListener2(listener, episodeData, streamUrl, itemPosition, dialog, 3));

            dialog.show();
            dialog.getWindow().setAttributes(params);
            dialog.findViewById(R.id.bt_close).setOnClickListener(new AllDismissClickListener(dialog, 5));
            dialog.show();
            dialog.getWindow().setAttributes(params);
          }
        }
        break;
      }
      default: {
        // In this mode sources must be a Media and episodes a list of QualityOption; the cast to
        // the generic list is unchecked.
        QualitySelectionCallback2 callback = (QualitySelectionCallback2) this.owner;
        Media mediaData = (Media) this.sources;
        ArrayList<QualityOption> qualityOptions = (ArrayList<QualityOption>) this.episodes;
        int itemPosition = this.position;

        // Handle quality selection for different scenarios
        Session currentSession = callback.activity.castSession;

        // A connected cast session receives the chosen quality's label and URL directly; otherwise
        // the activity's stream dialog gets that URL and the video at the fixed position, e.g.
        // position 0 with index 2 plays the first video using the third quality.
        if (currentSession != null && currentSession.isConnected()) {
          PlayerUtils.startCasting(callback.activity, mediaData, qualityOptions.get(index).label, qualityOptions.get(index).url, null);
        } else {
          // Stream dialog mode
          callback.activity.showStreamDialog(
              mediaData,
              itemPosition,
              qualityOptions.get(index).url,
              (MediaItem2) mediaData.getVideos().get(itemPosition)
          );
        }
        break;
      }
    }
  }

  /**
   * Constructor for StreamSourceClickListener
   * 
   * @param owner Parent object (EpisodeAdHandler or QualitySelectionCallback2)
   * @param sources Stream source data (HomeData or Media)
   * @param episodes Episode list data (LatestEpisodes or ArrayList<QualityOption>)
   * @param position Position index
   * @param mode Operation mode (0: episode handling, default: quality selection)
   */
  public StreamSourceClickListener(Object owner, Object sources, Object episodes, int position, int mode) {
    this.mode = mode;
    this.owner = owner;
    this.sources = sources;
    this.episodes = episodes;
    this.position = position;
  }
}
