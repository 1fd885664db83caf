/*
 * Opens a live stream's details screen from the main screen's Streaming tab and checks favourites,
 * reporting and the player choice. Each test sets the stream and main fields before calling open.
 * open waits for the stream's name in the tab, taps the first row, launches the screen that tap
 * started and waits for the name and overview. A signed-in user's favourite is checked in the
 * server store and a guest's in the device's MovieDao. The player-choice test runs the flow with
 * multi-server off and then on, and resets both settings flags in finally.
 */
package com.fenlanex.ui.streaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.fenlanex.AppDriver;
import com.fenlanex.R;
import com.fenlanex.data.local.EasyPlexDatabase;
import com.google.gson.JsonObject;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import dao.MovieDao;
import stubs.server.BackendStore;

/**
 * A live stream's details screen, opened as the Streaming tab opens it: its texts, poster, the favourite toggle (on the
 * server signed in, on the device as a guest), a report, and Play's player choice, whose app rows open their apps.
 */
@RunWith(RobolectricTestRunner.class)
public class StreamingetailsActivityTest {
    /**
     * Set at the start of each test, because open reads its name and overview.
     */
    private JsonObject stream;
    /**
     * The screen that open taps into; it is reassigned on each start, including each pass of the
     * loop.
     */
    private Activity main;

    /** The details screen a tap on the first stream of the main screen's Streaming tab opens. */
    private StreamingetailsActivity open() throws Exception {
        // Waiting for the name makes sure the list is filled before row 0 is tapped; the tap
        // assumes the first row is this stream.
        assertTrue("the Streaming tab lists the stream", AppDriver.runUntil(
                () -> AppDriver.visibleTexts(main).contains(stream.get("name").getAsString()), Duration.ofSeconds(10)));
        ((RecyclerView) main.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The short wait lets the row's click start the details screen before nextStarted reads
        // it.
        AppDriver.run(Duration.ofMillis(200));
        StreamingetailsActivity screen = (StreamingetailsActivity) AppDriver.launch(AppDriver.nextStarted(main));
        assertTrue("the stream's name and overview are shown", AppDriver.runUntil(
                () -> AppDriver.visibleTexts(screen).contains(stream.get("name").getAsString())
                        && AppDriver.visibleTexts(screen).contains(stream.get("overview").getAsString()), Duration.ofSeconds(10)));
        return screen;
    }

    /**
     * Reads the resource id the icon's drawable was created from, so the tests compare drawable
     * ids instead of images.
     */
    private static int favouriteIcon(StreamingetailsActivity screen) {
        return shadowOf(screen.binding.favoriteIcon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTheStreamKeepsItsFavouriteStateAndReportsIt() throws Exception {
        stream = AppDriver.server().store.list("streaming").get(0).getAsJsonObject();
        main = AppDriver.signIn(AppDriver.start(), "free@example.com", "free-pass");
        main.findViewById(R.id.navigation_live).performClick();
        JsonObject user = AppDriver.server().store.userByEmail("free@example.com");
        String id = stream.get("id").getAsString();
        BackendStore store = AppDriver.server().store;

        StreamingetailsActivity screen = open();
        assertTrue("the poster is loaded", AppDriver.runUntil(() -> screen.binding.imageMoviePoster.getDrawable() != null, Duration.ofSeconds(10)));
        // A stream that is not yet a favourite shows add_from_queue.
        assertEquals(R.drawable.add_from_queue, favouriteIcon(screen));
        screen.binding.favoriteIcon.performClick();
        // The store is polled because the tap changes it only once the app's request arrives.
        assertTrue("the tap adds the stream to the user's favourites",
                AppDriver.runUntil(() -> store.isFavourite(user, "streaming", id), Duration.ofSeconds(10)));
        // The first screen is finished so that reopening builds a new screen, which must read the
        // favourite state again.
        screen.finish();

        StreamingetailsActivity again = open();
        assertTrue("reopened, it shows as a favourite",
                AppDriver.runUntil(() -> favouriteIcon(again) == R.drawable.ic_in_favorite, Duration.ofSeconds(10)));
        again.binding.favoriteIcon.performClick();
        assertTrue("a tap then removes it",
                AppDriver.runUntil(() -> !store.isFavourite(user, "streaming", id), Duration.ofSeconds(10)));

        // actionButton opens the report dialog, where the typed message goes into et_post.
        again.binding.actionButton.performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        ((EditText) report.findViewById(R.id.et_post)).setText("No picture");
        report.findViewById(R.id.view_report).performClick();
        // The report must carry the typed message and the stream's name as its title; the names
        // are compared as JsonElements.
        assertTrue("the report names the stream", AppDriver.runUntil(() -> store.reports().stream().anyMatch(
                r -> r.get("message").getAsString().equals("No picture") && stream.get("name").equals(r.get("title"))),
                Duration.ofSeconds(10)));
    }

    @Test
    public void thePlayerChoiceOffersTheAppsWithOneLinkOrSeveralServers() throws Exception {
        stream = AppDriver.server().store.list("streaming").get(0).getAsJsonObject();
        JsonObject settings = AppDriver.server().store.settings();
        // player_chooser makes Play offer the list of apps; both flags go back to 0 in finally.
        settings.addProperty("player_chooser", 1);
        try {
            // enable_multi_servers is set to 0 and then to 1, so the app rows are checked with one
            // link and with several servers.
            for (int servers : new int[] {0, 1}) {
                settings.addProperty("enable_multi_servers", servers);
                // Each pass starts the app again without signing in, so it loads the changed
                // setting as a guest.
                main = AppDriver.start();
                main.findViewById(R.id.navigation_live).performClick();
                StreamingetailsActivity screen = open();
                // A guest watches the ad the settings ask for; then the player choice is offered.
                screen.binding.playButton.performClick();
                ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
                // The second needed for the ad to complete comes before the player-choice dialog
                // is read.
                AppDriver.run(Duration.ofMillis(1000));
                AppDriver.eachAppRowOpensItsApp(ShadowDialog.getLatestDialog(), screen);
            }
        } finally {
            settings.addProperty("player_chooser", 0);
            settings.addProperty("enable_multi_servers", 0);
        }
    }

    @Test
    public void aGuestsFavouriteIsSavedOnTheDeviceAndRemoved() throws Exception {
        stream = AppDriver.server().store.list("streaming").get(0).getAsJsonObject();
        main = AppDriver.start();
        main.findViewById(R.id.navigation_live).performClick();
        // A guest's favourite is stored in the device database, so it is checked here and not on
        // the server.
        MovieDao dao = EasyPlexDatabase.getInstance(main).getMovieDao();
        int id = stream.get("id").getAsInt();

        StreamingetailsActivity screen = open();
        // The first tap saves the stream and the second removes it; each change is polled, because
        // it lands only after the tap.
        screen.binding.favoriteIcon.performClick();
        assertTrue("the tap saves the stream on the device", AppDriver.runUntil(() -> dao.hasStream(id), Duration.ofSeconds(10)));
        screen.binding.favoriteIcon.performClick();
        assertTrue("a second tap removes it", AppDriver.runUntil(() -> !dao.hasStream(id), Duration.ofSeconds(10)));
    }
}
