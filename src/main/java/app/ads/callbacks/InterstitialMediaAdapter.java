/*
 * Shows paged media posters in a RecyclerView and puts an interstitial from the configured network
 * in front of the quality dialog. The first bind after a reset reads the network name from
 * settings, loads or initializes that network's ad, then sets adRequested so later binds skip it.
 * Detaching a row or the whole list clears the flag and the AdMob reference and destroys the
 * Appodeal interstitial. Clicks go to ClickHandler, and the ad callbacks call showQualityDialog,
 * which also clears the flag and lists one server per video.
 */
package app.ads.callbacks;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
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

import app.clicks.ClickHandler;
import settings.ActivityContext;
import app.settings.AdConfigProvider;
import app.settings.AdPolicy;
import repository.HistoryRepository;
import app.databinding.InterstitialItemBinding;
import app.heartbeat.HeartBeatComponentFactory;
import app.model.MediaItem2;
import app.media.MediaIntentBuilder;
import androidx.paging.PagedListAdapter;
import app.util.PlayerUtils;

import java.util.Objects;

public class InterstitialMediaAdapter extends PagedListAdapter {

    /**
     * Rows count as the same item when ids match and as unchanged when equals holds, so an edited
     * item with the same id is rebound in place rather than moved.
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
    public final HistoryRepository repository;
    public final AppConfigHolder host;
    public final AdConfigProvider adConfigProvider;
    public final AdPolicy adSettings;
    public final SharedPreferences preferences;

    public final Context context;

    public final ActivityContext settings;
    /** The settings store and the player, under the names the click handlers read. */
    public final ActivityContext settingsManager;
    public final AppConfigHolder player;
    /**
     * Ad objects live on the adapter so callbacks can reach the ad loaded at bind time; of these,
     * only adMobAd is cleared on detach.
     */
    public InterstitialAd adMobAd;
    public MaxInterstitialAd applovinAd;
    public Interstitial appnextAd;
    public StartAppAd startAppAd;
    /**
     * Guards against loading an ad on every bind: false means the next bind requests a new ad.
     */
    public boolean adRequested = false;
    /**
     * Set by the quality click listener just before playback starts.
     */
    public MediaIntentBuilder playbackData;
    /**
     * Passed into the playback data built for a chosen quality; this class never assigns it.
     */
    public String sourceTag;

    public InterstitialMediaAdapter(Context context,
                                    @NonNull AppConfigHolder host,
                                    @NonNull AdConfigProvider adConfigProvider,
                                    @NonNull ActivityContext settings,
                                    @NonNull AdPolicy adSettings,
                                    SharedPreferences prefs,
                                    @NonNull HistoryRepository repository) {
        // Hands the id- and equals-based comparison to PagedListAdapter for diffing page updates.
        super(DIFF_CALLBACK);
        this.context = context;
        this.host = host;
        this.adConfigProvider = adConfigProvider;
        this.settings = settings;
        this.settingsManager = settings;
        this.player = host;
        this.adSettings = adSettings;
        this.preferences = prefs;
        this.repository = repository;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        InterstitialItemBinding binding
                = InterstitialItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MediaViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
        final MediaViewHolder holder = (MediaViewHolder) vh;
        // A paged list can return null for a placeholder, and requireNonNull makes that fail here
        // rather than deeper in the bind.
        Media media = (Media) getItem(position);
        Objects.requireNonNull(media);
        PlayerUtils.loadImage(holder.getAdapter().context, holder.binding.mediaImage,
                media.getPosterPath());
        // Only the first bind since the last reset loads an ad, whichever row it is.
        if (!adRequested) {
            // The network is compared with string resources, so a name matching none of them loads
            // nothing, yet adRequested still becomes true below.
            String source = settings.getSettings().getInterstitialNetwork();
            if (context.getString(R.string.vungle).equals(source)) {
                // Vungle loads by its interstitial id, and the holder being bound is handed to the
                // callback.
                Vungle.loadAd(settings.getSettings().getVungleInterstitialId(), new VungleLoadCallback5(holder));

            } else if (context.getString(R.string.applovin).equals(source)) {
                        // The AppLovin ad needs the context to be the player activity; this method
                        // loads it but does not show it.
                        applovinAd = new MaxInterstitialAd(
                                settings.getSettings().getApplovinInterstitialUnitId(),
                                (EasyPlexMainPlayer) context);
                        applovinAd.loadAd();

             } else if (context.getString(R.string.appnext).equals(source)) {
                // Appnext is initialized before the interstitial is created from the placement id.
                Appnext.init(context);
                appnextAd = new Interstitial(context, settings.getSettings()
                        .getAppnextPlacementId());
                appnextAd.loadAd();

            } else if (context.getString(R.string.ironsource).equals(source) && settings.getSettings().getIronsourceAppKey() != null) {
                // The IronSource and StartApp branches run only with a non-null key or id, and
                // otherwise fall through to no ad.
                IronSource.init(((EasyPlexMainPlayer) context), settings.getSettings().getIronsourceAppKey(), IronSource.AD_UNIT.INTERSTITIAL);
                IronSource.loadInterstitial();

            } else if (context.getString(R.string.startapp).equals(source) && settings.getSettings()
                    .getStartappId() != null) {
                if (settings.getSettings()
                        .getStartappId() != null) {
                    // The StartApp ad is only created here; no load is started in this method.
                    startAppAd = new StartAppAd(context);
                }

            } else if (context.getString(R.string.appodeal).equals(source) && settings.getSettings()
                    .getAppodealAppKey() != null) {
                // Appodeal interstitial setup is delegated to a factory that receives the settings
                // and the player activity.
                HeartBeatComponentFactory.initializeAppodeal(settings, ((EasyPlexMainPlayer) context), Appodeal.INTERSTITIAL);

            }
            // Set even when no branch matched, so no further attempt is made until a detach or the
            // quality dialog resets it.
            adRequested = true;
        }
        holder.binding.mediaCard.setOnClickListener(new ClickHandler(holder, media, 12));

    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Any row leaving the window resets ad state, so the next bind loads a new ad; the
        // Appodeal interstitial is destroyed for the whole app, not just for this row.
        super.onViewDetachedFromWindow(((MediaViewHolder) holder));
        adRequested = false;
        adMobAd = null;
        Appodeal.destroy(Appodeal.INTERSTITIAL);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        adRequested = false;
        adMobAd = null;
        Appodeal.destroy(Appodeal.INTERSTITIAL);
    }

    public static void showQualityDialog(InterstitialMediaAdapter adapter,
                                         Media media) {
        // Resetting the flag lets the next bind request a fresh ad. host and context must both be
        // the player activity for the casts below.
        adapter.adRequested = false;
        ((EasyPlexMainPlayer) adapter.host).hideLoader(true);
        ((EasyPlexMainPlayer) adapter.host).setLinksClosed(true);
        (( (EasyPlexMainPlayer) adapter.context)).loadHistory();
        ((EasyPlexMainPlayer) adapter.context)
                .savePlaybackPosition();
        // One entry per video in list order, so the index clicked in the dialog equals the video's
        // index; with no videos the dialog has no items.
        final String[] items = new String[media.getVideos().size()];
        for (int i = 0; i < media.getVideos().size(); i++) {
            items[i] = ((MediaItem2) media.getVideos().get(i)).getServer();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context, R.style.MyAlertDialogTheme);
        builder.setTitle(adapter.context.getString(R.string.select_qualities));
        builder.setCancelable(true);
        // The listener gets the adapter and media and resolves the chosen index.
        MediaLinkClickListener clickListener = new MediaLinkClickListener(adapter, media);
        builder.setItems(items, clickListener);

        builder.show();
    }

    /**
     * An inner class, so each holder reaches its adapter; adapter, outer and getAdapter() all
     * return the same instance.
     */
    public class MediaViewHolder extends RecyclerView.ViewHolder {
        public final InterstitialMediaAdapter adapter = InterstitialMediaAdapter.this, outer = InterstitialMediaAdapter.this;
        public static final int VIEW_TYPE = 0;
        public final InterstitialItemBinding binding;

        public MediaViewHolder(InterstitialItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        // The adapter that created this holder.
        public InterstitialMediaAdapter getAdapter() {
            return InterstitialMediaAdapter.this;
        }
    }
}
