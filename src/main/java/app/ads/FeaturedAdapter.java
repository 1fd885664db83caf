/*
 * Binds Featured items to media cards, showing the featured label and the title, or the name when
 * the title is null, and routes each tap through a ClickRouter of kind 5. Each bind copies the
 * injected context and stores into alias fields that the card's handlers read. The AdsListener
 * card offers open, play, download and cast entry points: opening picks a details screen by the
 * title's lower-case type and passes the Media under "movie". Every play variant ends in
 * PlayerUtils.playMovie except playStreaming, and every cast variant ends in PlayerUtils.castMovie
 * with the adapter's activity.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemMediaBinding;
import app.extractor.DialogBuilder;
import app.media.MediaIntentBuilder;
import app.model.MediaItem2;
import app.settings.AdConfigProvider;
import app.settings.AdPolicy;
import app.ui.click.ClickRouter;
import app.util.PlayerUtils;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.featureds.Featured;
import com.fenlanex.ui.animes.AnimeDetailsActivity;
import com.fenlanex.ui.moviedetails.MovieDetailsActivity;
import com.fenlanex.ui.player.activities.EmbedActivity;
import com.fenlanex.ui.streaming.StreamingetailsActivity;
import com.fenlanex.ui.vallevo.ValleVoActivity;
import com.fenlanex.ui.viewmodels.LoginViewModel;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.cast.framework.CastSession;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.List;

import repository.CastHelper;
import repository.HistoryRepository;
import settings.ActivityContext;

/**
 * The home page's featured carousel. A tap fetches the title's details and opens its screen
 * (ClickRouter kind 5); the unlock, player and cast dialogs of the featured title call back into
 * its card (AdsListener) to open or play it.
 */
public class FeaturedAdapter extends RecyclerView.Adapter {

    /**
     * null counts as empty; getItemCount then reports 0.
     */
    public List<Featured> items;
    public Context context;
    public Activity activity;
    public ActivityContext activityContext;
    /**
     * Alias of activityContext, set on each bind; playMedia, playStreaming and openDownload pass
     * it to PlayerUtils.
     */
    public ActivityContext settingsManager;
    public ActivityContext preferences;
    public HistoryRepository historyRepository;
    public HistoryRepository repository;
    public HistoryRepository mediaRepository;
    public CastHelper castHelper;
    public AdConfigProvider adConfigProvider;
    public AdConfigProvider episodes;
    public AdPolicy adPolicy;
    public AdPolicy tokenManager;
    public AdPolicy scheduler;
    public LoginViewModel loginViewModel;
    public RewardedAd admobRewardedAd;
    /**
     * Holds an AppLovin MaxRewardedAd, not an AdMob one; the AdMob rewarded ad is admobRewardedAd.
     */
    public MaxRewardedAd rewardedAd;
    public InterstitialAd interstitialAd;
    public StartAppAd startAppAd;
    public DialogBuilder dialogBuilder;
    public DialogBuilder resolver;
    public MediaIntentBuilder mediaIntent;
    public MediaIntentBuilder mediaKey;
    public MediaIntentBuilder mediaModel;
    public MediaIntentBuilder mediaStream;
    public String genre;
    public String mediaGenre;
    public String genreName;
    public String extraId;
    public String trackingId;
    public String playerExtra;
    public Context host;
    public ActivityContext settings;
    public ActivityContext sourceTag;
    public ActivityContext viewModel;
    public ActivityContext castContext;
    public ActivityContext homeData;
    public MaxRewardedAd appLovinRewardedAd;

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AdsListener(ItemMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The page hands the stores over under one name each; the card's handlers read them under
        // the others.
        activity = (Activity) context;
        settingsManager = activityContext;
        preferences = activityContext;
        repository = historyRepository;
        mediaRepository = historyRepository;
        episodes = adConfigProvider;
        tokenManager = adPolicy;
        scheduler = adPolicy;
        // Mirrors context; inside the card the name host means the card's own field, which points
        // back to this adapter, not this one.
        host = context;
        settings = activityContext;
        sourceTag = activityContext;
        viewModel = activityContext;
        castContext = activityContext;
        homeData = activityContext;
        AdsListener listener = (AdsListener) holder;
        Featured featured = items.get(position);
        // Falls back to the name only when the title is null; an empty title is shown as it is.
        listener.binding.title.setText(featured.getTitle() != null ? featured.getTitle() : featured.getName());
        listener.binding.featuredLabel.setVisibility(android.view.View.VISIBLE);
        PlayerUtils.loadImage(context, listener.binding.image, featured.getPosterPath());
        listener.binding.card.setOnClickListener(new ClickRouter(listener, featured, 5));
    }

    /** A featured card; it also receives the callbacks of the dialogs and ads shown for it. */
    public class AdsListener extends RecyclerView.ViewHolder {
        public static final int DEFAULT_FLAG = 0;
        public static final int VIEW_TYPE = 0;
        public static final int viewType = 0;
        /**
         * AdsHostContext names both this int constant and the nested class below; Java keeps
         * fields and types apart, so both coexist.
         */
        public static final int AdsHostContext = 0;
        /**
         * Five names for the enclosing adapter, so callbacks outside the card can reach its
         * fields, e.g. listener.outer.context.
         */
        public final FeaturedAdapter adapter = FeaturedAdapter.this, outer = FeaturedAdapter.this,
                owner = FeaturedAdapter.this, host = FeaturedAdapter.this, this$0 = FeaturedAdapter.this;
        public final ItemMediaBinding binding;

        public AdsListener(ItemMediaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Each bind casts context to Activity, so starting a screen from it needs no new-task
         * flag; the Media goes under "movie".
         */
        private void open(Class<?> screen, Media media) {
            Intent intent = new Intent(context, screen);
            intent.putExtra("movie", media);
            context.startActivity(intent);
        }

        public void openMovie(Media media) {
            open(MovieDetailsActivity.class, media);
        }

        public void openSerie(Media media) {
            open(ValleVoActivity.class, media);
        }

        public void openAnime(Media media) {
            open(AnimeDetailsActivity.class, media);
        }

        public void openStreaming(Media media) {
            open(StreamingetailsActivity.class, media);
        }

        /** Opens the details screen of the title's type. */
        public void openMedia(Media media) {
            // Types are compared case-sensitively in lower case, so "Serie" or a null type falls
            // through to the movie screen.
            if ("serie".equals(media.getType())) {
                openSerie(media);
            } else if ("anime".equals(media.getType())) {
                openAnime(media);
            } else if ("streaming".equals(media.getType())) {
                openStreaming(media);
            } else {
                openMovie(media);
            }
        }

        public void launchStream(Media media, String type) {
            // Plays the title's own link; only media and link reach the player.
            playMedia(media, media.getLink(), type, null);
        }

        public void playMovie(Media media) {
            // firstLink prefers the first video entry, so movies, series and anime all play the
            // same way.
            playMedia(media, firstLink(media), null, null);
        }

        public void playSerie(Media media) {
            playMedia(media, firstLink(media), null, null);
        }

        public void playSeries(Media media) {
            playSerie(media);
        }

        public void playAnime(Media media) {
            playMedia(media, firstLink(media), null, null);
        }

        public void playStreaming(Media media) {
            // Unlike the other play paths this goes through PlayerUtils.playStream, with the
            // title's own link.
            PlayerUtils.playStream(context, media.getLink(), media, settingsManager);
        }

        private String firstLink(Media media) {
            List<MediaItem2> videos = media.getVideos();
            // Example: videos [a, b] gives a's link; null or empty videos give the title's own
            // link. A null first entry would throw.
            return videos != null && !videos.isEmpty() ? videos.get(0).getLink() : media.getLink();
        }

        /** Plays a link of the title in the player the user picks. */
        public void playMedia(Media media, String link, String server, MediaItem2 quality) {
            // server and quality do not reach the player, so every play variant here behaves the
            // same for a given link.
            PlayerUtils.playMovie(context, link, media, settingsManager);
        }

        public void playStream(Media media, int position, String link) {
            playMedia(media, link, null, null);
        }

        public void playWithLink(Media media, int position, String link) {
            playMedia(media, link, null, null);
        }

        public void openEmbedLink(String link) {
            // Only the link is sent, under "link", without the Media.
            Intent intent = new Intent(context, EmbedActivity.class);
            intent.putExtra("link", link);
            context.startActivity(intent);
        }

        public void openDownload(Media media, int position, MediaItem2 quality) {
            // quality must be non-null, since its link is read first; the two flags and the null
            // argument are the same for every featured download.
            PlayerUtils.startExternalDownload(context, quality.getLink(), true, media, settingsManager, null, false);
        }

        public void castStream(Media media, CastSession session, String link) {
            // Each cast variant passes only the activity, the Media (null in the three-argument
            // startCast) and the link to castMovie; the CastSession and source arguments go no
            // further.
            PlayerUtils.castMovie(activity, media, null, link, null);
        }

        public void castStreamLink(Media media, String link) {
            PlayerUtils.castMovie(activity, media, null, link, null);
        }

        public void castEpisode(Object episode, CastSession session, String link, Media media) {
            PlayerUtils.castMovie(activity, media, null, link, null);
        }

        public void startCast(Object source, CastSession session, String link) {
            PlayerUtils.castMovie(activity, null, null, link, null);
        }

        public void startCast(Object source, CastSession session, String link, Media media) {
            PlayerUtils.castMovie(activity, media, null, link, null);
        }

        public void startCasting(Object source, CastSession session, String link, Media media) {
            PlayerUtils.castMovie(activity, media, null, link, null);
        }

        public void startCasting(Media media, CastSession session, String link) {
            PlayerUtils.castMovie(activity, media, null, link, null);
        }

        /** The AdMob interstitial was closed: it is released. */
        public void onInterstitialDismissed() {
            // Clearing the shared field means any later check for a held interstitial finds none.
            interstitialAd = null;
        }

        /**
         * Static bridges for callers that hold only the card: quality goes in as playMedia's
         * server, while position and season go no further.
         */
        public static void startStream(AdsListener listener, Media media, String url, String quality, int position) {
            listener.playMedia(media, url, quality, null);
        }

        public static void playStream(AdsListener listener, Media media, String url, String label, int season) {
            listener.playMedia(media, url, null, null);
        }

        /** Hands the card on to the players sheet of a featured title. */
        public class AdHostSink {
            /**
             * As an inner class it must be created from a card, e.g. card.new AdHostSink().
             */
            public final AdsListener adHost = AdsListener.this, host = AdsListener.this, listener = AdsListener.this;
        }

        /** Hands the card on to the stream choice of a featured title. */
        public class AdsHostContext {
            public final AdsListener outer = AdsListener.this, parent = AdsListener.this;
        }
    }
}
