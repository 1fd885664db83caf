/*
 * Paged RecyclerView adapter that lists live TV channels inside the player. Binding a row loads
 * its image and text and, once until adsPending is reset, prepares an interstitial from the
 * network named in the settings. Detaching resets that flag and destroys the Appodeal units. The
 * static play method hides the channel overlay and starts playback, either straight from the
 * channel link or from its video list, with an optional server-choice dialog. Ad listeners such as
 * StartAppPlayListener and UnityPlayListener call play once their ad has run.
 */
package app.ads.callbacks;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appnext.ads.interstitial.Interstitial;
import com.appnext.base.Appnext;
import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.startapp.sdk.adsbase.StartAppAd;
import com.vungle.warren.Vungle;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import app.clicks.OnClickRouter;
import app.databinding.RowPlayerLivetvBinding;
import app.fragment.AdDisplayClickListener;
import app.model.MediaItem2;
import androidx.paging.PagedListAdapter;
import app.media.MediaIntentBuilder;
import app.player.listeners.MediaLinkClickListener;
import settings.ActivityContext;
import app.settings.AdConfigProvider;
import app.settings.AdPolicy;
import app.heartbeat.HeartBeatComponentFactory;
import app.ui.listeners.ActionClickListener2;
import app.ui.listeners.DismissClickListener;
import app.ui.listeners.MiscUtils;
import app.util.DialogUtils;
import app.util.PlayerUtils;
import androidx.recyclerview.widget.DiffUtil;

/**
 * Live TV channel list shown in the player.
 */
public class LiveTvAdapter extends PagedListAdapter {

    /**
     * Paging uses this to diff pages. Two rows are the same channel when their ids are equal, and
     * unchanged when equals holds. The old item's id must be non-null, because getId().equals is
     * called on it.
     */
    public static final DiffUtil.ItemCallback<Media> diffCallback = new DiffUtil.ItemCallback<Media>() {
        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(Media oldItem, @NotNull Media newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(Media oldItem, Media newItem) {
            return oldItem.getId().equals(newItem.getId());
        }
    };

    /**
     * Passes the diff callback to the paging base class and keeps the context, activity, ad
     * settings and app settings in fields for binding and playback.
     */
    public LiveTvAdapter(Context context, AppConfigHolder
            activity, AdConfigProvider prefs, ActivityContext appConfig, AdPolicy playbackController, SharedPreferences preferences) {
        super(diffCallback);
        this.context = context;
        this.activity = activity;
        this.prefs = prefs;
        this.appConfig = appConfig;
        this.playbackController = playbackController;
    }

    /**
     * Starts playback of one channel. adsPending is cleared first so that the next bind prepares a
     * fresh ad. The loader, the link list and the live TV layout are closed before playback. Both
     * the activity and the context are cast to the player activity class, so both must be
     * instances of it.
     */
    public static void play(LiveTvAdapter adapter, Media m) {
        adapter.adsPending = false;
        ((EasyPlexMainPlayer) adapter.activity).hideLoader(true);
        ((EasyPlexMainPlayer) adapter.activity).setLinksClosed(true);
        Objects.requireNonNull((EasyPlexMainPlayer) adapter.activity).binding.liveTvLayout.setVisibility(View.GONE);
        // With LiveTvMultiServers 1 the video list is used. Otherwise m.getLink() plays directly
        // with no DRM.
        if (adapter.appConfig.getSettings().getLiveTvMultiServers() == 1) {
            // A null or empty video list goes to the unavailable message and nothing plays.
            if (m.getVideos() != null && !m.getVideos().isEmpty()) {
                // When server dialog selection is 1, the user picks a server. Dialog rows are the
                // server names in list order, so row i corresponds to video i.
                if (adapter.appConfig.getSettings().getServerDialogSelection() == 1) {
                    // Allocated as String[] but declared as CharSequence[] to match what setItems
                    // takes.
                    CharSequence[] numbers = new String[m.getVideos().size()];
                    for (int i = 0; i < m.getVideos().size(); i++)
                        numbers[i] = ((MediaItem2) m.getVideos().get(i)).getServer();
                    AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context, R.style.MyAlertDialogTheme);
                    builder.setTitle(adapter.context.getString(R.string.select_qualities));
                    builder.setCancelable(true);
                    MediaLinkClickListener clickListener = new MediaLinkClickListener(adapter, m, 1);
                    builder.setItems(numbers, clickListener);
                    builder.show();

                } else {
                    // With no dialog, the first video's link is what plays, along with the channel
                    // poster and name.
                    String url_string = m.getPosterPath();
                    String title = m.getName();
                    // The DRM uuid, licence and flag all come from the first video.
                    MediaIntentBuilder bundle = MediaIntentBuilder.create(m.getId(), null, null, "streaming", title,
                            ((MediaItem2) m.getVideos().get(0)).getLink(), url_string, null, null, null, null, null, null, null, null, null, null, 0, null, null,
                            null, 0, 0, null, null, 0.0F, ((MediaItem2) m.getVideos().get(0)).getDrmUuid(),
                            ((MediaItem2) m.getVideos().get(0)).getDrmLicenseUri(), ((MediaItem2) m.getVideos().get(0)).getDrm());
                    ((EasyPlexMainPlayer) adapter.context).startPlayback(bundle);
                }
            } else {
                DialogUtils.showUnavailable(adapter.context);
            }
        } else {
            String url_string = m.getPosterPath();
            String title = m.getName();
            // Despite its name, title_mixed holds the channel link. It goes in the same stream URL
            // slot that the video-list branch fills with the first video's link.
            String title_mixed = m.getLink();
            MediaIntentBuilder
                    bundle = MediaIntentBuilder.create(m.getId(), null, null, "streaming", title, title_mixed, url_string, null, null, null, null, null, null, null, null, null, null, 0, null, null, null, 0, 0, null,
                    null, 0.0F, null, null, 0);
            ((EasyPlexMainPlayer) adapter.context).startPlayback(bundle);

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast always succeeds, because onCreateViewHolder creates only LiveTvViewHolder
        // instances.
        LiveTvViewHolder live_holder = (LiveTvViewHolder) holder;
        Media m = (Media) getItem(position);

        Objects.requireNonNull(live_holder);
        // When a channel has no poster, the backdrop is loaded into the same image view.
        if (m.getPosterPath() != null) {
            PlayerUtils.loadImage(context, live_holder.binding.posterImage, m.getPosterPath());
        } else {
            PlayerUtils.loadImage(context, live_holder.binding.posterImage, m.getBackdropPath());
        }
        live_holder.binding.titleText.setText(m.getName());
        live_holder.binding.overviewText.setText(m.getOverview());
        // Ads are prepared only when no earlier bind has set adsPending. It stays true until play
        // or a detach clears it, so binding more rows while scrolling does not load more ads.
        if (!adsPending) {

            // The network name is compared with string resources. A value that matches none of
            // them loads nothing, but adsPending is still set to true below.
            String ads_network = appConfig.getSettings().getDefaultNetworkAds();

            if (context.getString(R.string.vungle).equals(ads_network)) {
                // The Vungle load result goes to a callback that holds this row's holder.
                Vungle.loadAd(appConfig.getSettings().getVungleInterstitialId(), new VungleLoadCallback(live_holder));
            } else if (context.getString(R.string.applovin).equals(ads_network)) {
                // MaxInterstitialAd takes an Activity, so context must be an instance of the
                // player activity class. The new ad replaces any earlier one stored in
                // maxInterstitial.
                maxInterstitial = new MaxInterstitialAd(appConfig.getSettings().getApplovinInterstitialId(), (EasyPlexMainPlayer) context);
                maxInterstitial.loadAd();
            } else if (context.getString(R.string.appnext).equals(ads_network)) {
                // Appnext is initialised right before its interstitial is created and loaded with
                // the placement id from the settings.
                Appnext.init(context);
                interstitial = new Interstitial(context, appConfig.getSettings().getAppnextPlacementId());
                interstitial.loadAd();
            } else if (context.getString(R.string.ironsource).equals(ads_network)) {

                // IronSource is initialised for the interstitial unit only, and only when an app
                // key is configured.
                if (appConfig.getSettings().getIronsourceAppKey() != null) {
                    IronSource.init(((EasyPlexMainPlayer) context), appConfig.getSettings().getIronsourceAppKey(), IronSource.AD_UNIT.INTERSTITIAL);
                    IronSource.loadInterstitial();
                }
            } else if (context.getString(R.string.startapp).equals(ads_network)) {

                if (appConfig.getSettings().getStartappId() != null) {
                    if (appConfig.getSettings().getStartappId() != null) {

                        // Only the StartApp ad object is created at bind time. Nothing is loaded
                        // here.
                        startAppAd = new StartAppAd(context);
                    }
                }
            } else if (context.getString(R.string.appodeal).equals(ads_network)) {
                if (appConfig.getSettings().getAppodealKey() != null) {

                    // Appodeal is set up only when an app key is present.
                    HeartBeatComponentFactory.initializeAppodeal(appConfig, (EasyPlexMainPlayer) context, 3);
                }
            }
            adsPending = true;
        }
        // Every bind attaches a new click listener that carries this row's channel, so a recycled
        // view acts on the channel it now shows.
        live_holder.binding.rowContainer.setOnClickListener(new ActionClickListener2(live_holder, m, 11));


    }


    /**
     * Inflates one row through data binding with attachToParent false, because RecyclerView adds
     * the view to the parent itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RowPlayerLivetvBinding binding = (RowPlayerLivetvBinding) androidx.databinding.DataBindingUtil.inflate
                (layoutInflater, R.layout.row_player_livetv, parent, false);
        return new LiveTvViewHolder(binding);
    }

    /**
     * Called when the whole list is detached. It resets the ad state so a later attach prepares a
     * new ad, and destroys the Appodeal banner, interstitial and rewarded units.
     */
    @Override
    public void onDetachedFromRecyclerView(@NotNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        adsPending = false;
        interstitialAd = null;
        Appodeal.destroy(Appodeal.BANNER);
        Appodeal.destroy(Appodeal.INTERSTITIAL);
        Appodeal.destroy(Appodeal.REWARDED_VIDEO);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // RecyclerView calls this for each row that leaves the window, so scrolling one row off
        // screen also resets adsPending and destroys the Appodeal units.
        super.onViewDetachedFromWindow((LiveTvViewHolder) holder);
        adsPending = false;
        interstitialAd = null;

        Appodeal.destroy(Appodeal.BANNER);
        Appodeal.destroy(Appodeal.INTERSTITIAL);
        Appodeal.destroy(Appodeal.REWARDED_VIDEO);
    }

    /**
     * Holder for one row_player_livetv row. It is an inner class, so adapter, this$0 and owner all
     * refer to the enclosing adapter.
     */
    public class LiveTvViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final LiveTvAdapter adapter = LiveTvAdapter.this, this$0 = LiveTvAdapter.this, owner = LiveTvAdapter.this;
        public static final int VIEW_TYPE = 0;
        public static final int WATCH_LIVE_LATER = 0;

        public final RowPlayerLivetvBinding binding;

        public LiveTvViewHolder(RowPlayerLivetvBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Builds the watch-to-unlock dialog for a channel. The watch-ads view, the go-pro text and
         * the close button each get their own listener. The layout params are set to wrap content
         * (-2) for width and height, and are applied to the window only after show.
         */
        public final void showWatchToUnlock(Media m) {
            Dialog d = new Dialog(LiveTvAdapter.this.context);
            WindowManager.LayoutParams layoutParams = androidx.appcompat.widget.c_2.b(0, MiscUtils.createDialogWindow(d, 1, R.layout.watch_to_unlock, false));
            android.support.v4.media.a_2.e(d, layoutParams);
            layoutParams.width = -2;
            layoutParams.height = -2;
            d.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new AdDisplayClickListener(this, m, d, 2));
            d.findViewById(R.id.text_view_go_pro).setOnClickListener(new OnClickRouter(this, d, 10));
            d.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(d, 6));
            d.show();
            d.getWindow().setAttributes(layoutParams);
        }
    }

    public final AppConfigHolder activity;
    public final Context context;
    public final AdConfigProvider prefs;
    /**
     * Source of the settings read for the ad network, the ad ids, multi-server mode and server
     * dialog selection.
     */
    public final ActivityContext appConfig;
    public final AdPolicy playbackController;
    public StartAppAd startAppAd;
    /**
     * The ad objects created during bind are kept here so they can be reached after the bind
     * returns.
     */
    public MaxInterstitialAd maxInterstitial;
    public Interstitial interstitial;
    public InterstitialAd interstitialAd;
    /**
     * True once a bind has prepared ads. play and both detach methods set it back to false, which
     * lets the next bind prepare again.
     */
    public boolean adsPending = false;


}
