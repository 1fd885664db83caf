/*
 * Checks that opening a movie's details shows the interstitial of the network named by the
 * server's "ad_network" setting, and no other. One shared settings object is edited for each
 * network in turn before a movie is opened. IronSource shows are recorded through a listener into
 * the shown list. An AppLovin show is inferred from the details screen's interstitial no longer
 * being ready. The finally block puts the three edited keys back and removes the listener.
 */
package com.fenlanex.ui.moviedetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenlanex.AppDriver;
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
    /**
     * Holds networks whose interstitial opened. It is cleared at the start of each network's
     * round, so one round's show never counts in the next.
     */
    private final List<String> shown = new ArrayList<>();

    @Test
    public void detailsShowTheInterstitialOfTheNetworkTheSettingsName() throws Exception {
        JsonObject settings = AppDriver.server().store.settings();
        // A snapshot taken before any edit, so the finally block can restore each edited key to
        // its earlier value.
        JsonObject before = settings.deepCopy();
        settings.addProperty("applovin_interstitial_unit_id", "max-interstitial");
        settings.addProperty("ironsource_interstitial_placement", "DefaultInterstitial");
        // Registered before any movie opens, so an IronSource open during the details screen's
        // start is caught.
        IronSource.setInterstitialListener(new IronSourceShown());
        try {
            for (String network : new String[] {"Ironsource", "AppLovin"}) {
                shown.clear();
                settings.addProperty("ad_network", network);
                MovieDetailsActivity details = openMovie();
                assertTrue(network + " shows its interstitial", AppDriver.runUntil(() -> shown(details).contains(network), Duration.ofSeconds(10)));
                // The extra 300 ms gives a second network time to show. The exact-list check then
                // fails on a double show, e.g. [AppLovin, Ironsource] in the AppLovin round.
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

    /** The start fetches the settings; the movie opens from its card on the main screen. */
    private MovieDetailsActivity openMovie() throws Exception {
        MovieDetailsActivityTest.start();
        return MovieDetailsActivityTest.open(AppDriver.server().store.list("movies").get(0).getAsJsonObject());
    }

    /** The networks shown so far: a shown MAX ad is no longer ready. */
    private List<String> shown(MovieDetailsActivity details) {
        List<String> all = new ArrayList<>(shown);
        // No listener reports MAX shows here, so a not-ready interstitial is counted as AppLovin
        // having shown.
        if (!details.interstitialAd.isReady()) all.add("AppLovin");
        return all;
    }

    private final class IronSourceShown implements InterstitialListener {
        /**
         * Only the opened callback records a show; the other callbacks do nothing.
         */
        public void onInterstitialAdOpened() { shown.add("Ironsource"); }
        public void onInterstitialAdReady() { }
        public void onInterstitialAdLoadFailed(IronSourceError error) { }
        public void onInterstitialAdClosed() { }
        public void onInterstitialAdShowSucceeded() { }
        public void onInterstitialAdShowFailed(IronSourceError error) { }
        public void onInterstitialAdClicked() { }
    }
}
