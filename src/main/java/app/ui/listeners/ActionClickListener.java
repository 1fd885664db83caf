/*
 * Every click from many list rows and dialogs goes through this one listener class, and the kind
 * field, fixed at construction, selects which branch of onClick runs. Each branch casts host and
 * payload to the types that kind expects, so the caller must pair the kind with matching objects,
 * or the cast throws ClassCastException when the view is clicked. A branch either starts an
 * activity with an Intent, acts and then dismisses a dialog, builds a confirmation dialog whose
 * buttons get further listeners from this package, or starts an RxJava request. Those requests run
 * on the io scheduler and deliver their result to an observer on the main thread.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.ads.EpisodeDetailsObserver;
import app.ads.FeaturedAdapter;
import app.ads.LatestEpisodesAdapter;
import app.ads.MediaAdapter;
import app.ads.MediaListAdapter;
import app.ads.QualitySelectionCallback2;
import app.ads.SourceQualityCallback;
import app.ads.callbacks.InterstitialAdAdapter;
import app.ads.callbacks.InterstitialMediaAdapter;
import app.ads.callbacks.LinkAdapter;
import app.ads.callbacks.MediaSubscriber;
import app.ads.callbacks.QualityListCallback;
import app.chooser.DownloadListAdapter;
import app.extractor.DialogBuilder;
import app.fragment.AccountFragment;
import app.favorites.AnimeDetailsCallback;
import app.favorites.SeriesAdapter;
import app.favorites.SeriesDetailsObserver;
import app.favorites.StreamingHomeAdapter;
import app.model.MediaItem2;
import timber.log.Timber;
import app.media.MediaIntentBuilder;
import player.CastMediaProvider;
import repository.HistoryRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import app.search.SearchAdapter;
import app.tasks.RepositoryAction;
import app.util.AppConstants;
import app.util.PlayerUtils;

import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.local.entity.Series;
import com.fenlanex.data.local.entity.Stream;
import com.fenlanex.data.model.episode.LatestEpisodes;
import com.fenlanex.data.model.featureds.Featured;
import com.fenlanex.ui.animes.AnimeDetailsActivity;
import com.fenlanex.ui.downloadmanager.ui.main.DownloadItem;
import com.fenlanex.ui.moviedetails.MovieDetailsActivity;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.fenlanex.ui.player.activities.EmbedActivity;
import com.fenlanex.ui.vallevo.ValleVoActivity;
import com.fenlanex.ui.settings.SettingsActivity;
import com.fenlanex.ui.streaming.StreamingetailsActivity;
import com.fenlanex.ui.viewmodels.MoviesListViewModel;
import com.stripe.android.view.ShippingMethodAdapter;

import java.util.Objects;

/**
 * All three fields are final and set only by the constructor, so one instance always performs the
 * same action. Host supplies the context or repository through its outer reference, and payload is
 * either the clicked item or the dialog to close.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object host;
    public final Object payload;

    /**
     * Nothing is validated here, so a wrong host or payload type only surfaces as a
     * ClassCastException at click time.
     */
    public ActionClickListener(Object host, Object payload, int kind) {
        this.kind = kind;
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 15 have their own branches. Any other value falls to the default branch,
        // which treats host and payload as shipping-method adapter objects.
        switch (this.kind) {
            case 0: {
                Analytics.AdHolder adHolder = (Analytics.AdHolder) this.host;
                Dialog dialog = (Dialog) this.payload;

                // This starts the settings screen from the ad holder's outer context and then
                // closes the prompt passed as payload.
                adHolder.outer.context.startActivity(new Intent(adHolder.outer.context, SettingsActivity.class));

                dialog.dismiss();
                return;

            }
            case 1: {
                DownloadListAdapter.ClickListener downloadItemHolder = (DownloadListAdapter.ClickListener) this.host;
                DownloadItem downloadItem = (DownloadItem) this.payload;
                int i = DownloadListAdapter.ViewHolder.VIEW_TYPE;
                // A null callback holder means no one listens for item clicks, so the click is
                // dropped instead of throwing.
                if (downloadItemHolder != null) {
                    downloadItemHolder.onItemClicked(downloadItem);
                    return;
                }
                return;
            }
            case 2: {
                AccountFragment accountFragment = (AccountFragment) this.host;
                Dialog dialog = (Dialog) this.payload;
                // Watch history is cleared through the view model first. Then a second
                // RepositoryAction, built from the history repository with kind 10, is queued on
                // the io scheduler. Adding that subscription to the view model's disposables lets
                // it be disposed together with the view model's other work.
                accountFragment.viewModel.clearWatchHistory();
                MoviesListViewModel moviesListViewModel = accountFragment.viewModel;
                Objects.requireNonNull(moviesListViewModel);
                Timber.d("Resume has been cleared...", new Object[0]);
                CompositeDisposable disposableBag = moviesListViewModel.disposables;
                HistoryRepository historyRepository = moviesListViewModel.repository;
                Objects.requireNonNull(historyRepository);
                RepositoryAction repositoryAction = new RepositoryAction(historyRepository, 10);
                disposableBag.add(Completable.fromAction(repositoryAction).subscribeOn(Schedulers.io()).subscribe());
                // The confirmation message appears right away, because subscribe() returns without
                // waiting for the background action to finish.
                PlayerUtils.showMessage(accountFragment.requireActivity(), accountFragment.requireActivity().getString(R.string.history_cleared));
                dialog.dismiss();
                return;
            }
            case 3: {
                SourceQualityCallback sourceQualityCallback = (SourceQualityCallback) this.host;
                Dialog dialog = (Dialog) this.payload;

                // This opens a fixed Google Play listing with an ACTION_VIEW intent, so the system
                // picks the handler, and then closes the dialog.
                sourceQualityCallback.holder.outer.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.instantbits.cast.webvideo")));

                dialog.dismiss();
                return;

            }
            case 4: {
                FeaturedAdapter.AdsListener adsListener = (FeaturedAdapter.AdsListener) this.host;
                Featured featured = (Featured) this.payload;
                int i = FeaturedAdapter.AdsListener.VIEW_TYPE;
                Objects.requireNonNull(adsListener);
                // A null or empty link falls back to a fixed invite address. Otherwise the item's
                // own link is opened. The null check comes first so isEmpty is never called on
                // null.
                if (featured.getLink() == null || featured.getLink().isEmpty()) {
                    adsListener.outer.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://community.example/invite")));
                    return;
                }
                adsListener.outer.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(featured.getLink())));
                return;
            }
            case 5: {
                MediaListAdapter.MediaViewHolder mediaViewHolder = (MediaListAdapter.MediaViewHolder) this.host;
                Media media = (Media) this.payload;
                int i = MediaListAdapter.MediaViewHolder.TYPE_DEFAULT;
                Objects.requireNonNull(mediaViewHolder);
                // The clicked media is passed under the extra key movie, the same key that every
                // details launch in this class uses.
                Intent intent = new Intent(mediaViewHolder.outer.context, MovieDetailsActivity.class);
                intent.putExtra("movie", media);
                mediaViewHolder.outer.context.startActivity(intent);
                return;
            }
            case 6: {
                LatestEpisodesAdapter.EpisodeAdListener episodeAdListener = (LatestEpisodesAdapter.EpisodeAdListener) this.host;
                LatestEpisodes latestEpisodes = (LatestEpisodes) this.payload;
                // The numeric media id is converted to a string for the repository lookup.
                // EpisodeDetailsObserver receives the result on the main thread, where it may
                // touch views.
                episodeAdListener.outer.repository.getValleVo(String.valueOf(latestEpisodes.getMediaId()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new EpisodeDetailsObserver(episodeAdListener));
                return;
            }
            case 7: {
                QualitySelectionCallback2 callback = (QualitySelectionCallback2) this.host;
                Dialog dialog = (Dialog) this.payload;
                // This follows the same pattern as kind 3, but with a different store listing, and
                // the context comes from the callback's host holder.
                callback.host.outer.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.mxtech.videoplayer.ad")));
                dialog.dismiss();
                return;
            }
            case 8: {
                MediaAdapter.ViewHolder viewHolder = (MediaAdapter.ViewHolder) this.host;
                Media vari = (Media) this.payload;
                int i = MediaAdapter.ViewHolder.VIEW_TYPE;
                Objects.requireNonNull(viewHolder);
                // Unlike kind 5, this media opens the ValleVoActivity screen rather than the movie
                // details screen.
                Intent intent2 = new Intent(viewHolder.outer.context, ValleVoActivity.class);
                intent2.putExtra("movie", vari);
                viewHolder.outer.context.startActivity(intent2);
                return;
            }
            case 9: {
                app.favorites.MediaListAdapter.MediaViewHolder historyViewHolder = (app.favorites.MediaListAdapter.MediaViewHolder) this.host;
                Media media3 = (Media) this.payload;
                // This looks up anime details by media id off the main thread and hands them to
                // AnimeDetailsCallback on the main thread.
                historyViewHolder.outer.repository.getAnimeDetails(media3.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new AnimeDetailsCallback(historyViewHolder));
                return;
            }
            case 10: {
                SeriesAdapter.SeriesViewHolder seriesViewHolder = (SeriesAdapter.SeriesViewHolder) this.host;
                Series series = (Series) this.payload;
                // This is the same lookup as kind 6, except the series id is passed as is with no
                // conversion.
                seriesViewHolder.outer.repository.getValleVo(series.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SeriesDetailsObserver(seriesViewHolder));
                return;
            }
            case 11: {
                StreamingHomeAdapter.StreamingHomeHolder streamingHomeHolder = (StreamingHomeAdapter.StreamingHomeHolder) this.host;
                Stream stream = (Stream) this.payload;
                int i = StreamingHomeAdapter.StreamingHomeHolder.VIEW_TYPE;
                Objects.requireNonNull(streamingHomeHolder);
                // This builds a confirmation dialog with no title (feature 1 is
                // Window.FEATURE_NO_TITLE) that cannot be cancelled. The transparent ColorDrawable
                // lets the layout's own background show.
                Dialog dialog = new Dialog(streamingHomeHolder.outer.context);
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_remove_movie_from_history);
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                // The params start as a copy of the window's current attributes, so other fields
                // keep their values. Gravity 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the
                // dialog fills the window and is anchored at the bottom.
                layoutParams.gravity = 80;
                layoutParams.width = -1;
                layoutParams.height = -1;
                TextView textView = (TextView) dialog.findViewById(R.id.movietitle);
                TextView textView2 = (TextView) dialog.findViewById(R.id.text_overview_label);
                textView.setText(stream.getName());
                // The message joins two string resources around the stream name and adds a space
                // only before the name. Any space after the name must therefore come from the
                // second resource.
                textView2.setText(streamingHomeHolder.outer.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history)
                        + " " + stream.getName() + streamingHomeHolder.outer.context.getString(R.string.from_your_history));
                // The delete button hands the holder, the stream and this dialog to
                // DialogClickListener kind 2, which runs a background action with the holder and
                // stream and then dismisses the dialog. The cancel and close buttons only dismiss.
                dialog.findViewById(R.id.view_delete_from_history).setOnClickListener(new DialogClickListener(streamingHomeHolder, stream, dialog, 2));
                dialog.findViewById(R.id.text_view_cancel).setOnClickListener(new SettingsDismissClickListener(dialog, 6));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissSwitchListener(dialog, 10));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                return;
            }
            case 12: {
                LinkAdapter.LinkViewHolder linkViewHolder = (LinkAdapter.LinkViewHolder) this.host;
                MediaItem2 mediaItem2 = (MediaItem2) this.payload;
                int i = LinkAdapter.LinkViewHolder.VIEW_TYPE;
                Objects.requireNonNull(linkViewHolder);
                // There are three paths. Embed equal to 1 opens the link in EmbedActivity.
                // supportedHosts equal to 1 extracts playable qualities first. Anything else plays
                // the link directly in the current player.
                if (mediaItem2.getEmbed() == 1) {
                    String link = mediaItem2.getLink();
                    Intent intent3 = new Intent(linkViewHolder.outer.context, EmbedActivity.class);
                    intent3.putExtra("link", link);
                    linkViewHolder.outer.context.startActivity(intent3);
                } else if (mediaItem2.getSupportedHosts() == 1) {
                    DialogBuilder dialogBuilder = new DialogBuilder(linkViewHolder.outer.context);
                    // A non-empty configured extractor key replaces the static
                    // DialogBuilder.extractorKey; otherwise the key keeps its earlier value. By
                    // contrast, defaultKey is reset on every click.
                    if (linkViewHolder.outer.decoder.getSettings().getExtractorKey() != null && !linkViewHolder.outer.decoder.getSettings().getExtractorKey().isEmpty()) {
                        DialogBuilder.extractorKey = linkViewHolder.outer.decoder.getSettings().getExtractorKey();
                    }
                    DialogBuilder.defaultKey = AppConstants.DEFAULT_KEY;
                    // The callback is set before extract is called, so QualityListCallback is in
                    // place to receive this item's results.
                    dialogBuilder.callback = new QualityListCallback(linkViewHolder, mediaItem2);
                    dialogBuilder.extract(mediaItem2.getLink());
                } else {
                    // On this path the context must be the player activity and its controller must
                    // be a CastMediaProvider. The current episode's metadata is read from that
                    // controller.
                    String mediaId = ((CastMediaProvider) ((EasyPlexMainPlayer) linkViewHolder.outer.context).getPlayerController()).getMediaId();
                    String subId = ((CastMediaProvider) ((EasyPlexMainPlayer) linkViewHolder.outer.context).getPlayerController()).getSubId();
                    String quality = ((CastMediaProvider) ((EasyPlexMainPlayer) linkViewHolder.outer.context).getPlayerController()).getQuality();
                    String mediaType = ((CastMediaProvider) ((EasyPlexMainPlayer) linkViewHolder.outer.context).getPlayerController()).getMediaType();
                    String seasonNumber = String.valueOf(((CastMediaProvider) ((EasyPlexMainPlayer) linkViewHolder.outer.context).getPlayerController()).getSeasonNumber());
                    String title = ((CastMediaProvider) ((EasyPlexMainPlayer) linkViewHolder.outer.context).getPlayerController()).getTitle();
                    // The request combines the controller's metadata with this item's server, link
                    // and hls value, and the two null arguments are passed as is.
                    linkViewHolder.outer.linkRequest = MediaIntentBuilder.create(mediaId, subId, mediaItem2.getServer(), mediaType, title, mediaItem2.getLink(), ((CastMediaProvider) ((EasyPlexMainPlayer) linkViewHolder.outer.context).getPlayerController()).getBackdrop(), null, ((CastMediaProvider) ((EasyPlexMainPlayer) linkViewHolder.outer.context).getPlayerController()).getEpisodeNumber(), ((CastMediaProvider) ((EasyPlexMainPlayer) linkViewHolder.outer.context).getPlayerController()).getSeasonId(), ((CastMediaProvider) ((EasyPlexMainPlayer) linkViewHolder.outer.context).getPlayerController()).getEpisodeTmdb(), ((CastMediaProvider) ((EasyPlexMainPlayer) linkViewHolder.outer.context).getPlayerController()).getEpisodeOverview(), ((CastMediaProvider) ((EasyPlexMainPlayer) linkViewHolder.outer.context).getPlayerController()).getEpisodeName(), ((CastMediaProvider) ((EasyPlexMainPlayer) linkViewHolder.outer.context).getPlayerController()).getSeasonNumber(), ((CastMediaProvider) ((EasyPlexMainPlayer) linkViewHolder.outer.context).getPlayerController()).episodePosition.get(), ((CastMediaProvider) ((EasyPlexMainPlayer) linkViewHolder.outer.context).getPlayerController()).getEpisodeId(), ((CastMediaProvider) ((EasyPlexMainPlayer) linkViewHolder.outer.context).getPlayerController()).getPremium(), mediaItem2.getHls(), null, ((CastMediaProvider) ((EasyPlexMainPlayer) linkViewHolder.outer.context).getPlayerController()).getImdbId(), ((CastMediaProvider) ((EasyPlexMainPlayer) linkViewHolder.outer.context).getPlayerController()).getPosterUrl(), ((CastMediaProvider) ((EasyPlexMainPlayer) linkViewHolder.outer.context).getPlayerController()).currentSeason.get(), ((CastMediaProvider) ((EasyPlexMainPlayer) linkViewHolder.outer.context).getPlayerController()).currentEpisode.get(), ((CastMediaProvider) ((EasyPlexMainPlayer) linkViewHolder.outer.context).getPlayerController()).getMediaGenre(), ((CastMediaProvider) ((EasyPlexMainPlayer) linkViewHolder.outer.context).getPlayerController()).getSerieName(), ((CastMediaProvider) ((EasyPlexMainPlayer) linkViewHolder.outer.context).getPlayerController()).nextEpisode.get(), ((CastMediaProvider) ((EasyPlexMainPlayer) linkViewHolder.outer.context).getPlayerController()).getDrmUuid(), ((CastMediaProvider) ((EasyPlexMainPlayer) linkViewHolder.outer.context).getPlayerController()).getDrmLicense(), ((CastMediaProvider) ((EasyPlexMainPlayer) linkViewHolder.outer.context).getPlayerController()).currentCategory.get());
                    // startPlayback reads the request back from the adapter field set above. After
                    // that, the presenter is marked as having its links closed.
                    LinkAdapter linkAdapter = linkViewHolder.outer;
                    ((EasyPlexMainPlayer) linkAdapter.context).startPlayback(linkAdapter.linkRequest);
                    ((EasyPlexMainPlayer) linkViewHolder.outer.presenter).setLinksClosed(true);
                }
                return;
            }
            case 13: {
                InterstitialMediaAdapter.MediaViewHolder mediaViewHolder3 = (InterstitialMediaAdapter.MediaViewHolder) this.host;
                Dialog dialog2 = (Dialog) this.payload;

                // This matches kind 0, but the interstitial media holder supplies the context.
                mediaViewHolder3.outer.context.startActivity(new Intent(mediaViewHolder3.outer.context, SettingsActivity.class));


                dialog2.dismiss();
                return;

            }
            case 14: {
                InterstitialAdAdapter.InterstitialViewHolder interstitialViewHolder = (InterstitialAdAdapter.InterstitialViewHolder) this.host;
                Media media2 = (Media) this.payload;
                // The media id is looked up off the main thread, and MediaSubscriber receives the
                // result on the main thread.
                interstitialViewHolder.outer.repository.getValleVo(media2.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MediaSubscriber(interstitialViewHolder));
                return;
            }
            case 15: {
                SearchAdapter.ResultViewHolder resultViewHolder = (SearchAdapter.ResultViewHolder) this.host;
                Media media4 = (Media) this.payload;
                int i4 = SearchAdapter.ResultViewHolder.VIEW_TYPE;
                Objects.requireNonNull(resultViewHolder);
                // The details screen is chosen by the media type string. The comparison is
                // case-sensitive and is called on the literal, so a null type is safe. A null
                // type, or for example a lower-case type such as movie, matches no branch, and the
                // click does nothing.
                if ("Anime".equals(media4.getType())) {
                    Intent intent4 = new Intent(resultViewHolder.outer.context, AnimeDetailsActivity.class);
                    intent4.putExtra("movie", media4);
                    resultViewHolder.outer.context.startActivity(intent4);
                    return;
                } else if ("Streaming".equals(media4.getType())) {
                    Intent intent5 = new Intent(resultViewHolder.outer.context, StreamingetailsActivity.class);
                    intent5.putExtra("movie", media4);
                    resultViewHolder.outer.context.startActivity(intent5);
                    return;
                } else if ("Movie".equals(media4.getType())) {
                    Intent intent6 = new Intent(resultViewHolder.outer.context, MovieDetailsActivity.class);
                    intent6.putExtra("movie", media4);
                    resultViewHolder.outer.context.startActivity(intent6);
                    return;
                } else if ("Serie".equals(media4.getType())) {
                    Intent intent7 = new Intent(resultViewHolder.outer.context, ValleVoActivity.class);
                    intent7.putExtra("movie", media4);
                    resultViewHolder.outer.context.startActivity(intent7);
                    return;
                } else {
                    return;
                }
            }
            default: {
                // The default branch passes the host, the payload and the clicked view to the
                // adapter's static method d.
                ShippingMethodAdapter.d((ShippingMethodAdapter) this.host, (ShippingMethodAdapter.ShippingMethodViewHolder) this.payload, view);
                return;
            }
        }
    }
}
