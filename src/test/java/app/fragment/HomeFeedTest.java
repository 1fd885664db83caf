/*
 * Robolectric tests of the home feed: row cards open the details screen of their media type,
 * pinned cards show their title on long press, latest episodes unlock with an ad or are gated by
 * premium, the player sheet hands a pick to an installed app, the built-in player or a Cast
 * session, and ads show only to free users. tap scrolls to a card, clicks its first clickable view
 * and returns any started intent. Tests that change the backend store's settings, premium flag or
 * links restore them in finally blocks, since later tests read the same store.
 */
package app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.fenlanex.AppDriver;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.animes.AnimeDetailsActivity;
import com.fenlanex.ui.moviedetails.MovieDetailsActivity;
import com.fenlanex.ui.streaming.StreamingetailsActivity;
import com.fenlanex.ui.vallevo.ValleVoActivity;
import android.app.Dialog;
import android.widget.FrameLayout;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import app.media.MediaIntentBuilder;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.ads.EpisodesAdapter;
import app.ads.LatestEpisodesAdapter;
import com.fenlanex.data.model.episode.LatestEpisodes;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home feed's rows: a tap on a card opens the details screen of the card's type. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    /**
     * Maps a card's media type to the details activity it must start, e.g. "serie" to
     * ValleVoActivity.
     */
    static final Map<String, String> SCREENS = new HashMap<>();
    /**
     * Maps a card's media type to the store list its id must appear in; "serie" maps to "series".
     */
    static final Map<String, String> LISTS = new HashMap<>();
    static {
        LISTS.put("movie", "movies");
        LISTS.put("serie", "series");
        LISTS.put("anime", "animes");
        LISTS.put("streaming", "streaming");
        SCREENS.put("movie", MovieDetailsActivity.class.getName());
        SCREENS.put("serie", ValleVoActivity.class.getName());
        SCREENS.put("anime", AnimeDetailsActivity.class.getName());
        SCREENS.put("streaming", StreamingetailsActivity.class.getName());
    }

    /** The launcher, then the main screen it hands over to, with its home feed filled. */
    static Activity mainScreen() throws Exception {
        // The featured list rv having children is used as the sign that the feed has loaded.
        Activity main = AppDriver.start();
        assertTrue("the home feed fills", AppDriver.runUntil(() -> row(main, R.id.rv).getChildCount() > 0, Duration.ofSeconds(10)));
        return main;
    }

    static RecyclerView row(Activity main, int id) {
        return main.findViewById(id);
    }

    /** Taps the card at the position of the row and returns the screen it starts, or null. */
    static Intent tap(Activity main, int rowId, int position) {
        RecyclerView list = row(main, rowId);
        list.scrollToPosition(position);
        AppDriver.run(Duration.ofMillis(100));
        // The card's first view with a click listener, found depth-first, gets the click; it may
        // be the card's root or a child.
        clickable(list.findViewHolderForAdapterPosition(position).itemView).performClick();
        // The wait's result is ignored: a tap that starts no screen yields null after 5 seconds,
        // which callers expect when the tap shows a dialog or toast instead.
        AppDriver.runUntil(() -> shadowNext(main) != null, Duration.ofSeconds(5));
        return AppDriver.nextStarted(main);
    }

    private static Intent shadowNext(Activity main) {
        return org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity();
    }

    /**
     * Returns the view itself, or the first descendant found depth-first that has a click
     * listener, or null.
     */
    static View clickable(View view) {
        if (view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aCardOfEachRowOpensTheScreenOfItsType() throws Exception {
        Activity main = mainScreen();
        // Seven rows are checked, and every card of each row is tapped, not only the first.
        int[] rows = {R.id.recycler_latest_news, R.id.recycler_cats_home, R.id.recycler_last_movies,
                R.id.recycler_last_tvshow, R.id.recycler_favs, R.id.recycler_watchin, R.id.recycler_last_games};
        for (int rowId : rows) {
            RecyclerView list = row(main, rowId);
            assertTrue(main.getResources().getResourceEntryName(rowId) + " has cards", list.getAdapter().getItemCount() > 0);
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                Intent next = tap(main, rowId, i);
                String where = main.getResources().getResourceEntryName(rowId) + " card " + i;
                assertNotNull(where + " opens a screen", next);
                // The Media under "movie" decides both the expected screen and the store list; a
                // card of type "serie" must start ValleVoActivity and carry an id found in
                // "series".
                Media media = next.getParcelableExtra("movie");
                assertEquals(where + " (" + media.getType() + ")", SCREENS.get(media.getType()), next.getComponent().getClassName());
                boolean listed = false;
                // listed becomes true when any store item's id equals the card's id; the loop
                // scans the whole list.
                for (com.google.gson.JsonElement e : AppDriver.server().store.list(LISTS.get(media.getType()))) {
                    listed |= e.getAsJsonObject().get("id").getAsString().equals(media.getId());
                }
                assertTrue(where + " opens a title of the server's " + media.getType() + " list", listed);
            }
        }
    }

    @Test
    public void aLongPressOnAPinnedCardShowsItsTitle() throws Exception {
        Activity main = mainScreen();
        RecyclerView list = row(main, R.id.recycler_watchin);
        // Each pinned card's long press must raise a toast whose text is the title of the
        // adapter's item at the same position.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppDriver.run(Duration.ofMillis(100));
            clickable(list.findViewHolderForAdapterPosition(i).itemView).performLongClick();
            assertEquals(((app.ads.MediaListAdapter2) list.getAdapter()).items.get(i).getTitle(), ShadowToast.getTextOfLatestToast());
        }
    }

    /** Signs in from the main screen's sign-in button and returns the main screen the login hands over to. */
    static Activity signIn(Activity main, String email, String password) throws Exception {
        // After AppDriver.signIn returns the new main screen, its featured row must fill, and one
        // more second is run before returning.
        Activity next = AppDriver.signIn(main, email, password);
        assertTrue(AppDriver.runUntil(() -> row(next, R.id.rv).getChildCount() > 0, Duration.ofSeconds(10)));
        AppDriver.run(Duration.ofSeconds(1));
        return next;
    }

    static AccountFragment home(Activity main) {
        // The home page is looked up as the first AccountFragment in the activity's fragment
        // manager; finding none fails the test.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof AccountFragment) return (AccountFragment) f;
        }
        throw new AssertionError("no home page");
    }

    private static void featuredCardsOpenTheirScreens(Activity main) {
        RecyclerView featured = row(main, R.id.rv);
        // Every featured card is tapped in turn and must start the screen of its media type.
        for (int i = 0; i < featured.getAdapter().getItemCount(); i++) {
            Intent next = tap(main, R.id.rv, i);
            assertNotNull("featured card " + i + " opens a screen", next);
            Media media = next.getParcelableExtra("movie");
            assertEquals("featured card " + i + " (" + media.getType() + ")", SCREENS.get(media.getType()), next.getComponent().getClassName());
        }
    }

    @Test
    public void featuredCardsOpenTheirScreenSignedOutAndSignedIn() throws Exception {
        Activity main = mainScreen();
        featuredCardsOpenTheirScreens(main);
        // The same check runs on the main screen the sign-in returns, so featured cards are
        // checked both signed out and signed in.
        featuredCardsOpenTheirScreens(signIn(main, "free@example.com", "free-pass"));
    }

    /** Taps the first latest episode of the given premium flag and link; returns the screen it starts, or null. */
    private static Intent tapEpisode(Activity main, int premium, String link) {
        RecyclerView list = row(main, R.id.recycler_latest_episodes);
        java.util.List<LatestEpisodes> episodes = ((LatestEpisodesAdapter) list.getAdapter()).episodes;
        for (int i = 0; i < episodes.size(); i++) {
            // An episode matches on both its premium flag and its link suffix, e.g. premium 0 with
            // ".m3u8" picks the first free episode whose link ends so; no match fails the test.
            if (episodes.get(i).getPremium() == premium && episodes.get(i).getLink().endsWith(link)) {
                return tap(main, R.id.recycler_latest_episodes, i);
            }
        }
        throw new AssertionError("no latest episode with premium " + premium);
    }

    /** The player's media of the intent: an episode of a series (not a movie), with the link played. */
    private static MediaIntentBuilder episodeKey(Intent player, String link) {
        // The intent must target the built-in player, and its media key must carry mediaType "1"
        // and a URL ending in the given link.
        assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
        MediaIntentBuilder key = (MediaIntentBuilder) player.getSerializableExtra("easyplex_media_key");
        assertEquals("1", key.mediaType);
        assertTrue(key.mediaUrl, key.mediaUrl.endsWith(link));
        return key;
    }

    /** Taps the premium latest episode whose link is a video page, picks the page's first quality; returns the player sheet. */
    private static Dialog pickPageQuality(Activity premium) {
        // Tapping the page-link episode starts no screen; instead an AlertDialog listing the
        // page's two qualities must appear within 10 seconds.
        assertNull(tapEpisode(premium, 1, "sources.html"));
        assertTrue("the page's qualities are offered", AppDriver.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount() == 2, Duration.ofSeconds(10)));
        ListView qualities = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // performItemClick with a freshly made row 0 view picks the first quality; the sheet shown
        // after it is returned.
        qualities.performItemClick(qualities.getAdapter().getView(0, null, qualities), 0, 0);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void latestEpisodeTapUnlocksWithAnAdForFreeUsersAndPlaysForPremium() throws Exception {
        Activity main = mainScreen();
        // Free user, free episode: the tap shows the unlock offer instead of starting a screen.
        assertNull("a free episode first offers the unlock", tapEpisode(main, 0, ".m3u8"));
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.view_watch_ads_to_play).performClick();
        assertTrue("watching the ad plays the episode", AppDriver.runUntil(() -> shadowNext(main) != null, Duration.ofSeconds(5)));
        // The episode played after the ad carries premium flag 0 in the player's key.
        assertEquals(0, (int) episodeKey(AppDriver.nextStarted(main), ".m3u8").premium);

        // Free user, premium episode: no screen starts, and the toast checked next explains why.
        assertNull("a premium episode doesn't play for a free user", tapEpisode(main, 1, ".m3u8"));
        assertEquals("This content is only available to premium members.", ShadowToast.getTextOfLatestToast());

        // The account is made premium in the store before signing in and set back to 0 in finally,
        // so other tests see a free user.
        AppDriver.server().store.setPremium("free@example.com", 1);
        try {
            Activity premium = signIn(main, "free@example.com", "free-pass");
            // An episode whose link is a video page: its qualities are offered, the pick plays in the built-in player.
            pickPageQuality(premium).findViewById(R.id.easyplexPlayer).performClick();
            // The picked quality's URL must end in video.m3u8, and the key must name the first
            // season of the store's second series and that season's second episode.
            MediaIntentBuilder key = episodeKey(AppDriver.nextStarted(premium), "video.m3u8");
            JsonObject season = AppDriver.server().store.list("series").get(1).getAsJsonObject().getAsJsonArray("seasons")
                    .get(0).getAsJsonObject();
            assertEquals(season.get("id").getAsString(), key.seasonId);
            assertEquals(season.getAsJsonArray("episodes").get(1).getAsJsonObject().get("id").getAsString(), key.episodeId);
            assertEquals(1, (int) key.premium);

            // With MX Player installed, the same sheet's MX Player row hands the picked quality to that app.
            PackageInfo mx = new PackageInfo();
            // A package with this name is registered as installed in Robolectric's package
            // manager; the next sheet's mxPlayer row must start an intent for that package with
            // the same URL the built-in player got.
            mx.packageName = "com.mxtech.videoplayer.ad";
            shadowOf(premium.getPackageManager()).installPackage(mx);
            pickPageQuality(premium).findViewById(R.id.mxPlayer).performClick();
            Intent app = AppDriver.nextStarted(premium);
            assertEquals("com.mxtech.videoplayer.ad", app.getPackage());
            assertEquals(key.mediaUrl, app.getDataString());
        } finally {
            AppDriver.server().store.setPremium("free@example.com", 0);
        }
    }

    @Test
    public void aLatestEpisodesPlayerChoiceOffersTheAppsItWires() throws Exception {
        // The free series' links go through the resolver, which finds one quality; the player choice is on.
        java.util.List<JsonObject> videos = new java.util.ArrayList<>();
        // The first video of each episode of the store's first series is collected, so its
        // supported_hosts flag can be set on and later reset.
        for (com.google.gson.JsonElement season : AppDriver.server().store.list("series").get(0).getAsJsonObject().getAsJsonArray("seasons")) {
            for (com.google.gson.JsonElement e : season.getAsJsonObject().getAsJsonArray("episodes")) {
                videos.add(e.getAsJsonObject().getAsJsonArray("videos").get(0).getAsJsonObject());
            }
        }
        JsonObject settings = AppDriver.server().store.settings();
        // The settings and video flags are changed on the store's live JSON objects, so the
        // finally block sets them back to 0.
        settings.addProperty("player_chooser", 1);
        videos.forEach(v -> v.addProperty("supported_hosts", 1));
        try {
            Activity main = mainScreen();
            assertNull(tapEpisode(main, 0, ".m3u8"));
            ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
            // The sheet is ready once the latest dialog has an mxPlayer row; that dialog and the
            // main screen are then handed to eachAppRowOpensItsApp.
            assertTrue(AppDriver.runUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.mxPlayer) != null, Duration.ofSeconds(10)));
            AppDriver.eachAppRowOpensItsApp(ShadowDialog.getLatestDialog(), main);
        } finally {
            settings.addProperty("player_chooser", 0);
            videos.forEach(v -> v.addProperty("supported_hosts", 0));
        }
    }

    /** Adds a second link to the free anime's first episode, a video page or not; returns the episode's links. */
    private static JsonArray withSecondLink(String link, int page) throws Exception {
        // The links array of the first anime's first season's first episode is changed in place on
        // the store's JSON.
        JsonArray videos = AppDriver.server().store.list("animes").get(0).getAsJsonObject().getAsJsonArray("seasons").get(0)
                .getAsJsonObject().getAsJsonArray("episodes").get(0).getAsJsonObject().getAsJsonArray("videos");
        // deepCopy keeps the first link's other fields while link, quality, server and the host
        // flag are overwritten on the copy.
        JsonObject second = videos.get(0).getAsJsonObject().deepCopy();
        second.addProperty("link", link);
        second.addProperty("quality", "1080p");
        second.addProperty("server", "Second server");
        // page is stored as supported_hosts: callers pass 1 for a video page and 0 for a direct
        // link.
        second.addProperty("supported_hosts", page);
        videos.add(second);
        return videos;
    }

    /** Taps that episode's latest-anime card, watches the ad and picks the second of the two sources listed. */
    private static void pickSecondAnimeSource(Activity main) {
        // The card is found by its episode id, 2111, rather than by position, since the row's
        // order is not fixed here.
        java.util.List<LatestEpisodes> episodes = ((EpisodesAdapter) row(main, R.id.recycler_last_anime).getAdapter()).items;
        int i = 0;
        while (episodes.get(i).getId() != 2111) i++;
        // The card first shows the ad offer rather than starting a screen.
        assertNull(tap(main, R.id.recycler_last_anime, i));
        ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
        assertTrue("the episode's sources are listed", AppDriver.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount() == 2, Duration.ofSeconds(10)));
        ListView sources = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Position 1 is the second source, the link that withSecondLink appended.
        sources.performItemClick(sources.getAdapter().getView(1, null, sources), 1, 1);
    }

    @Test
    public void aLatestAnimeCardOffersItsSourcesAndHandsThePickToAnInstalledAppThePlayerOrACastDevice() throws Exception {
        // The ?source=2 query makes this link differ from the first one, so each intent shows
        // which source was picked.
        String link = AppDriver.server().baseUrl() + "files/video.m3u8?source=2";
        JsonArray videos = withSecondLink(link, 0);
        try {
            Activity main = mainScreen();
            // Both packages are registered as installed before the pick, so the sheet built after
            // it can offer rows for them.
            for (String app : new String[] {"org.videolan.vlc", "com.instantbits.cast.webvideo"}) {
                PackageInfo info = new PackageInfo();
                info.packageName = app;
                shadowOf(main.getPackageManager()).installPackage(info);
            }
            pickSecondAnimeSource(main);
            Dialog sheet = ShadowDialog.getLatestDialog();
            sheet.findViewById(R.id.vlc).performClick();
            Intent vlc = AppDriver.nextStarted(main);
            assertEquals("org.videolan.vlc", vlc.getPackage());
            assertEquals(link, vlc.getDataString());
            // The external app receives the episode's title as the "title" extra.
            assertEquals("Sky Lantern", vlc.getStringExtra("title"));
            sheet.findViewById(R.id.webCast).performClick();
            Intent caster = AppDriver.nextStarted(main);
            assertEquals(link, caster.getDataString());
            // The casting app receives the store's user_agent setting as User-Agent inside the
            // HTTP headers bundle extra.
            assertEquals(AppDriver.server().store.settings().get("user_agent").getAsString(),
                    caster.getBundleExtra("android.media.intent.extra.HTTP_HEADERS").getString("User-Agent"));
            // The built-in player plays the pick with its own link's server.
            sheet.findViewById(R.id.easyplexPlayer).performClick();
            assertEquals("Second server", ((MediaIntentBuilder) AppDriver.nextStarted(main).getSerializableExtra("easyplex_media_key")).server);
            // With a Cast device connected, the pick goes to it under the episode's title.
            CastContext.connectForTest(main, "Living room TV");
            pickSecondAnimeSource(main);
            MediaInfo cast = CastContext.getSharedInstance(main).getSessionManager().getCurrentCastSession().getRemoteMediaClient().getMediaInfo();
            assertEquals(link, cast.getContentId());
            assertEquals("Sky Lantern", cast.getMetadata().getString(MediaMetadata.KEY_TITLE));
        } finally {
            // Disconnecting and removing the added link in finally keep the session and the link
            // out of later tests; remove(1) drops the link withSecondLink appended.
            CastContext.disconnectForTest(RuntimeEnvironment.getApplication());
            videos.remove(1);
        }
    }

    @Test
    public void aLatestAnimeVideoPagesPlayerChoiceShowsAndOpensTheAppsItWires() throws Exception {
        // supported_hosts 1 marks the second link as a video page, so picking it leads to a list
        // of its qualities.
        JsonArray videos = withSecondLink(AppDriver.server().baseUrl() + "files/sources.html", 1);
        try {
            Activity main = mainScreen();
            pickSecondAnimeSource(main);
            Dialog sources = ShadowDialog.getLatestDialog();
            // Both the sources and qualities dialogs are AlertDialogs, so the qualities dialog is
            // told apart from the sources dialog by identity.
            assertTrue("the page's qualities are offered", AppDriver.runUntil(
                    () -> ShadowDialog.getLatestDialog() != sources && ShadowDialog.getLatestDialog() instanceof AlertDialog, Duration.ofSeconds(10)));
            ListView qualities = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            qualities.performItemClick(qualities.getAdapter().getView(0, null, qualities), 0, 0);
            AppDriver.eachAppRowOpensItsApp(ShadowDialog.getLatestDialog(), main);
            // The built-in player plays the picked quality with the page link's own server.
            ShadowDialog.getLatestDialog().findViewById(R.id.easyplexPlayer).performClick();
            assertEquals("Second server", ((MediaIntentBuilder) AppDriver.nextStarted(main).getSerializableExtra("easyplex_media_key")).server);
        } finally {
            videos.remove(1);
        }
    }

    @Test
    public void homeShowsTheNativeAdAndBannerToFreeUsersAndNoneToPremium() throws Exception {
        Activity main = mainScreen();
        FrameLayout ad = main.findViewById(R.id.ad_container);
        FrameLayout banner = main.findViewById(R.id.banner_container);
        // The native ad container is waited on for up to 5 seconds; the banner is then checked
        // without waiting.
        assertTrue("the native ad shows", AppDriver.runUntil(() -> ad.getChildCount() == 1, Duration.ofSeconds(5)));
        assertTrue(ad.getChildAt(0) instanceof NativeAdView);
        assertEquals("the banner shows", 1, banner.getChildCount());

        AppDriver.server().store.setPremium("free@example.com", 1);
        try {
            Activity premium = signIn(main, "free@example.com", "free-pass");
            // Waiting until the home page's user info reports premium 1 makes sure the ad
            // containers are checked only after the account was read.
            assertTrue("the account is read", AppDriver.runUntil(
                    () -> home(premium).adConfigProvider.getUserInfo().getPremium() == 1, Duration.ofSeconds(5)));
            // A premium account must see both containers empty.
            assertEquals(0, ((FrameLayout) premium.findViewById(R.id.ad_container)).getChildCount());
            assertEquals(0, ((FrameLayout) premium.findViewById(R.id.banner_container)).getChildCount());
        } finally {
            AppDriver.server().store.setPremium("free@example.com", 0);
        }
    }
}
