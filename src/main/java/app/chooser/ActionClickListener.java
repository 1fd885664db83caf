/*
 * Routes one View.OnClickListener to one of many click actions, chosen by an integer actionId
 * fixed at construction. Each case casts owner and payload to the types it expects, so whoever
 * builds the listener must pair the id with matching objects; a mismatch throws ClassCastException
 * only when the view is clicked. Some cases start an activity with the item as an intent extra,
 * and some act and then dismiss a dialog. Others build and show a full-window dialog with its own
 * listeners, or start an RxJava load on Schedulers.io() whose result goes to an observer on the
 * main thread.
 */
package app.chooser;

import app.ui.listeners.DialogDismissSwitchListener;
import app.ui.listeners.DismissClickListener3;
import app.ui.listeners.SettingsDismissClickListener;

import app.ads.EpisodesAdapter;
import app.ads.AnimeDetailsObserver;
import app.ads.SourceQualityCallback;
import app.ads.FeaturedAdapter;
import app.ads.MediaAdapter;
import app.ads.MediaListAdapter;
import app.ads.MediaPlaybackObserver;
import app.browse.GenresAdapter;
import app.ads.QualitySelectionCallback2;

import app.ads.callbacks.QualityListCallback;
import app.ads.callbacks.InterstitialAdAdapter;
import app.ads.callbacks.LinkAdapter;

import app.browse.EpisodeObserver;
import app.browse.NetworksAdapter;

import app.player.options.AnimeDetailsOpener;
import app.player.options.HistoryAdapter;
import app.player.options.MovieDetailsOpener;
import app.player.options.ValleVoOpener;

import app.streaming.StreamingMediaAdapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlanex.R;
import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.episode.LatestEpisodes;
import com.fenlanex.data.model.featureds.Featured;
import com.fenlanex.data.model.networks.Network;
import com.fenlanex.ui.animes.AnimeDetailsActivity;
import com.fenlanex.ui.base.BaseActivity;
import com.fenlanex.ui.downloadmanager.ui.main.DownloadItem;
import com.fenlanex.ui.moviedetails.MovieDetailsActivity;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.fenlanex.ui.player.activities.EmbedActivity;
import com.fenlanex.ui.vallevo.ValleVoActivity;
import com.fenlanex.ui.settings.SettingsActivity;
import com.fenlanex.ui.streaming.StreamingetailsActivity;
import com.fenlanex.ui.viewmodels.MoviesListViewModel;

import app.util.AppConstants;
import app.util.PlayerUtils;

import app.media.MediaIntentBuilder;
import player.CastMediaProvider;
import repository.HistoryRepository;
import app.model.MediaItem2;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Completable;
import timber.log.Timber;

/**
 * Click listener shared by several screens; actionId selects which action runs
 * and how owner and payload are interpreted.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch of onClick. It is final, so one instance always performs the same action.
     * Ids 9 and anything above 15 have no case of their own and fall to the default branch.
     */
    public final int actionId;

    /**
     * Object whose fields the chosen case reaches through, such as a view holder, callback or
     * activity. Its runtime type must match what that case casts to.
     */
    public final Object owner;

    /**
     * Second argument of the action, depending on actionId: either the clicked item (Media,
     * Network, History, Featured and so on) or a Dialog to dismiss.
     */
    public final Object payload;

    /**
     * Stores the three values unchanged. Note the order: owner, payload, then id. Nothing is
     * checked here, so a wrong owner or payload type only surfaces on click.
     */
    public ActionClickListener(Object owner, Object payload, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Every case returns directly, so no case falls through into the next one.
        switch (this.actionId) {
            case 0:
                // A null owner makes the click do nothing. The payload is still cast first, so a
                // payload of another type throws even then.
                DownloadListAdapter.ClickListener clickListener = (DownloadListAdapter.ClickListener) this.owner;
                DownloadItem item = (DownloadItem) this.payload;
                if (clickListener != null) {
                    clickListener.onItemClicked(item);
                    return;
                }
                return;
            case 1:
                EpisodesAdapter.QualityResultListener qualityResultListener = (EpisodesAdapter.QualityResultListener) this.owner;
                LatestEpisodes episode = (LatestEpisodes) this.payload;
                // Looks up the anime by the episode's numeric anime id turned into a string, so id
                // 42 becomes "42". The query runs on Schedulers.io(), and AnimeDetailsObserver
                // receives the result on the main thread along with the listener.
                qualityResultListener.adapter.repository.getAnime(String.valueOf(episode.getAnimeId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AnimeDetailsObserver(qualityResultListener));
                return;
            case 2:
                SourceQualityCallback sourceQualityCallback = (SourceQualityCallback) this.owner;
                Dialog dialog = (Dialog) this.payload;
                // Opens a fixed store page URL through an ACTION_VIEW intent from the adapter's
                // context, then closes the dialog that offered it.
                sourceQualityCallback.host.adapter.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=de.stefanpledl.localcast")));
                dialog.dismiss();
                return;
            case 3:
                FeaturedAdapter.AdsListener adsListener = (FeaturedAdapter.AdsListener) this.owner;
                Featured featured = (Featured) this.payload;
                HistoryRepository repository = adsListener.adapter.repository;
                String featuredId = String.valueOf(featured.getId());
                // The API key is read from settings at click time, so a changed key is used on the
                // next click without rebuilding the adapter.
                String apiKey = adsListener.adapter.settingsManager.getSettings().getApiKey();
                // cache() makes the detail request run once and replay its result to any later
                // subscriber instead of calling again. Here MediaPlaybackObserver is the only
                // subscriber and gets the result on the main thread.
                repository.apiService.getMediaDetail(featuredId, apiKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache().subscribe(new MediaPlaybackObserver(adsListener));
                return;
            case 4:
                MediaListAdapter.MediaViewHolder mediaViewHolder = (MediaListAdapter.MediaViewHolder) this.owner;
                Media media = (Media) this.payload;
                Intent intent = new Intent(mediaViewHolder.adapter.context, ValleVoActivity.class);
                // The Media goes under the "movie" extra key. Cases 6 and 13 use the same key for
                // their own target screens, so those screens read it under one name.
                intent.putExtra("movie", media);
                mediaViewHolder.adapter.context.startActivity(intent);
                return;
            case 5:
                QualitySelectionCallback2 callback2 = (QualitySelectionCallback2) this.owner;
                Dialog dialog2 = (Dialog) this.payload;
                callback2.host.adapter.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.instantbits.cast.webvideo")));
                dialog2.dismiss();
                return;
            case 6:
                MediaAdapter.ViewHolder viewHolder = (MediaAdapter.ViewHolder) this.owner;
                Media media2 = (Media) this.payload;
                Intent intent2 = new Intent(viewHolder.adapter.context, AnimeDetailsActivity.class);
                intent2.putExtra("movie", media2);
                viewHolder.adapter.context.startActivity(intent2);
                return;
            case 7:
                NetworksAdapter.ViewHolder networkViewHolder = (NetworksAdapter.ViewHolder) this.owner;
                Network network = (Network) this.payload;
                NetworksAdapter networksAdapter = networkViewHolder.adapter;
                // A fresh titles adapter replaces any previous one on each click, so results
                // from an earlier network are not reused.
                networksAdapter.moviesAdapter = new GenresAdapter(networksAdapter.context, 1);
                // A new dialog is built on every click. Its window attributes are copied into
                // layoutParams, overridden with gravity and size values, and applied after show().
                Dialog dialog3 = new Dialog(networkViewHolder.adapter.context);
                dialog3.requestWindowFeature(1);
                dialog3.setContentView(R.layout.dialog_movies_by_genres);
                // With cancelable off, the back key and outside touches do not close the dialog,
                // so it closes only through code such as the close button's listener.
                dialog3.setCancelable(false);
                dialog3.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                // copyFrom starts from the window's current attributes, so only gravity, width and
                // height differ from the defaults.
                layoutParams.copyFrom(dialog3.getWindow().getAttributes());
                layoutParams.gravity = 80;
                layoutParams.width = -1;
                layoutParams.height = -1;
                RecyclerView recyclerView = (RecyclerView) dialog3.findViewById(R.id.rv_movies_genres);
                ((TextView) dialog3.findViewById(R.id.movietitle)).setText(network.getName());
                // Setting networkId is what drives the switchMap below: the transformed LiveData
                // reloads whenever this id changes. For example, network id 7 is pushed as "7".
                networkViewHolder.adapter.networkId.setValue(String.valueOf(network.getId()));
                NetworksAdapter networksAdapter2 = networkViewHolder.adapter;
                // switchMap maps each networkId value to a new source LiveData built by the
                // function object and drops the previous source. Only the titles for the latest id
                // reach observers.
                final androidx.lifecycle.LiveData networkTitles = Transformations.switchMap(networksAdapter2.networkId, (androidx.arch.core.util.Function) new com.appodeal.ads.services.crash_hunter.internal.b_2(networksAdapter2, 1));
                final EpisodeObserver networkObserver = new EpisodeObserver(networkViewHolder, recyclerView, 0);
                // The host activity is the lifecycle owner, so the adapter's context must be a
                // BaseActivity. EpisodeObserver receives the titles together with the dialog's
                // RecyclerView.
                networkTitles.observe((BaseActivity) networkViewHolder.adapter.context, networkObserver);
                // Removing the observer on dismiss stops updates to the RecyclerView of a closed
                // dialog. Without it the observer would stay attached until the activity's
                // lifecycle ends.
                dialog3.setOnDismissListener(d -> networkTitles.removeObserver(networkObserver));
                dialog3.show();
                dialog3.getWindow().setAttributes(layoutParams);
                dialog3.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissSwitchListener(dialog3, 7));
                dialog3.show();
                dialog3.getWindow().setAttributes(layoutParams);
                return;
            case 8:
                MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) this.owner;
                Dialog dialog4 = (Dialog) this.payload;
                // Opens settings from the movie details screen, then dismisses the dialog held in
                // payload.
                movieDetailsActivity.startActivity(new Intent(movieDetailsActivity, SettingsActivity.class));
                dialog4.dismiss();
                return;
            case 10:
                LinkAdapter.LinkViewHolder linkViewHolder = (LinkAdapter.LinkViewHolder) this.owner;
                MediaItem2 mediaItem = (MediaItem2) this.payload;
                // Links are routed by flags. embed == 1 opens the link in EmbedActivity. Otherwise
                // supportedHosts == 1 sends it through the extractor, and anything else builds a
                // playback request for the player. Embed is checked first, so an item with both
                // flags set goes to the embed screen.
                if (mediaItem.getEmbed() == 1) {
                    Intent intent3 = new Intent(linkViewHolder.adapter.context, EmbedActivity.class);
                    intent3.putExtra("link", mediaItem.getLink());
                    linkViewHolder.adapter.context.startActivity(intent3);
                    return;
                } else if (mediaItem.getSupportedHosts() == 1) {
                    app.extractor.DialogBuilder extractor = new app.extractor.DialogBuilder(linkViewHolder.adapter.context);
                    // The static host key is replaced only by a non-empty settings value;
                    // otherwise whatever DialogBuilder.extractorKey already holds stays in use.
                    if (!(linkViewHolder.adapter.decoder.getSettings().getHostsKey() == null || linkViewHolder.adapter.decoder.getSettings().getHostsKey().isEmpty())) {
                        app.extractor.DialogBuilder.extractorKey = linkViewHolder.adapter.decoder.getSettings().getHostsKey();
                    }
                    // The token is reset to the fixed constant on every call, unlike extractorKey,
                    // which keeps its old value when settings give none. Both are static, so every
                    // DialogBuilder instance shares them.
                    app.extractor.DialogBuilder.token = AppConstants.EXTRACTOR_KEY;
                    // The callback is attached before extraction starts so the result reaches
                    // QualityListCallback with this item.
                    extractor.callback = new QualityListCallback(linkViewHolder, mediaItem);
                    extractor.extract(mediaItem.getLink());
                    return;
                } else {
                    // Builds the playback request from the player controller's current media
                    // state, swapping in this item's link and server, and keeps it on the adapter.
                    // The context must be an EasyPlexMainPlayer and its controller a
                    // CastMediaProvider, or the casts throw. getTvShowName() fills two argument
                    // slots, and several slots are passed as null.
                    linkViewHolder.adapter.linkRequest = MediaIntentBuilder.build(((CastMediaProvider) ((EasyPlexMainPlayer) linkViewHolder.adapter.context).getPlayerController()).getMediaId(), ((CastMediaProvider) ((EasyPlexMainPlayer) linkViewHolder.adapter.context).getPlayerController()).getMediaName(), ((CastMediaProvider) ((EasyPlexMainPlayer) linkViewHolder.adapter.context).getPlayerController()).getMediaQuality(), ((CastMediaProvider) ((EasyPlexMainPlayer) linkViewHolder.adapter.context).getPlayerController()).getMediaType(), ((CastMediaProvider) ((EasyPlexMainPlayer) linkViewHolder.adapter.context).getPlayerController()).getMediaCover(), mediaItem.getLink(), String.valueOf(((CastMediaProvider) ((EasyPlexMainPlayer) linkViewHolder.adapter.context).getPlayerController()).getSeasonId()), null, null, null, ((CastMediaProvider) ((EasyPlexMainPlayer) linkViewHolder.adapter.context).getPlayerController()).getTvShowName(), ((CastMediaProvider) ((EasyPlexMainPlayer) linkViewHolder.adapter.context).getPlayerController()).getEpisodeId(), ((CastMediaProvider) ((EasyPlexMainPlayer) linkViewHolder.adapter.context).getPlayerController()).getEpisodeName(), null, ((CastMediaProvider) ((EasyPlexMainPlayer) linkViewHolder.adapter.context).getPlayerController()).episodeNumber.get(), ((CastMediaProvider) ((EasyPlexMainPlayer) linkViewHolder.adapter.context).getPlayerController()).getTvShowName(), ((CastMediaProvider) ((EasyPlexMainPlayer) linkViewHolder.adapter.context).getPlayerController()).getSeasonNumber(), mediaItem.getServer(), null, ((CastMediaProvider) ((EasyPlexMainPlayer) linkViewHolder.adapter.context).getPlayerController()).getExternalId(), ((CastMediaProvider) ((EasyPlexMainPlayer) linkViewHolder.adapter.context).getPlayerController()).getEpisodePoster(), ((CastMediaProvider) ((EasyPlexMainPlayer) linkViewHolder.adapter.context).getPlayerController()).mediaGenre.get(), ((CastMediaProvider) ((EasyPlexMainPlayer) linkViewHolder.adapter.context).getPlayerController()).mediaRating.get(), ((CastMediaProvider) ((EasyPlexMainPlayer) linkViewHolder.adapter.context).getPlayerController()).getPosterPath(), ((CastMediaProvider) ((EasyPlexMainPlayer) linkViewHolder.adapter.context).getPlayerController()).getBackdropPath(), ((CastMediaProvider) ((EasyPlexMainPlayer) linkViewHolder.adapter.context).getPlayerController()).premium.get(), ((CastMediaProvider) ((EasyPlexMainPlayer) linkViewHolder.adapter.context).getPlayerController()).getImdbId(), ((CastMediaProvider) ((EasyPlexMainPlayer) linkViewHolder.adapter.context).getPlayerController()).getStreamType(), ((CastMediaProvider) ((EasyPlexMainPlayer) linkViewHolder.adapter.context).getPlayerController()).mediaStatus.get());
                    ((EasyPlexMainPlayer) linkViewHolder.adapter.context).startPlayback(linkViewHolder.adapter.linkRequest);
                    ((EasyPlexMainPlayer) linkViewHolder.adapter.context).setNavigationVisible(true);
                    return;
                }
            case 11:
                InterstitialAdAdapter.InterstitialViewHolder interstitialViewHolder = (InterstitialAdAdapter.InterstitialViewHolder) this.owner;
                Dialog dialog5 = (Dialog) this.payload;
                // Same open-settings-then-dismiss sequence as case 8 and the default case, here
                // started from the adapter's context.
                interstitialViewHolder.adapter.context.startActivity(new Intent(interstitialViewHolder.adapter.context, SettingsActivity.class));
                dialog5.dismiss();
                return;
            case 12:
                SettingsActivity settingsActivity = (SettingsActivity) this.owner;
                Dialog dialog6 = (Dialog) this.payload;
                MoviesListViewModel moviesListViewModel = settingsActivity.moviesListViewModel;
                Timber.d("MyList has been cleared...");
                HistoryRepository listRepository = moviesListViewModel.repository;
                // The clear runs through the view model's compositeDisposable, subscribed on
                // Schedulers.io() rather than on the click thread.
                moviesListViewModel.compositeDisposable.add(Completable.fromAction(new com.google.android.datatransport.runtime.scheduling.jobscheduling.g_2(listRepository, 15)).subscribeOn(Schedulers.io()).subscribe());
                // The toast shows at once, while the clear may still be running on the io thread;
                // the dialog is dismissed after it.
                Toast.makeText(settingsActivity, "My List has been cleared !", 0).show();
                dialog6.dismiss();
                return;
            case 13:
                StreamingMediaAdapter.MediaViewHolder mediaViewHolder2 = (StreamingMediaAdapter.MediaViewHolder) this.owner;
                Media media3 = (Media) this.payload;
                ((Activity) mediaViewHolder2.adapter.context).finish();
                Intent intent4 = new Intent(mediaViewHolder2.adapter.context, StreamingetailsActivity.class);
                intent4.putExtra("movie", media3);
                mediaViewHolder2.adapter.context.startActivity(intent4);
                return;
            case 14:
                StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity) this.owner;
                Media media4 = (Media) this.payload;
                // Title and poster path are read once here and used for the dialog header, the
                // poster image and the report listener.
                String title = media4.getTitle();
                String posterPath = media4.getPosterPath();
                Dialog dialog7 = new Dialog(streamingetailsActivity);
                dialog7.requestWindowFeature(1);
                dialog7.setContentView(R.layout.dialog_report);
                dialog7.setCancelable(false);
                dialog7.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams layoutParams2 = new WindowManager.LayoutParams();
                layoutParams2.copyFrom(dialog7.getWindow().getAttributes());
                layoutParams2.gravity = 80;
                layoutParams2.width = -1;
                layoutParams2.height = -1;
                // The EditText itself, not its current text, is passed to the report listener
                // below, together with the title and the dialog.
                EditText editText = (EditText) dialog7.findViewById(R.id.et_post);
                TextView textView = (TextView) dialog7.findViewById(R.id.movietitle);
                ImageView imageView = (ImageView) dialog7.findViewById(R.id.image_movie_poster);
                textView.setText(title);
                PlayerUtils.loadImage(streamingetailsActivity, imageView, posterPath);
                // bt_close gets a listener here and again before the second show(). A view holds
                // one click listener, so the later SettingsDismissClickListener replaces this one
                // and is the one that runs.
                dialog7.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener3(dialog7, 9));
                dialog7.findViewById(R.id.view_report).setOnClickListener(new DownloadOptionClickListener(streamingetailsActivity, editText, title, dialog7, 6));
                dialog7.show();
                dialog7.getWindow().setAttributes(layoutParams2);
                dialog7.findViewById(R.id.bt_close).setOnClickListener(new SettingsDismissClickListener(dialog7, 9));
                dialog7.show();
                dialog7.getWindow().setAttributes(layoutParams2);
                return;
            case 15:
                HistoryAdapter.HistoryViewHolder historyViewHolder = (HistoryAdapter.HistoryViewHolder) this.owner;
                History history = (History) this.payload;
                // mediaType chooses the load: "0" loads a movie using the API token, "1" loads a
                // series, and "anime" loads from the anime repository. Any other value, including
                // null, does nothing; calling equals on the literal keeps a null mediaType from
                // throwing.
                String mediaType = history.mediaType;

                if ("0".equals(mediaType)) {
                    historyViewHolder.adapter.repository.getMovie(history.getId(), historyViewHolder.adapter.settingsManager.getSettings().apiToken).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MovieDetailsOpener(historyViewHolder));
                    return;
                } else if ("1".equals(mediaType)) {
                    historyViewHolder.adapter.repository.getSerie(history.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ValleVoOpener(historyViewHolder));
                    return;
                } else if ("anime".equals(mediaType)) {
                    historyViewHolder.adapter.animeRepository.getAnime(history.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AnimeDetailsOpener(historyViewHolder));
                    return;
                } else {
                    return;
                }
            default:
                // Reached for every actionId without its own case, such as 9 or 16. It expects a
                // HistoryViewHolder owner and a Dialog payload, opens settings, then dismisses the
                // dialog.
                HistoryAdapter.HistoryViewHolder historyViewHolder2 = (HistoryAdapter.HistoryViewHolder) this.owner;
                Dialog dialog8 = (Dialog) this.payload;
                historyViewHolder2.adapter.context.startActivity(new Intent(historyViewHolder2.adapter.context, SettingsActivity.class));
                dialog8.dismiss();
                return;
        }
    }
}
