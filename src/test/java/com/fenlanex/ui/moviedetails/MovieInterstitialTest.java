package com.fenlanex.ui.moviedetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.fenlanex.AppDriver;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.splash.SplashActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A free user's movie details show the interstitial of the network the server's settings name, and no other. */
@RunWith(RobolectricTestRunner.class)
public class MovieInterstitialTest {
    private final List<String> shown = new ArrayList<>();

    @Test
    public void detailsShowTheInterstitialOfTheNetworkTheSettingsName() throws Exception {
        JsonObject settings = AppDriver.server().store.settings();
        JsonObject before = settings.deepCopy();
        settings.addProperty("applovin_interstitial_unit_id", "max-interstitial");
        settings.addProperty("ironsource_interstitial_placement", "DefaultInterstitial");
        IronSource.setInterstitialListener(new IronSourceShown());
        try {
            for (String network : new String[] {"Ironsource", "AppLovin"}) {
                shown.clear();
                settings.addProperty("ad_network", network);
                MovieDetailsActivity details = openMovie();
                assertTrue(network + " shows its interstitial", AppDriver.runUntil(() -> shown(details).contains(network), Duration.ofSeconds(10)));
                AppDriver.run(Duration.ofMillis(300));
                assertEquals("only " + network + " shows", List.of(network), shown(details));
            }
        } finally {
            // The server outlives this test: its settings go back as they were.
            for (String key : new String[] {"ad_network", "applovin_interstitial_unit_id", "ironsource_interstitial_placement"}) {
                settings.add(key, before.get(key));
            }
            IronSource.setInterstitialListener(null);
        }
    }

    /** The start fetches the settings; the movie opens as the home feed opens it. */
    private MovieDetailsActivity openMovie() throws Exception {
        AppDriver.launch(new Intent().setClassName("com.fenlanex", SplashActivity.class.getName()));
        AppDriver.run(Duration.ofMillis(2500));
        JsonObject movie = AppDriver.server().store.list("movies").get(0).getAsJsonObject();
        MovieDetailsActivity details = (MovieDetailsActivity) AppDriver.launch(new Intent()
                .setClassName("com.fenlanex", MovieDetailsActivity.class.getName())
                .putExtra("movie", new Gson().fromJson(movie, Media.class)));
        return details;
    }

    /** The networks shown so far: a shown MAX ad is no longer ready. */
    private List<String> shown(MovieDetailsActivity details) {
        List<String> all = new ArrayList<>(shown);
        if (!details.interstitialAd.isReady()) all.add("AppLovin");
        return all;
    }

    private final class IronSourceShown implements InterstitialListener {
        public void onInterstitialAdOpened() { shown.add("Ironsource"); }
        public void onInterstitialAdReady() { }
        public void onInterstitialAdLoadFailed(IronSourceError error) { }
        public void onInterstitialAdClosed() { }
        public void onInterstitialAdShowSucceeded() { }
        public void onInterstitialAdShowFailed(IronSourceError error) { }
        public void onInterstitialAdClicked() { }
    }
}
