/*
 * Tests the series screen, ValleVoActivity, against the backend from AppDriver.server() and its
 * BackendStore. startApp runs before every test: it launches the splash, takes the home intent the
 * splash started, writes the PlayerConfig preference and launches home into the static main field.
 * signIn and open both build on main, so they need startApp first. The other helpers tap through
 * the screen and read the latest dialog, and EpisodeDetailsActivityTest reuses them. A test that
 * changes shared store state (the premium flag, settings or a favourite) restores it in finally,
 * and the resume test also empties the history table.
 */
package com.fenlanex.ui.vallevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import app.ads2.PlayerConfig;
import app.media.MediaIntentBuilder;
import app.vallevo.listeners.SeasonAdapter;
import com.fenlanex.AppDriver;
import com.fenlanex.R;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.fenlanex.ui.splash.SplashActivity;
import com.google.android.gms.cast.framework.CastContext;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.server.BackendStore;

/**
 * The series screen as a user reaches it: its texts and share, the gate of an episode's play and download buttons
 * per user kind, the resume of a watched episode, an episode's video page played in MX Player, an episode's cast popup
 * handing it to Web Video Caster, and a signed-in user's favourite.
 */
@RunWith(RobolectricTestRunner.class)
public class ValleVoActivityTest {
    /**
     * Ids of the free and the premium series in the store's data; gate() expects a user without
     * premium to get the watch-ad offer for the first and the premium notice for the second.
     */
    private static final String FREE_SERIES = "11", PREMIUM_SERIES = "12";
    /** The main screen the launcher (or the last sign-in) handed over to. */
    private static Activity main;

    @Before
    public void start() throws Exception {
        // main is reassigned here before each test, so it never points at an earlier test's
        // screen.
        startApp();
    }

    /** The splash fetches the settings and opens the main screen; the licence preference is set as the app's own getters name it. */
    static void startApp() throws Exception {
        // A device has an id; Robolectric's has none until set.
        Settings.Secure.putString(ApplicationProvider.getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        AppDriver.server();
        Activity splash = AppDriver.launch(new Intent().setClassName("com.fenlanex", SplashActivity.class.getName()));
        // The fixed 2.5 s run gives the splash time to fetch settings and start the home screen;
        // Robolectric only records that start, so home is launched by hand below.
        AppDriver.run(Duration.ofMillis(2500));
        Intent home = AppDriver.nextStarted(splash);
        // The preference is written after the splash has run and before the home screen is
        // created, so home can read it on start; commit() writes it synchronously.
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit()
                .putString(PlayerConfig.getEncodedLabel(), "set-by-test " + PlayerConfig.getEncodedFlag()).commit();
        main = AppDriver.launch(home);
    }

    static JsonObject series(String id) throws Exception {
        // Linear scan of the store's series list by id string; an unknown id ends in an
        // AssertionError naming it.
        for (Object o : AppDriver.server().store.list("series")) {
            if (((JsonObject) o).get("id").getAsString().equals(id)) return (JsonObject) o;
        }
        throw new AssertionError(id);
    }

    static void signIn(String email, String password) throws Exception {
        // The main screen the login opens fetches the user's record (premium or not) from the server.
        main = AppDriver.signIn(main, email, password);
        // A fixed 3 s run, not a condition, is what lets that fetch finish before callers open
        // screens from the new main.
        AppDriver.run(Duration.ofSeconds(3));
    }

    /** The series screen a tap on the series' card in the main screen's top-10 row opens. */
    static ValleVoActivity open(String id) throws Exception {
        // Depends on main, so startApp (and signIn, for a user) must run first; the cast fails if
        // the card opens another screen.
        return (ValleVoActivity) AppDriver.openCard(main, id);
    }

    static SeasonAdapter.EpisodeViewHolder firstEpisode(ValleVoActivity screen) {
        RecyclerView list = screen.binding.recyclerViewEpisodes;
        // findViewHolderForAdapterPosition gives null until the list has bound row 0, so the test
        // polls for up to 10 s before fetching the holder again below.
        assertTrue("the first season's episodes are listed", AppDriver.runUntil(
                () -> list.findViewHolderForAdapterPosition(0) != null, Duration.ofSeconds(10)));
        return (SeasonAdapter.EpisodeViewHolder) list.findViewHolderForAdapterPosition(0);
    }

    static List<String> dialogTexts() {
        List<String> out = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No dialog, or a dismissed one, yields an empty list, so callers' contains() checks come
        // out false rather than throwing.
        if (dialog == null || !dialog.isShowing()) return out;
        collect(dialog.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Depth-first, parent before children; buttons are TextViews too, so their labels are
        // collected alongside plain texts.
        if (view instanceof TextView) out.add(String.valueOf(((TextView) view).getText()));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** What a tap on the first episode's play button opens: the source list, the watch-ad offer or the premium notice. */
    static String gate(String seriesId) throws Exception {
        ValleVoActivity screen = open(seriesId);
        firstEpisode(screen).binding.playButton.performClick();
        AppDriver.run(Duration.ofMillis(300));
        List<String> texts = dialogTexts();
        // Checked in this order: the source_quality string means the source list, "Premium" the
        // members-only notice, and the watch-ads view the ad offer. Anything else returns the
        // texts themselves, so a failing assertEquals shows what appeared. For a guest on the free
        // series neither text is present but the view is, giving "watch ad".
        String result = texts.contains(screen.getString(R.string.source_quality)) ? "sources"
                : texts.contains("Premium") ? "premium"
                : ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play) != null ? "watch ad" : texts.toString();
        // Finishing lets the next gate() call open a fresh series screen from main.
        screen.finish();
        return result;
    }

    @Test
    public void showsAndSharesTheSeriesNameAndOverview() throws Exception {
        JsonObject series = series(FREE_SERIES);
        ValleVoActivity screen = open(FREE_SERIES);
        assertTrue("name and overview shown", AppDriver.runUntil(() -> AppDriver.visibleTexts(screen).contains(series.get("name").getAsString())
                && AppDriver.visibleTexts(screen).contains(series.get("overview").getAsString()), Duration.ofSeconds(10)));
        // extrasLayout is the view whose click starts the share intent read on the next line.
        screen.binding.extrasLayout.performClick();
        String shared = AppDriver.nextStarted(screen).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue("the share names the series: " + shared, shared.contains(series.get("name").getAsString()));
    }

    @Test
    public void episodeGateFollowsTheSeriesAndTheUser() throws Exception {
        // The guest cases must come before signIn, as nothing here signs out again.
        assertEquals("guest, free series", "watch ad", gate(FREE_SERIES));
        assertEquals("guest, premium series", "premium", gate(PREMIUM_SERIES));
        signIn("free@example.com", "free-pass");
        assertEquals("free user, free series", "watch ad", gate(FREE_SERIES));
        assertEquals("free user, premium series", "premium", gate(PREMIUM_SERIES));
        // The flag is set in the store and signIn is then repeated so the app fetches the premium
        // record; finally resets it even when an assertion fails.
        AppDriver.server().store.setPremium("free@example.com", 1);
        try {
            signIn("free@example.com", "free-pass");
            assertEquals("premium user, free series", "sources", gate(FREE_SERIES));
            assertEquals("premium user, premium series", "sources", gate(PREMIUM_SERIES));
        } finally {
            AppDriver.server().store.setPremium("free@example.com", 0);
        }
    }

    @Test
    public void aSignedInUsersFavouriteIsAddedAndSaysSo() throws Exception {
        BackendStore store = AppDriver.server().store;
        JsonObject user = store.userByEmail("free@example.com");
        // AppDriver.signIn is called directly, skipping signIn's 3 s wait; the 1 s run after
        // opening the screen takes its place.
        main = AppDriver.signIn(main, "free@example.com", "free-pass");
        ValleVoActivity screen = open(FREE_SERIES);
        AppDriver.run(Duration.ofSeconds(1));
        try {
            screen.binding.favoriteButton.performClick();
            assertTrue("the server adds the series", AppDriver.runUntil(
                    () -> store.isFavourite(user, "series", FREE_SERIES), Duration.ofSeconds(10)));
            assertTrue("the toast says it was added", AppDriver.runUntil(
                    () -> "Added To Watchlist".equals(ShadowToast.getTextOfLatestToast()), Duration.ofSeconds(5)));
            // getCreatedFromResId tells which drawable resource the button now shows, proving the
            // icon switched to the in-favourite one.
            assertEquals(R.drawable.ic_in_favorite, shadowOf(screen.binding.favoriteButton.getDrawable()).getCreatedFromResId());
        } finally {
            // Removes the favourite from the store whether or not the assertions passed.
            store.setFavourite(user, "series", FREE_SERIES, false);
        }
    }

    /** Taps the download button of the first episode of the given season and picks the first quality offered. */
    static ValleVoActivity download(String seriesId, int season) throws Exception {
        // Granted through the application shadow, so a permission check by the app sees it as
        // granted.
        shadowOf((Application) ApplicationProvider.getApplicationContext())
                .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ValleVoActivity screen = open(seriesId);
        // Waits for the first season's rows before switching seasons.
        firstEpisode(screen);
        if (season > 0) {
            screen.binding.seasonSpinner.setSelection(season);
            // Waits until the adapter's seriesName holds the one-based season number (season index
            // 1 gives "2") and row 0 is bound. runUntil's result is not asserted here, so a
            // timeout falls through to firstEpisode's own 10 s assertion.
            AppDriver.runUntil(() -> String.valueOf(season + 1).equals(screen.episodeAdapter.seriesName)
                    && screen.binding.recyclerViewEpisodes.findViewHolderForAdapterPosition(0) != null, Duration.ofSeconds(10));
        }
        firstEpisode(screen).binding.downloadButton.performClick();
        AppDriver.run(Duration.ofMillis(300));
        // The quality list is picked from only when it is on screen; when it is not, nothing is
        // picked.
        if (dialogTexts().contains(screen.getString(R.string.select_quality))) pickFirst();
        return screen;
    }

    static boolean addDownloadShown(ValleVoActivity screen) {
        // Finds the dialog by its fragment tag, so it is found only while that fragment is
        // attached.
        return screen.getSupportFragmentManager().findFragmentByTag("add_download_dialog") != null;
    }

    @Test
    public void episodeDownloadOpensTheAddDownloadDialogOrTheDownloadManagerApp() throws Exception {
        assertTrue("a free download goes to the app's own downloader", addDownloadShown(download(FREE_SERIES, 0)));
        // The settings object is changed in place, and startApp runs the splash again so the app
        // fetches the changed values; finally puts both settings and the premium flag back.
        JsonObject settings = AppDriver.server().store.settings();
        settings.addProperty("download_access", "PremuimOnly");
        AppDriver.server().store.setPremium("free@example.com", 1);
        try {
            startApp();
            signIn("free@example.com", "free-pass");
            assertTrue("a premium user downloads season 2 of a free series", addDownloadShown(download(FREE_SERIES, 1)));
            // Set to the download manager app, which is installed: its row hands the episode under the in-app download's title.
            settings.addProperty("external_downloader", 1);
            PackageInfo idm = new PackageInfo();
            idm.packageName = "idm.internet.download.manager";
            // Registering the package makes the package manager report the download manager app as
            // installed.
            shadowOf(main.getPackageManager()).installPackage(idm);
            startApp();
            signIn("free@example.com", "free-pass");
            ValleVoActivity screen = download(FREE_SERIES, 1);
            ShadowDialog.getLatestDialog().findViewById(R.id.with1DM).performClick();
            // The expected title is the literal "S02E1 : " followed by the name of the first
            // episode of season index 1.
            assertEquals("S02E1 : " + series(FREE_SERIES).getAsJsonArray("seasons").get(1).getAsJsonObject()
                    .getAsJsonArray("episodes").get(0).getAsJsonObject().get("name").getAsString(),
                    AppDriver.nextStarted(screen).getStringExtra("title"));
        } finally {
            settings.addProperty("external_downloader", 0);
            settings.addProperty("download_access", "Free");
            AppDriver.server().store.setPremium("free@example.com", 0);
        }
    }

    /** Picks the first entry of the list dialog on screen. */
    static void pickFirst() {
        pick(0);
    }

    static void pick(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Handles both the framework and the AppCompat AlertDialog; any other latest dialog fails
        // with a ClassCastException.
        ListView list = dialog instanceof android.app.AlertDialog ? ((android.app.AlertDialog) dialog).getListView()
                : ((androidx.appcompat.app.AlertDialog) dialog).getListView();
        // performItemClick needs a row view, so one is built from the adapter; the position
        // doubles as the item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        AppDriver.run(Duration.ofMillis(300));
    }

    @Test
    public void anEpisodesVideoPageHandsThePickedQualityToMxPlayer() throws Exception {
        PackageInfo mx = new PackageInfo();
        mx.packageName = "com.mxtech.videoplayer.ad";
        // Registering the package makes the package manager report MX Player as installed.
        shadowOf(main.getPackageManager()).installPackage(mx);
        AppDriver.server().store.setPremium("free@example.com", 1);
        try {
            signIn("free@example.com", "free-pass");
            ValleVoActivity screen = open(PREMIUM_SERIES);
            firstEpisode(screen);
            // The second episode's one link is a video page naming two qualities; the second is picked.
            ((SeasonAdapter.EpisodeViewHolder) screen.binding.recyclerViewEpisodes.findViewHolderForAdapterPosition(1))
                    .binding.playButton.performClick();
            AppDriver.run(Duration.ofMillis(300));
            // The first pick takes the episode's only source; the video page's qualities are then
            // listed in a second dialog, which is polled for below.
            pickFirst();
            assertTrue(AppDriver.runUntil(() -> dialogTexts().contains("360p"), Duration.ofSeconds(10)));
            pick(1);
            ShadowDialog.getLatestDialog().findViewById(R.id.mxPlayer).performClick();
            Intent app = AppDriver.nextStarted(screen);
            // The intent must target MX Player's package and carry the 360 quality URL as its
            // data.
            assertEquals("com.mxtech.videoplayer.ad", app.getPackage());
            assertTrue(app.getDataString(), app.getDataString().endsWith("video.m3u8?quality=360"));
        } finally {
            AppDriver.server().store.setPremium("free@example.com", 0);
        }
    }

    /** The first episode's Play for a user without premium: the rewarded ad, then the first of the sources listed. */
    static void playFirstSource(ValleVoActivity screen) {
        // Only for users without premium: a premium user gets the source list directly, so the
        // watch-ads view would be missing and the click below would fail.
        firstEpisode(screen).binding.playButton.performClick();
        AppDriver.run(Duration.ofMillis(300));
        ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
        assertTrue(AppDriver.runUntil(() -> dialogTexts().contains(screen.getString(R.string.source_quality)), Duration.ofSeconds(10)));
        pickFirst();
    }

    @Test
    public void anEpisodesCastPopupPlaysItWithWebVideoCaster() throws Exception {
        JsonObject episode = series(FREE_SERIES).getAsJsonArray("seasons").get(0).getAsJsonObject()
                .getAsJsonArray("episodes").get(0).getAsJsonObject();
        // Connected before the screen opens so its source offers the cast popup; disconnected in
        // finally for later tests.
        CastContext.connectForTest(RuntimeEnvironment.getApplication(), "Living room TV");
        try {
            ValleVoActivity screen = open(FREE_SERIES);
            // With a Cast device connected, the episode's source opens its cast popup.
            playFirstSource(screen);
            ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            // Scans the popup's menu by title; if the Web Video Caster entry were absent, the
            // index would run past the adapter's end and throw.
            int i = 0;
            while (!"Play with Web Video Caster".contentEquals(((MenuItem) menu.getAdapter().getItem(i)).getTitle())) i++;
            menu.performItemClick(menu.getAdapter().getView(i, null, menu), i, i);
            Intent app = AppDriver.nextStarted(screen);
            assertEquals("com.instantbits.cast.webvideo", app.getPackage());
            assertEquals(episode.getAsJsonArray("videos").get(0).getAsJsonObject().get("link").getAsString(), app.getDataString());
            assertEquals(episode.get("name").getAsString(), app.getStringExtra("title"));
            // The store's user_agent setting must reach the caster as the User-Agent of the HTTP
            // headers bundle.
            assertEquals(AppDriver.server().store.settings().get("user_agent").getAsString(),
                    app.getBundleExtra("android.media.intent.extra.HTTP_HEADERS").getString("User-Agent"));
        } finally {
            CastContext.disconnectForTest(RuntimeEnvironment.getApplication());
        }
    }

    @Test
    public void aWatchedEpisodeResumesFromTheSeriesScreen() throws Exception {
        JsonObject episode = series(FREE_SERIES).getAsJsonArray("seasons").get(0).getAsJsonObject()
                .getAsJsonArray("episodes").get(0).getAsJsonObject();
        signIn("free@example.com", "free-pass");
        ValleVoActivity first = open(FREE_SERIES);
        // The episode's Play: the rewarded ad, its first source, the sheet's built-in player row.
        playFirstSource(first);
        ShadowDialog.getLatestDialog().findViewById(R.id.easyplexPlayer).performClick();
        Intent intent = AppDriver.nextStarted(first);
        assertEquals(EasyPlexMainPlayer.class.getName(), intent.getComponent().getClassName());
        try {
            // The episode plays past the free user's ad and is left: the player saves its position and its history row.
            ActivityController<EasyPlexMainPlayer> player = Robolectric.buildActivity(EasyPlexMainPlayer.class, intent).setup();
            // Polls for up to 20 s until a single item is playing past 2000 ms, so a position
            // worth resuming exists before the player is left.
            assertTrue(AppDriver.runUntil(() -> player.get().player.isPlaying() && player.get().player.getMediaItemCount() == 1
                    && player.get().player.getCurrentPosition() > 2000, Duration.ofSeconds(20)));
            player.get().onBackPressed();
            // Driving pause, stop and destroy after the back press runs the player's exit
            // lifecycle; the store is then polled for the saved resume record.
            player.pause().stop().destroy();
            BackendStore store = AppDriver.server().store;
            JsonObject user = store.userByEmail("free@example.com");
            assertTrue(AppDriver.runUntil(() -> store.resume(user, episode.get("id").getAsString())
                    .has("resumePosition"), Duration.ofSeconds(10)));
            // The first screen is finished so the series screen reopened below loads the resume
            // data afresh.
            first.finish();

            ValleVoActivity screen = open(FREE_SERIES);
            assertTrue("the resume section shows the watched episode", AppDriver.runUntil(
                    () -> screen.binding.resumeLayout.getVisibility() == View.VISIBLE
                            && screen.binding.resumeTitle.getText().toString().endsWith(episode.get("name").getAsString())
                            && screen.binding.resumeProgressBar.getProgress() > 0, Duration.ofSeconds(10)));
            AppDriver.run(Duration.ofSeconds(1));
            screen.binding.resumePlayButton.performClick();
            assertTrue("after the rewarded ad the episode's sources are offered", AppDriver.runUntil(
                    () -> dialogTexts().contains(screen.getString(R.string.source_quality)), Duration.ofSeconds(10)));
            pickFirst();
            ShadowDialog.getLatestDialog().findViewById(R.id.easyplexPlayer).performClick();
            Intent played = AppDriver.nextStarted(screen);
            assertTrue("the sheet's built-in row resumes the episode in the app's player", played != null
                    && played.getComponent().getClassName().equals(EasyPlexMainPlayer.class.getName()));
            MediaIntentBuilder resumed = (MediaIntentBuilder) played.getSerializableExtra("easyplex_media_key");
            // The resumed intent must name the same media as the first play and carry the first
            // season's id.
            assertEquals(((MediaIntentBuilder) intent.getSerializableExtra("easyplex_media_key")).mediaName, resumed.mediaName);
            assertEquals(series(FREE_SERIES).getAsJsonArray("seasons").get(0).getAsJsonObject().get("id").getAsString(),
                    resumed.seasonId);
        } finally {
            // The app's database outlives a test: the row goes with it.
            first.historyRepository.historyDao.deleteAllHistory();
        }
    }
}
