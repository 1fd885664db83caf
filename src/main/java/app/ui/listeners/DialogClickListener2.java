/*
 * Routes a click on a dialog list row by the mode fixed at construction, casting the three untyped
 * fields to the types that mode expects. Mode 0 takes an episode source and opens its link
 * externally, passes it to an extractor whose callback continues after extraction, or streams it
 * directly. Mode 1 shows download options for the chosen quality, and mode 2 applies a playback
 * speed and updates the speed label. Any other mode builds a bottom dialog that lists external
 * players. If the mode and the argument types do not match, the casts throw ClassCastException
 * when the row is clicked.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.exoplayer2.PlaybackParameters;
import com.fenlanex.R;
import com.fenlanex.data.model.episode.LatestEpisodes;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.ads.OptionClickListener;
import app.ads.QualityClickListener;
import app.browse.ClickDispatcher;
import app.vallevo.listeners.DiscordInviteClickListener;
import app.vallevo.listeners.DiscordLinkClickListener;
import app.ui.click.ClickRouter;
import player.CastMediaProvider;
import player.CastMediaProvider;
import app.extractor.DialogBuilder;
import timber.log.Timber;
import app.model.MediaItem2;
import playback.PlaybackSpeedHelper;
import ui.download.DownloadAdapter;
import ui.download.QualityDialogCallback;
import app.util.AppConstants;
import app.util.DialogUtils;
import app.utils.ViewUtils;

/**
 * Dialog item click listener shared by several screens; {@code mode} selects the behaviour.
 */
final public class DialogClickListener2 implements DialogInterface.OnClickListener {
    /**
     * Selects the onClick branch: 0, 1, 2, or any other value for the player chooser.
     */
    public final int mode;
    /**
     * Per mode: Analytics, QualityDialogCallback, PlaybackSpeedHelper, or the player-chooser
     * QualityPickerCallback.
     */
    public final Object target;
    /**
     * Per mode: the list of EpisodeSource, a MediaItem2, the speeds as Float values, or the list
     * of sources.
     */
    public final Object items;
    /**
     * Per mode: the stream item, the list of QualityOption, the speed labels as Strings, or a
     * LatestEpisodes.
     */
    public final Object extra;

    public DialogClickListener2(Object target, Object items, Object extra, int mode) {
        this.mode = mode;
        this.target = target;
        this.items = items;
        this.extra = extra;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // which is the clicked row index and indexes the list that each mode unpacks, so an index
        // beyond that list throws IndexOutOfBoundsException.
        switch (mode) {
            case 0: {
                Analytics analytics = (Analytics) target;
                List list = (List) items;
                stream.StreamItem episodeItem = (stream.StreamItem) extra;
                final int indexClicked = which;

                // Throws NullPointerException at once if no Analytics target was given.
                Objects.requireNonNull(analytics);

                // A source whose blocked flag is 1 never plays; the else branch shows a message
                // instead.
                if (((episodes.EpisodeSource) list.get(indexClicked)).getStreamBlocked() != 1) {
                    // Stream mode 1 and every other stream mode make the same three-way choice
                    // (open externally, extract, or play directly); they differ only in the
                    // extractor callback class and the play method they call.
                    if (analytics.settingsManager.getSettings().getStreamMode() == 1) {
                        if (((episodes.EpisodeSource) list.get(indexClicked)).getOpenExternally() == 1) {
                            // The raw link goes to any ACTION_VIEW handler. With no matching
                            // activity, nothing opens.
                            try {
                                analytics.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((((episodes.EpisodeSource) list.get(indexClicked)).getLink()))));
                            } catch (ActivityNotFoundException e) {
                                Timber.w(e);
                            }
                        } else if (((episodes.EpisodeSource) list.get(indexClicked)).getNeedsExtraction() == 1) {
                            // A new DialogBuilder is made for each click, but the user agent and
                            // extractor key are written to DialogBuilder statics, so they apply to
                            // every builder and not just this one.
                            analytics.dialogBuilder = new DialogBuilder(analytics.context);
                            // Only a user agent that is neither null nor empty replaces the
                            // static; otherwise the value set earlier stays in place.
                            if (analytics.settingsManager.getSettings().getUserAgent() != null) {
                                if (!analytics.settingsManager.getSettings().getUserAgent().isEmpty()) {

                                    DialogBuilder dialogBuilder = analytics.dialogBuilder;
                                    String userAgent = analytics.settingsManager.getSettings().getUserAgent();
                                    Objects.requireNonNull(dialogBuilder);
                                    DialogBuilder.userAgent = userAgent;
                                }

                            }

                            DialogBuilder dialogBuilder2 = analytics.dialogBuilder;
                            String str = AppConstants.extractorKey;
                            Objects.requireNonNull(dialogBuilder2);
                            DialogBuilder.extractorKey = str;
                            dialogBuilder2 = analytics.dialogBuilder;
                            // The callback is set before extract because it receives the extracted
                            // qualities; it also carries which, so the next step knows which
                            // source was chosen.
                            dialogBuilder2.callback = new QualitySelectionCallback(analytics, episodeItem, list, which);
                            dialogBuilder2.extract((((episodes.EpisodeSource) list.get(indexClicked)).getLink()));
                        } else {

                            // No extraction is needed, so the link is streamed as it is.
                            String g = (((episodes.EpisodeSource) list.get(indexClicked)).getLink());
                            episodes.EpisodeSource episodeSource = ((episodes.EpisodeSource) list.get(indexClicked));
                            analytics.startStream(episodeItem, g);
                        }
                    } else {

                        // which and indexClicked hold the same value here, so both refer to the
                        // clicked source.
                        if (((episodes.EpisodeSource) list.get(which)).getOpenExternally() == 1) {
                            try {
                                analytics.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((((episodes.EpisodeSource) list.get(which)).getLink()))));
                            } catch (ActivityNotFoundException e) {
                                Timber.w(e);
                            }
                        } else if (((episodes.EpisodeSource) list.get(which)).getNeedsExtraction() == 1) {
                            analytics.dialogBuilder = new DialogBuilder(analytics.context);
                            if (analytics.settingsManager.getSettings().getUserAgent() != null && !analytics.settingsManager.getSettings().getUserAgent().isEmpty()) {

                                DialogBuilder dialogBuilder = analytics.dialogBuilder;
                                String userAgent = analytics.settingsManager.getSettings().getUserAgent();
                                Objects.requireNonNull(dialogBuilder);
                                DialogBuilder.userAgent = userAgent;
                            }

                            DialogBuilder dialogBuilder2 = analytics.dialogBuilder;
                            String str = AppConstants.extractorKey;
                            Objects.requireNonNull(dialogBuilder2);
                            DialogBuilder.extractorKey = str;
                            dialogBuilder2 = analytics.dialogBuilder;
                            // Stream modes other than 1 use QualityPickerCallback in place of
                            // QualitySelectionCallback.
                            dialogBuilder2.callback = new QualityPickerCallback(analytics, episodeItem, list, which);
                            dialogBuilder2.extract((((episodes.EpisodeSource) list.get(indexClicked)).getLink()));
                        } else {

                            // Passes the EpisodeSource object along with its link.
                            analytics.startStreamFromSource(episodeItem, (((episodes.EpisodeSource) list.get(indexClicked)).getLink()), ((episodes.EpisodeSource) list.get(indexClicked)));

                        }

                    }

                } else {
                    // For a blocked source, shows the about_no_stream_download string and plays
                    // nothing.
                    DialogUtils.showMessage(
                            analytics.context,
                            analytics.context.getString(R.string.about_no_stream_download));
                }
                return;
            }

            case 1: {
                // items is the film and extra the quality list; the url of the clicked quality
                // goes to the view holder's download options and to the debug log.
                MediaItem2 streamingFilmItem = (MediaItem2) items;
                ArrayList arrayList = (ArrayList) extra;
                DownloadAdapter.DownloadViewHolder.showDownloadOptions(((QualityDialogCallback) target).viewHolder, streamingFilmItem, ((quality.QualityOption) arrayList.get(which)).url);
                Timber.d(((quality.QualityOption) arrayList.get(which)).url, new Object[0]);
                return;
            }
            case 2: {
                PlaybackSpeedHelper exoPlayerCast = (PlaybackSpeedHelper) target;
                ArrayList arrayList = (ArrayList) this.items;
                ArrayList arrayList2 = (ArrayList) extra;
                // Keeps the current pitch and replaces only the speed with the Float at the
                // clicked index, so items and extra must match index by index: for example, items
                // [1.0f, 1.5f], extra ["Normal", "1.5x"] and which 1 set speed 1.5 and the label
                // "Speed (1.5x)".
                PlaybackParameters parameters = exoPlayerCast.player.getPlaybackParameters();
                PlaybackParameters param = new PlaybackParameters(((Float) arrayList.get(which)).floatValue(), parameters.pitch);
                exoPlayerCast.player.setPlaybackParameters(param);

                final int i = which;
                CastMediaProvider playerControls = exoPlayerCast.host.getControls();
                String str = "Speed (" + ((String) arrayList2.get(i)) + ")";
                androidx.databinding.ObservableField<String> speedLabel = ((CastMediaProvider) playerControls).speedLabel;
                // This is a reference comparison, so a new but equal string is still set; the
                // check skips the write only when the very same object is already stored.
                if (str != speedLabel.get()) {
                    speedLabel.set(str);
                }
                // Closes the speed dialog once the choice has been applied.
                dialogInterface.dismiss();
                return;

            }

            default: {
                app.vallevo.listeners.QualityPickerCallback callback = (app.vallevo.listeners.QualityPickerCallback) target;
                ArrayList list = (ArrayList) items;
                LatestEpisodes episodeItem = (LatestEpisodes) extra;
                Objects.requireNonNull(callback);

                // Builds a dialog with no title (feature 1), a transparent background and
                // cancelable off, so back does not close it; only bt_close or a row listener can
                // dismiss it.
                Dialog mBottomSheetDialog = new Dialog(callback.context);
                mBottomSheetDialog.requestWindowFeature(1);
                mBottomSheetDialog.setContentView(R.layout.dialog_bottom_stream);
                mBottomSheetDialog.setCancelable(false);
                mBottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(mBottomSheetDialog.getWindow().getAttributes());
                // Gravity 80 places the dialog at the bottom, and -1 makes it match the parent in
                // width and height.
                lp.gravity = 80;
                lp.width = -1;
                lp.height = -1;
                LinearLayout vlc = mBottomSheetDialog.findViewById(R.id.vlc);
                LinearLayout mxPlayer = mBottomSheetDialog.findViewById(R.id.mxPlayer);
                LinearLayout ep = mBottomSheetDialog.findViewById(R.id.easyplexPlayer);
                LinearLayout webCast = mBottomSheetDialog.findViewById(R.id.webCast);
                LinearLayout localcast = mBottomSheetDialog.findViewById(R.id.localcast);
                LinearLayout installVLC = mBottomSheetDialog.findViewById(R.id.installVLC);
                LinearLayout installMXPLAYER = mBottomSheetDialog.findViewById(R.id.installMXPLAYER);
                LinearLayout installWebVCast = mBottomSheetDialog.findViewById(R.id.installWebVCast);
                LinearLayout installLC = mBottomSheetDialog.findViewById(R.id.installLC);
                boolean mxPlayerInstalled;
                boolean mxPlayerProInstalled;
                boolean vlcInstalled;
                boolean webvideocaster;

                mxPlayerInstalled = ViewUtils.isPackageInstalled("com.mxtech.videoplayer.ad", callback.context.getPackageManager());
                mxPlayerProInstalled = ViewUtils.isPackageInstalled("com.mxtech.videoplayer.pro", callback.context.getPackageManager());
                vlcInstalled = ViewUtils.isPackageInstalled("org.videolan.vlc", callback.context.getPackageManager());
                webvideocaster = ViewUtils.isPackageInstalled("com.instantbits.cast.webvideo", callback.context.getPackageManager());
                boolean localcast2 = ViewUtils.isPackageInstalled("de.stefanpledl.localcast", callback.context.getPackageManager());
                // An installed player shows its row, wired to a listener that holds the sources,
                // the clicked index, the episode and the dialog; a missing player shows its
                // install row instead.
                if (vlcInstalled) {
                    vlc.setVisibility(View.VISIBLE);
                    vlc.setOnClickListener(new AdChooserClickListener(callback,
                            list,
                            which,
                            episodeItem,
                            mBottomSheetDialog, 4));
                } else {
                    installVLC.setVisibility(View.VISIBLE);
                    vlc.setVisibility(View.GONE);
                    installVLC.setOnClickListener(new ClickDispatcher(callback, 6));
                }

                // Either of the two package checks enables the mxPlayer row.
                boolean mx = mxPlayerInstalled | mxPlayerProInstalled;
                if (mx) {
                    mxPlayer.setVisibility(View.VISIBLE);
                    mxPlayer.setOnClickListener(new OptionClickListener(
                            callback,
                            list,
                            which,
                            episodeItem,
                            mBottomSheetDialog, 3));
                } else {
                    installMXPLAYER.setVisibility(View.VISIBLE);
                    mxPlayer.setVisibility(View.GONE);
                    installMXPLAYER.setOnClickListener(new ClickRouter(
                            callback, mBottomSheetDialog, 14));
                }

                if (webvideocaster) {
                    webCast.setVisibility(View.VISIBLE);
                    webCast.setOnClickListener(new QualityClickListener(callback,
                            list,
                            which,
                            episodeItem,
                            mBottomSheetDialog, 2));
                } else {
                    installWebVCast.setVisibility(View.VISIBLE);
                    webCast.setVisibility(View.GONE);
                    installWebVCast.setOnClickListener(new DiscordLinkClickListener(
                            callback, mBottomSheetDialog, 1));
                }
                if (localcast2) {
                    localcast.setVisibility(View.VISIBLE);
                    localcast.setOnClickListener(new EpisodeClickListener2(callback,
                            list,
                            which,
                            episodeItem,
                            mBottomSheetDialog, 3));
                } else {
                    installLC.setVisibility(View.VISIBLE);
                    installLC.setOnClickListener(new DiscordInviteClickListener(
                            callback, mBottomSheetDialog, 1));
                }


                // The ep row is always wired and has no install check.
                ep.setOnClickListener(new DialogActionListener(callback,
                        episodeItem,
                        list,
                        which,
                        mBottomSheetDialog, 6));

                // The params are applied after show. The dialog is shown and the params are set a
                // second time after bt_close gets its listener.
                mBottomSheetDialog.show();
                mBottomSheetDialog.getWindow().setAttributes(lp);
                mBottomSheetDialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener2(
                        mBottomSheetDialog, 7));
                mBottomSheetDialog.show();
                mBottomSheetDialog.getWindow().setAttributes(lp);
                return;
            }

        }


    }


}
