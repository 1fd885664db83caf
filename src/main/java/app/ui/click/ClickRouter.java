/*
 * Routes one click to one of sixteen numbered cases, or to a default case for watch-history
 * removal, picked by an integer kind fixed at construction. Each case casts the stored target and
 * payload to the types it expects, then opens a popup menu, launches an activity or browser
 * intent, shows a full-screen dialog, or starts an RxJava call. Several cases first check
 * settings, premium and permission flags to decide between playing, downloading, a countdown
 * dialog or a subscribe prompt. The router holds no mutable state; timers, picker instances and
 * favorite flags are written back onto the targets. Each kind must be paired with the matching
 * target and payload types, because a mismatch only fails with ClassCastException when the view is
 * clicked.
 */
package app.ui.click;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;

import app.ads.AdCountdownTimer;
import app.ui.listeners.DismissClickListener2;
import app.ads.EpisodesAdapter;
import app.ads.FeaturedAdapter;
import app.ads.MediaAdapter3;
import app.ads.MovieDetailsNavigator;
import app.ads.AnimeDetailsLauncher;
import app.ads.ValleVoNavigator;
import app.ads.StreamPicker;
import app.ads.callbacks.MediaListAdapter;
import app.ads.callbacks.QualitySelectionCallback;
import person.CastMember;
import app.chooser.DownloadListAdapter;
import app.fragment.DialogDismissListener;
import app.extractor.DialogBuilder;
import app.media.MediaIntentBuilder;
import app.model.MediaItem2;
import ui.download.OptionClickListener;
import player.CastMediaProvider;
import app.player.listeners.AdDialogClickListener;
import app.player.options.HistoryAdapter;
import app.vallevo.listeners.SeasonAdapter;
import app.vallevo.listeners.QualityPickerCallback;
import app.streaming.FavoriteAddedObserver;
import app.streaming.FavoriteRemovedObserver;
import app.ui.listeners.ActionClickListener2;
import app.ui.listeners.AllDismissClickListener;
import app.util.AppConstants;
import app.util.DialogUtils;
import app.util.PlayerUtils;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.j_2;
import com.google.android.exoplayer2.analytics.e0_2;
import com.google.android.exoplayer2.analytics.f0_2;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.local.entity.Stream;
import com.fenlanex.data.model.episode.LatestEpisodes;
import com.fenlanex.data.model.featureds.Featured;
import com.fenlanex.ui.casts.CastDetailsActivity;
import com.fenlanex.ui.downloadmanager.ui.browser.bookmarks.BrowserBookmarkItem;
import com.fenlanex.ui.downloadmanager.ui.browser.bookmarks.BrowserBookmarksAdapter;
import com.fenlanex.ui.downloadmanager.ui.main.DownloadItem;
import com.fenlanex.ui.moviedetails.MovieDetailsActivity;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.fenlanex.ui.player.activities.EmbedActivity;
import com.fenlanex.ui.vallevo.ValleVoActivity;
import com.fenlanex.ui.streaming.StreamingetailsActivity;
import com.fenlanex.ui.viewmodels.StreamingDetailViewModel;

import java.util.Objects;

import ui.download.DownloadAdapter;
import ui.download.QualityDialogCallback;
import ui.download.QualityPickCallback;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Completable;
import timber.log.Timber;
import androidx.core.app.ActivityCompat;

// Shared click listener for several screens; kind selects which handler runs.
public final class ClickRouter implements View.OnClickListener {
    /**
     * Values 0 through 15 select a numbered case. Any other value, including negatives, falls
     * through to the default history-removal case.
     */
    public final int kind;
    /**
     * Receiver whose fields and methods the selected case reads and calls. Its runtime type must
     * match the case, or the cast at the start of that case throws.
     */
    public final Object target;
    /**
     * Data the selected case acts on: a model item such as Media, DownloadItem or History, or a
     * Dialog that the case dismisses after launching an intent.
     */
    public final Object payload;

    /**
     * The parameter order (target, payload, kind) differs from the field order. Nothing is
     * validated here, so a wrong pairing is only noticed in onClick.
     */
    public ClickRouter(Object t, Object p, int kind) {
        this.kind = kind;
        this.target = t;
        this.payload = p;
    }

    @Override
    public final void onClick(View v) {
        // Each case ends with break, so exactly one handler runs per click, and the default
        // catches every unlisted kind.
        switch (kind) {
            case 0: {
                CastDetailsActivity a = (CastDetailsActivity) target;
                CastMember m = (CastMember) payload;
                int i = CastDetailsActivity.CLASS_INIT;
                // Throws NullPointerException before any intent is built if the activity target is
                // null.
                Objects.requireNonNull(a);
                // Only a null handle counts as missing. Any other value, even an empty one, is
                // appended unchanged to the base profile address and opened with ACTION_VIEW.
                if (m.getTwitter() != null) {
                    a.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://twitter.com/" + m.getTwitter())));
                } else {
                    Toast.makeText(a, "No Twitter Found", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 1: {
                BrowserBookmarksAdapter.ClickListener h = (BrowserBookmarksAdapter.ClickListener) target;
                BrowserBookmarkItem item = (BrowserBookmarkItem) payload;
                int i = BrowserBookmarksAdapter.CLASS_INIT;
                // The popup is anchored to the clicked view. Menu selections go to a listener
                // built from the handler, the item and selector 6; case 2 uses the same class with
                // 7 and a different menu resource.
                PopupMenu pm = new PopupMenu(v.getContext(), v);
                pm.inflate(R.menu.browser_bookmark_popup);
                pm.setOnMenuItemClickListener(new e0_2(h, item, 6));
                pm.show();
                break;
            }
            case 2: {
                DownloadListAdapter.ClickListener h = (DownloadListAdapter.ClickListener) target;
                DownloadItem item = (DownloadItem) payload;
                int i = DownloadListAdapter.CLASS_INIT;
                PopupMenu pm = new PopupMenu(v.getContext(), v);
                pm.inflate(R.menu.download_item_popup);
                pm.setOnMenuItemClickListener(new e0_2(h, item, 7));
                pm.show();
                break;
            }
            case 3: {
                DownloadListAdapter.ClickListener h = (DownloadListAdapter.ClickListener) target;
                DownloadItem item = (DownloadItem) payload;
                int i = DownloadListAdapter.CLASS_INIT;
                // Unlike the popup case above, a plain tap passes the item straight to the
                // handler, and a null handler is ignored instead of throwing.
                if (h != null) {
                    h.onItemClicked(item);
                }
                break;
            }
            case 4: {
                EpisodesAdapter.QualityResultListener h = (EpisodesAdapter.QualityResultListener) target;
                LatestEpisodes episode = (LatestEpisodes) payload;
                int classInit = EpisodesAdapter.QualityResultListener.CLASS_INIT;
                Objects.requireNonNull(h);
                // The checks run in a fixed order and the first match wins. For example, a free
                // episode (premium 0) for a free user with webview 0 and adsUnlock 1 gets the
                // subscribe dialog; with adsUnlock 0 it plays. A premium episode for a free user
                // with webview 0 always reaches the premium-required message.
                if (episode.getVideos().isEmpty()) {
                    DialogUtils.showNoStreams(h.outer.context);
                } else if (episode.getPremium() == 1 && h.outer.authManager.getUserInfo().getPremium() == 1) {
                    // For a premium episode and a premium user, the premium manager is prepared
                    // before playback begins.
                    h.outer.premiumManager.prepare();
                    h.playEpisode(episode);
                } else if (h.outer.settingsManager.getSettings().getEnableWebview() == 1) {
                    // When webview is enabled, this dialog is shown for every non-empty episode
                    // not already handled by the premium branch, free or premium, whatever the
                    // user's tier.
                    Dialog d = new Dialog(h.outer.context);
                    // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before
                    // setContentView, or the platform throws.
                    d.requestWindowFeature(1);
                    d.setContentView(R.layout.episode_webview);
                    d.setCancelable(false);
                    d.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    lp.copyFrom(d.getWindow().getAttributes());
                    // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the dialog fills the window
                    // anchored at the bottom. The copied attributes only take effect through
                    // setAttributes after show.
                    lp.gravity = 80;
                    lp.width = -1;
                    lp.height = -1;
                    // Runs for 10000 ms with a tick every 1000 ms, ten ticks in all, and receives
                    // the dialog and episode. The started timer replaces whatever the adapter's
                    // countDownTimer field held before.
                    h.outer.countDownTimer = new AdCountdownTimer(h, 10000L, 1000L, d, episode).start();
                    d.show();
                    d.getWindow().setAttributes(lp);
                } else if (h.outer.settingsManager.getSettings().getAdsUnlock() == 1 && episode.getPremium() != 1 && h.outer.authManager.getUserInfo().getPremium() == 0) {
                    Dialog d2 = new Dialog(h.outer.context);
                    d2.requestWindowFeature(1);
                    d2.setContentView(R.layout.dialog_subscribe);
                    d2.setCancelable(false);
                    d2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams lp2 = new WindowManager.LayoutParams();
                    lp2.copyFrom(d2.getWindow().getAttributes());
                    lp2.gravity = 80;
                    lp2.width = -1;
                    lp2.height = -1;
                    // The watch-ads row, the go-pro text and the close button each get their own
                    // listener. The numeric last argument picks the behaviour inside those
                    // listener classes.
                    d2.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new ActionClickListener(h, episode, 3));
                    d2.findViewById(R.id.text_view_go_pro).setOnClickListener(new ActionClickListener2(h, d2, 3));
                    d2.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener2(d2, 0));
                    d2.show();
                    d2.getWindow().setAttributes(lp2);
                } else if (h.outer.settingsManager.getSettings().getAdsUnlock() == 0 && episode.getPremium() == 0) {
                    h.playEpisode(episode);
                } else if (h.outer.authManager.getUserInfo().getPremium() == 1 && episode.getPremium() == 0) {
                    h.playEpisode(episode);
                } else {
                    DialogUtils.showPremiumRequired(h.outer.context);
                }
                break;
            }
            case 5: {
                FeaturedAdapter.AdsListener h = (FeaturedAdapter.AdsListener) target;
                Featured item = (Featured) payload;
                // The id is sent as its decimal string along with the settings' API key; series
                // and animes are asked on their own routes, movies go to MovieDetailsNavigator.
                if ("serie".equals(item.getType())) {
                    // subscribeOn runs the request on the io scheduler and observeOn delivers to
                    // the navigator on the main thread. cache() replays the single result to the
                    // one subscriber.
                    h.outer.repository.getSerieById(String.valueOf(item.getMediaId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache().subscribe(new ValleVoNavigator(h));
                } else if ("anime".equals(item.getType())) {
                    h.outer.repository.getAnimeDetails(String.valueOf(item.getMediaId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache().subscribe(new AnimeDetailsLauncher(h));
                } else {
                    // Every type other than the two literals, including null, lands here because
                    // equals is called on the literal. This branch reads getMovieId rather than
                    // getMediaId.
                    h.outer.repository.api.getMediaDetail(String.valueOf(item.getMovieId()), h.outer.settingsManager.getSettings().getApiKey()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache().subscribe(new MovieDetailsNavigator(h));
                }
                break;
            }
            case 6: {
                StreamPicker h = (StreamPicker) target;
                Dialog dialog = (Dialog) payload;
                // Opens the community invite address in a browser through ACTION_VIEW, then
                // dismisses the dialog passed as payload; case 14 does the same from another
                // target.
                h.owner.outer.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://community.example/invite")));
                dialog.dismiss();
                break;
            }
            case 7: {
                MediaAdapter3.MediaViewHolder h = (MediaAdapter3.MediaViewHolder) target;
                Media item = (Media) payload;
                int i = MediaAdapter3.MediaViewHolder.TYPE_ITEM;
                Objects.requireNonNull(h);
                // Opens ValleVoActivity with the whole Media under the "movie" extra, so Media
                // must be Parcelable or Serializable for putExtra to accept it.
                Intent intent = new Intent(h.outer.context, ValleVoActivity.class);
                intent.putExtra("movie", item);
                h.outer.context.startActivity(intent);
                break;
            }
            case 8: {
                MovieDetailsActivity h = (MovieDetailsActivity) target;
                Media item = (Media) payload;
                // Gate order: downloads disabled, then the storage permission, then which list to
                // offer. An earlier check that fails stops the click there.
                if (h.appConfig.getSettings().getEnableDownload() == 0) {
                    DialogUtils.showMessage(h, h.getString(R.string.download_disabled));
                } else if (ContextCompat.checkSelfPermission(h, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    ActivityCompat.requestPermissions(h, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
                } else if (h.appConfig.getSettings().getSeparateDownloadLinks() == 1) {
                    if (item.getDownloads() != null && !item.getDownloads().isEmpty()) {
                        String access = h.appConfig.getSettings().getDownloadAccess();
                        // Access values are compared exactly, with case. A value matching none of
                        // the three literals, or null, makes the click do nothing.
                        if ("Free".equals(access)) {
                            h.showDownloadsDialog(item);
                        } else if ("PremuimOnly".equals(access)) {
                            // A premium user gets the downloads dialog whatever the item's premium
                            // flag, with prepare called first. A free user under this access mode
                            // always gets the premium-required message.
                            if (item.getPremium() == 1 && h.adSettings.getUserInfo().getPremium() == 1) {
                                h.detailAdapter.prepare();
                                h.showDownloadsDialog(item);
                            } else if (item.getPremium() == 0 && h.adSettings.getUserInfo().getPremium() == 1) {
                                h.detailAdapter.prepare();
                                h.showDownloadsDialog(item);
                            } else {
                                DialogUtils.showPremiumRequired(h);
                            }
                        } else if ("WithAdsUnlock".equals(access)) {
                            if (item.getPremium() == 1 && h.adSettings.getUserInfo().getPremium() == 1) {
                                h.detailAdapter.prepare();
                                h.showDownloadsDialog(item);
                            } else if (item.getPremium() == 0 && h.adSettings.getUserInfo().getPremium() == 1) {
                                h.detailAdapter.prepare();
                                h.showDownloadsDialog(item);
                            } else if (h.appConfig.getSettings().getEnableWebview() == 1) {
                                Dialog dialog = new Dialog(h);
                                dialog.requestWindowFeature(1);
                                dialog.setContentView(R.layout.episode_webview);
                                dialog.setCancelable(false);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                                lp.copyFrom(dialog.getWindow().getAttributes());
                                lp.gravity = 80;
                                lp.width = -1;
                                lp.height = -1;
                                // Uses a different AdCountdownTimer class from case 4. The started
                                // timer is stored on the activity, replacing any earlier one.
                                h.countDownTimer = new ads.callbacks.AdCountdownTimer(h, 10000L, 1000L, dialog, item).start();
                                dialog.show();
                                dialog.getWindow().setAttributes(lp);
                            } else {
                                h.showSubscribeDialog(item, false);
                            }
                        }
                    } else {
                        DialogUtils.showMessage(h, h.getString(R.string.about_no_stream_download));
                    }
                } else if (item.getVideos() != null && !item.getVideos().isEmpty()) {
                    String access = h.appConfig.getSettings().getDownloadAccess();
                    if ("Free".equals(access)) {
                        h.showDownloadsDialog(item);
                    } else if ("PremuimOnly".equals(access)) {
                        if (item.getPremium() == 1 && h.adSettings.getUserInfo().getPremium() == 1) {
                            h.detailAdapter.prepare();
                            h.showDownloadsDialog(item);
                        } else if (item.getPremium() == 0 && h.adSettings.getUserInfo().getPremium() == 1) {
                            h.detailAdapter.prepare();
                            h.showDownloadsDialog(item);
                        } else {
                            DialogUtils.showPremiumRequired(h);
                        }
                    } else if ("WithAdsUnlock".equals(access)) {
                        if (item.getPremium() == 1 && h.adSettings.getUserInfo().getPremium() == 1) {
                            h.detailAdapter.prepare();
                            h.showDownloadsDialog(item);
                        } else {
                            h.showSubscribeDialog(item, false);
                        }
                    }
                } else {
                    DialogUtils.showMessage(h, h.getString(R.string.about_no_stream_download));
                }
                break;
            }
            case 9: {
                MovieDetailsActivity h = (MovieDetailsActivity) target;
                Dialog dialog = (Dialog) payload;
                int i = MovieDetailsActivity.NO_FLAGS;
                Objects.requireNonNull(h);
                // Opens a video player's store listing through ACTION_VIEW, then dismisses the
                // dialog passed as payload.
                h.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=org.videolan.vlc")));
                dialog.dismiss();
                break;
            }
            case 10: {
                DownloadAdapter.DownloadViewHolder h = (DownloadAdapter.DownloadViewHolder) target;
                MediaItem2 item = (MediaItem2) payload;
                // Both halves treat external links and resolver-supported hosts alike, apart from
                // the callback class. They differ in the fallback: with the external downloader
                // on, an options dialog is shown; with it off, the download is enqueued directly.
                if (h.outer.casts.getSettings().getExternalDownloader() == 1) {
                    if (item.getExternal() == 1) {
                        // An external link is handed to whatever app handles ACTION_VIEW for that
                        // URI, and the app does no download of its own.
                        h.outer.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(item.getLink())));
                    } else if (item.getSupportedHosts() == 1) {
                        // A new DialogBuilder replaces the adapter's qualityPicker.
                        // resolverSetting and resolverKey are static, so setting them affects
                        // every DialogBuilder, and the null check on a freshly built instance
                        // always passes.
                        h.outer.qualityPicker = new DialogBuilder(h.outer.context);
                        // The static resolver setting is overwritten only by a non-null, non-empty
                        // value; otherwise it keeps whatever was last assigned.
                        if (h.outer.casts.getSettings().getResolverSetting() != null && !h.outer.casts.getSettings().getResolverSetting().isEmpty()) {
                            DialogBuilder dialogBuilder = h.outer.qualityPicker;
                            String setting = h.outer.casts.getSettings().getResolverSetting();
                            Objects.requireNonNull(dialogBuilder);
                            DialogBuilder.resolverSetting = setting;
                        }
                        DialogBuilder dialogBuilder2 = h.outer.qualityPicker;
                        String key = AppConstants.RESOLVER_KEY;
                        Objects.requireNonNull(dialogBuilder2);
                        DialogBuilder.resolverKey = key;
                        // The callback is attached before resolve is called, so resolved links
                        // reach QualityDialogCallback with this holder and item.
                        h.outer.qualityPicker.callback = new QualityDialogCallback(h, item);
                        h.outer.qualityPicker.resolve(item.getLink());
                    } else {
                        Dialog dialog = new Dialog(h.outer.context);
                        dialog.requestWindowFeature(1);
                        dialog.setContentView(R.layout.dialog_download_options);
                        dialog.setCancelable(false);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                        lp.copyFrom(dialog.getWindow().getAttributes());
                        lp.gravity = 80;
                        lp.width = -1;
                        lp.height = -1;
                        LinearLayout withDM = (LinearLayout) dialog.findViewById(R.id.with1DM);
                        // Looks for two download-manager package names. If either is installed,
                        // the direct row is shown; otherwise the install link and its text are
                        // made visible instead.
                        boolean idm = PlayerUtils.isPackageInstalled("idm.internet.download.manager.plus", h.outer.context.getPackageManager());
                        boolean idmpro = PlayerUtils.isPackageInstalled("idm.internet.download.manager", h.outer.context.getPackageManager());
                        LinearLayout linktoinstall = (LinearLayout) dialog.findViewById(R.id.linktoinstall);
                        LinearLayout installtext = (LinearLayout) dialog.findViewById(R.id.installtext);
                        // Non-short-circuit OR, but both values are already computed, so the
                        // result matches ||. setVisibility(0) is View.VISIBLE.
                        if (idm | idmpro) {
                            withDM.setVisibility(0);
                            // The option listener gets the raw link and the dialog, so it can hand
                            // the link over and close the dialog; selector 0 picks its behaviour.
                            withDM.setOnClickListener(new OptionClickListener(h, item.getLink(), dialog, 0));
                        } else {
                            linktoinstall.setVisibility(0);
                            installtext.setVisibility(0);
                            // With neither package present, the install row is wired to
                            // ActionClickListener2 with selector 8.
                            linktoinstall.setOnClickListener(new ActionClickListener2(h, dialog, 8));
                        }
                        dialog.show();
                        dialog.getWindow().setAttributes(lp);
                        dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener2(dialog, 7));
                        dialog.show();
                        dialog.getWindow().setAttributes(lp);
                    }
                } else if (item.getExternal() == 1) {
                    h.outer.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(item.getLink())));
                } else if (item.getSupportedHosts() == 1) {
                    h.outer.qualityPicker = new DialogBuilder(h.outer.context);
                    if (h.outer.casts.getSettings().getResolverSetting() != null && !h.outer.casts.getSettings().getResolverSetting().isEmpty()) {
                        DialogBuilder dialogBuilder3 = h.outer.qualityPicker;
                        String setting = h.outer.casts.getSettings().getResolverSetting();
                        Objects.requireNonNull(dialogBuilder3);
                        DialogBuilder.resolverSetting = setting;
                    }
                    DialogBuilder dialogBuilder4 = h.outer.qualityPicker;
                    String key = AppConstants.RESOLVER_KEY;
                    Objects.requireNonNull(dialogBuilder4);
                    DialogBuilder.resolverKey = key;
                    // Same resolver setup as above, but results go to QualityPickCallback, which
                    // is built from this holder and item.
                    h.outer.qualityPicker.callback = new QualityPickCallback(h, item);
                    h.outer.qualityPicker.resolve(item.getLink());
                } else {
                    // A plain link with the external downloader off is added as a download
                    // directly, with the item and its unresolved link.
                    h.addDownload(item, item.getLink());
                }
                break;
            }
            case 11: {
                MediaListAdapter.QualityViewHolder h = (MediaListAdapter.QualityViewHolder) target;
                MediaItem2 item = (MediaItem2) payload;
                int i = MediaListAdapter.QualityViewHolder.VIEW_TYPE;
                Objects.requireNonNull(h);
                // Embedded links open EmbedActivity with the link under "link"; resolver hosts are
                // resolved first; any other link is played at once in the current player.
                if (item.getEmbed() == 1) {
                    String link = item.getLink();
                    Intent intent = new Intent(h.outer.context, EmbedActivity.class);
                    intent.putExtra("link", link);
                    h.outer.context.startActivity(intent);
                } else if (item.getSupportedHosts() == 1) {
                    DialogBuilder builder = new DialogBuilder(h.outer.context);
                    // Settings are read here through the imageLoader field, but they write the
                    // same static DialogBuilder fields as case 10. This builder is not stored on
                    // the adapter.
                    if (h.outer.imageLoader.getSettings().getResolverSetting() != null && !h.outer.imageLoader.getSettings().getResolverSetting().isEmpty()) {
                        DialogBuilder.resolverSetting = h.outer.imageLoader.getSettings().getResolverSetting();
                    }
                    DialogBuilder.resolverKey = AppConstants.RESOLVER_KEY;
                    builder.callback = new QualitySelectionCallback(h, item);
                    builder.resolve(item.getLink());
                } else {
                    // Requires the adapter's context to be EasyPlexMainPlayer and its media
                    // provider to be CastMediaProvider, or these casts throw. The provider is
                    // fetched again for each of the four values.
                    String mediaId = ((CastMediaProvider) ((EasyPlexMainPlayer) h.outer.context).getMediaProvider()).getCurrentMediaId();
                    String mediaTitle = ((CastMediaProvider) ((EasyPlexMainPlayer) h.outer.context).getMediaProvider()).getCurrentTitle();
                    String imge = ((CastMediaProvider) ((EasyPlexMainPlayer) h.outer.context).getMediaProvider()).getCurrentImage();
                    String mediaType = ((CastMediaProvider) ((EasyPlexMainPlayer) h.outer.context).getMediaProvider()).getCurrentType();
                    // The current media's id, title, type and image are passed together with the
                    // item's server, link, HLS flag and DRM. Every other argument is null or zero.
                    h.outer.repository = MediaIntentBuilder.create(mediaId, null, item.getServer(), mediaType, mediaTitle, item.getLink(), imge, null, null, null, null, null, null, null, null, null, null, item.getHls(), null, null, null, 0, 0, null, null, 0.0f, item.getDrmUuid(), item.getDrmLicenseUri(), item.getDrm());
                    // After playback starts, the callback, cast to EasyPlexMainPlayer, is told to
                    // show navigation.
                    MediaListAdapter mediaListAdapter = h.outer;
                    ((EasyPlexMainPlayer) mediaListAdapter.context).playMedia(mediaListAdapter.repository);
                    ((EasyPlexMainPlayer) h.outer.callback).setNavigationVisible(true);
                }
                break;
            }
            case 12: {
                SeasonAdapter h = (SeasonAdapter) target;
                Dialog dialog = (Dialog) payload;
                // Opens a download manager's store listing, then dismisses the dialog passed as
                // payload.
                h.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=idm.internet.download.manager")));
                dialog.dismiss();
                break;
            }
            case 13: {
                SeasonAdapter.EpisodeViewHolder h = (SeasonAdapter.EpisodeViewHolder) target;
                Dialog dialog = (Dialog) payload;
                // Opens another video player's store listing through ACTION_VIEW, then dismisses
                // the dialog.
                h.outer.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.mxtech.videoplayer.ad")));
                dialog.dismiss();
                break;
            }
            case 14: {
                QualityPickerCallback h = (QualityPickerCallback) target;
                Dialog dialog = (Dialog) payload;
                h.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://community.example/invite")));
                dialog.dismiss();
                break;
            }
            case 15: {
                StreamingetailsActivity h = (StreamingetailsActivity) target;
                Media item = (Media) payload;
                // The server favorites path needs both the online-favorites setting and a non-null
                // access token; otherwise the local watchlist is used. Here adsLoaded serves as
                // the is-favorite flag.
                if (h.settingsProvider.getSettings().getOnlineFavorites() == 1 && h.adGate.getToken().getAccessToken() != null) {
                    // The flag and icon are flipped as soon as the request is subscribed, before
                    // any server response arrives, and the observers handle the outcome.
                    if (h.adsLoaded) {
                        h.subscriptionState.apiService.removeStreamingFromFavorites(item.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FavoriteRemovedObserver(h));
                        h.adsLoaded = false;
                        h.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                    } else {
                        h.subscriptionState.apiService.addStreamingToFavorites(item.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FavoriteAddedObserver(h, item));
                        h.adsLoaded = true;
                        h.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                    }
                } else {
                    Stream stream = h.stream;
                    // Membership is tested with the item id parsed as an int, so a non-numeric id
                    // throws NumberFormatException. The insert or delete itself is given the
                    // activity's stream field, not the item.
                    if (h.adsController.isInWatchlist(Integer.parseInt(item.getId()))) {
                        Timber.Tree logger = Timber.asTree();
                        logger.d("Removed From Watchlist", new Object[0]);
                        StreamingDetailViewModel viewModel = h.detailViewModel;
                        Objects.requireNonNull(viewModel);
                        logger.d("Serie Removed From Watchlist");
                        // The database action runs on the io scheduler, and its disposable is
                        // added to the view model's composite so it can be disposed along with it.
                        viewModel.disposables.add(Completable.fromAction(new j_2(viewModel, stream, 8)).subscribeOn(Schedulers.io()).subscribe());
                        h.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                        Toast.makeText(h, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
                    } else {
                        Timber.Tree logger = Timber.asTree();
                        logger.d("Added To Watchlist", new Object[0]);
                        StreamingDetailViewModel viewModel = h.detailViewModel;
                        Objects.requireNonNull(viewModel);
                        logger.d("Serie Added To Watchlist");
                        // Same path as removal, built with a different action class; the icon and
                        // toast change before the background insert completes.
                        viewModel.disposables.add(Completable.fromAction(new f0_2(viewModel, stream, 8)).subscribeOn(Schedulers.io()).subscribe());
                        h.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                        Toast.makeText(h, "Added To Watchlist", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            default: {
                HistoryAdapter.HistoryViewHolder h = (HistoryAdapter.HistoryViewHolder) target;
                History item = (History) payload;
                int i = HistoryAdapter.HistoryViewHolder.CLASS_INIT;
                Objects.requireNonNull(h);
                // Builds a bottom-anchored, non-cancelable confirmation dialog for removing this
                // history entry, with the same window settings as the other dialogs.
                Dialog dialog = new Dialog(h.outer.context);
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_remove_movie_from_history);
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(dialog.getWindow().getAttributes());
                lp.gravity = 80;
                lp.width = -1;
                lp.height = -1;
                TextView title = (TextView) dialog.findViewById(R.id.movietitle);
                TextView overview = (TextView) dialog.findViewById(R.id.text_overview_label);
                String type = item.mediaType;
                // A null media type throws NullPointerException here, before the dialog is shown.
                Objects.requireNonNull(type);
                // Type "1" or "anime" shows the series name before the title: serieName "Show" and
                // title "Ep 2" give "Show : Ep 2". Every other type shows only the title.
                if (!type.equals("1") && !type.equals("anime")) {
                    title.setText(item.getTitle());
                } else {
                    title.setText(item.serieName + " : " + item.getTitle());
                }
                // The prompt is built from two string resources around a space and the title.
                overview.setText(h.outer.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " + item.getTitle() + h.outer.context.getString(R.string.from_history));
                // The delete row goes to AdDialogClickListener with the holder, item and dialog
                // (selector 2). Cancel and close get dismiss listeners with their own selectors.
                dialog.findViewById(R.id.view_delete_from_history).setOnClickListener(new AdDialogClickListener(h, item, dialog, 2));
                dialog.findViewById(R.id.text_view_cancel).setOnClickListener(new DialogDismissListener(dialog, 6));
                dialog.show();
                dialog.getWindow().setAttributes(lp);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new AllDismissClickListener(dialog, 9));
                dialog.show();
                dialog.getWindow().setAttributes(lp);
                break;
            }
        }
    }
}
