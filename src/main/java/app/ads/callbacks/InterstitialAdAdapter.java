/*
 * Pages Media titles into poster tiles and, on the first bind after a reset, starts an
 * interstitial load from whichever network the settings name. The adLoaded flag is shared by all
 * holders, so only one load runs until showQualityDialog or a detach clears it. The detach
 * callbacks also drop the AdMob and Appnext handles and destroy Appodeal's interstitial. Tile
 * clicks go to ActionClickListener. The IronSource and StartApp listeners and MediaSubscriber call
 * showQualityDialog, which lists the first episode's servers and passes the choice to
 * MediaSourceClickListener.
 */
package app.ads.callbacks;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DiffUtil;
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

import androidx.paging.PagedListAdapter;
import app.heartbeat.HeartBeatComponentFactory;
import app.databinding.InterstitialItemBinding;
import app.extractor.DialogBuilder;
import settings.ActivityContext;
import app.settings.AdConfigProvider;
import app.settings.AdPolicy;
import app.ui.listeners.ActionClickListener;
import app.util.PlayerUtils;
import episodes.EpisodeVideo;
import stream.StreamItem;
import repository.HistoryRepository;
import data.seasons.Season;
import app.media.MediaIntentBuilder;

public class InterstitialAdAdapter extends PagedListAdapter {
    /**
     * Source of the ad network name and the per-network ids read in onBindViewHolder.
     * settingsProvider refers to the same object.
     */
    public final ActivityContext playerConfig;
    /** The same settings store, under the name the quality pickers read. */
    public final ActivityContext settingsProvider;
    public final Context context;
    /**
     * Cast to EasyPlexMainPlayer in showQualityDialog to hide its loading view, so it must be that
     * activity.
     */
    public final AppConfigHolder activity;
    /**
     * One flag for the whole adapter: false means the next bind starts an ad load. It is set true
     * after any bind that checked the networks, even when none matched. It is reset by
     * showQualityDialog and by both detach callbacks.
     */
    public boolean adLoaded = false;
    public InterstitialAd adMobAd;
    public DialogBuilder dialogBuilder;
    public MediaIntentBuilder playbackMedia;
    public String mediaGenre;
    public MaxInterstitialAd applovinAd;
    public Interstitial appnextAd;
    public StartAppAd startAppAd;
    public final AdConfigProvider adConfigProvider;
    public final AdPolicy watchAdsHelper;
    public final HistoryRepository userSession;
    /** The same repository, under the name the click handlers read. */
    public final HistoryRepository repository;

    public InterstitialAdAdapter(Context context, AppConfigHolder activity, AdConfigProvider adConfigProvider, ActivityContext playerConfig, AdPolicy watchAdsHelper, SharedPreferences preferences, HistoryRepository userSession) {
        // DIFF_CALLBACK matches items by id. An update with the same id but changed fields rebinds
        // the existing tile instead of replacing it.
        super(DIFF_CALLBACK);
        this.context = context;
        this.activity = activity;
        this.adConfigProvider = adConfigProvider;
        this.playerConfig = playerConfig;
        this.settingsProvider = playerConfig;
        this.watchAdsHelper = watchAdsHelper;
        this.userSession = userSession;
        this.repository = userSession;
    }

    /**
     * Two Media count as the same item when their ids are equal, and as unchanged only when equals
     * holds. getId() must not be null or areItemsTheSame throws.
     */
    public static final DiffUtil.ItemCallback<Media> DIFF_CALLBACK = new DiffUtil.ItemCallback<Media>() {
        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(@NonNull Media oldItem, @NonNull Media newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(@NonNull Media oldItem, @NonNull Media newItem) {
            return oldItem.getId().equals(newItem.getId());
        }
    };

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        InterstitialItemBinding binding = InterstitialItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new InterstitialViewHolder(binding);
    }

    /**
     * Resets adLoaded so a later bind loads a new ad, hides the activity's loading view, and asks
     * the player to reload history and save its position. It then lists the server of each video
     * in the first episode of the first season. The media needs at least one season with one
     * episode, or get(0) throws. An episode with no videos gives an empty dialog.
     */
    public final void showQualityDialog(Media media) {
        adLoaded = false;
        ((EasyPlexMainPlayer) activity).binding.loadingView.setVisibility(View.GONE);
        ((EasyPlexMainPlayer) context).loadHistory();
        ((EasyPlexMainPlayer) context).savePlaybackPosition();

        // The array length equals the video count, so dialog index j stands for video j. For
        // example, videos on servers A, B and C give three items, and index 1 is B.
        String[] qualities = new String[((StreamItem) ((Season) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().size()];
        for (int j = 0; j < ((StreamItem) ((Season) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().size(); j++) {
            qualities[j] = ((EpisodeVideo) ((StreamItem) ((Season) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(j)).getServer();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
        builder.setTitle(context.getString(R.string.select_qualities));
        builder.setCancelable(true);
        MediaSourceClickListener listener = new MediaSourceClickListener(this, media);
        builder.setItems(qualities, listener);
        builder.show();
    }


    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, int position) {
        final InterstitialViewHolder holder = (InterstitialViewHolder) viewHolder;
        // With placeholders, a PagedListAdapter can return null for a row not yet loaded.
        // requireNonNull then throws instead of binding an empty tile.
        final Media media = (Media) getItem(position);
        Objects.requireNonNull(media);
        PlayerUtils.loadImage(holder.adapter.context, holder.binding.imageView, media.getPosterPath());

        // Only the first bind after a reset loads an ad. The setting is compared with localized
        // string resources, so it must match the resource text exactly.
        if (!holder.adapter.adLoaded) {
            String pf = holder.adapter.playerConfig.getSettings().getAdNetwork();

            if (holder.adapter.context.getString(R.string.vungle).equals(pf)) {
                Vungle.loadAd(holder.adapter.playerConfig.getSettings().getVungleInterstitialId(), new VungleLoadCallback4(holder));
            } else if (holder.adapter.context.getString(R.string.applovin).equals(pf)) {
                // AppLovin needs the activity here, so context must be an EasyPlexMainPlayer.
                holder.adapter.applovinAd = new MaxInterstitialAd(holder.adapter.playerConfig.getSettings().getApplovinInterstitialId(), ((EasyPlexMainPlayer) holder.adapter.context));
                holder.adapter.applovinAd.loadAd();
            } else if (holder.adapter.context.getString(R.string.appnext).equals(pf)) {
                // Appnext is initialised on every such load, before the Interstitial is built.
                Appnext.init(holder.adapter.context);
                holder.adapter.appnextAd = new Interstitial(holder.adapter.context, holder.adapter.playerConfig.getSettings().getAppnextPlacementId());
                holder.adapter.appnextAd.loadAd();
            } else if (holder.adapter.context.getString(R.string.ironsource).equals(pf) && holder.adapter.playerConfig.getSettings().getIronsourceAppKey() != null) {
                // IronSource and Appodeal are tried only when their app key is set, and StartApp
                // only when its id is set. Otherwise the chain falls through and no network loads.
                IronSource.init((EasyPlexMainPlayer) holder.adapter.context, holder.adapter.playerConfig.getSettings().getIronsourceAppKey(), IronSource.AD_UNIT.INTERSTITIAL);
                IronSource.loadInterstitial();
            } else if (holder.adapter.context.getString(R.string.startapp).equals(pf) && holder.adapter.playerConfig.getSettings().getStartappId() != null) {
                if (holder.adapter.playerConfig.getSettings().getStartappId() != null) {
                    // StartAppAd is only constructed here. StartAppDisplayListener reacts when it
                    // is displayed.
                    holder.adapter.startAppAd = new StartAppAd(holder.adapter.context);
                }
            } else if (holder.adapter.context.getString(R.string.appodeal).equals(pf) && holder.adapter.playerConfig.getSettings().getAppodealAppKey() != null) {
                HeartBeatComponentFactory.initializeAppodeal(holder.adapter.playerConfig, (EasyPlexMainPlayer) holder.adapter.context, Appodeal.INTERSTITIAL);
            }
            // Set even when no branch matched, so an unknown or unconfigured network is not
            // retried until a reset.
            holder.adapter.adLoaded = true;
        }

        // Only premium 1 shows the badge. Every other value hides it, which also clears the badge
        // on recycled tiles.
        if (media.getPremium() == 1) {
            holder.binding.badgeView.setVisibility(View.VISIBLE);
        } else {
            holder.binding.badgeView.setVisibility(View.GONE);
        }

        holder.binding.itemLayout.setOnClickListener(new ActionClickListener(holder, media, 14));
    }

    /**
     * Holds one tile's binding. outer and adapter both point to the enclosing adapter, which the
     * click and ad listeners use to reach its state.
     */
    public class InterstitialViewHolder extends RecyclerView.ViewHolder {
        public final InterstitialAdAdapter outer = InterstitialAdAdapter.this;
        /**
         * 0 matches RecyclerView's default item view type, since getItemViewType is not
         * overridden.
         */
        public static final int VIEW_TYPE = 0;
        public final InterstitialItemBinding binding;
        // The adapter that created this holder
        public final InterstitialAdAdapter adapter = InterstitialAdAdapter.this;

        public InterstitialViewHolder(InterstitialItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Clearing the flag lets the next attach and bind start a fresh ad load.
        adLoaded = false;
        adMobAd = null;
        appnextAd = null;
        Appodeal.destroy(Appodeal.INTERSTITIAL);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Runs whenever any tile leaves the window, so scrolling also resets adLoaded, and a later
        // bind loads another ad.
        super.onViewDetachedFromWindow(holder);
        adLoaded = false;
        adMobAd = null;
        appnextAd = null;
        Appodeal.destroy(Appodeal.INTERSTITIAL);
    }
}
