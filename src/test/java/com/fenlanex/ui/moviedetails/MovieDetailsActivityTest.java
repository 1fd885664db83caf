package com.fenlanex.ui.moviedetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.ads.MediaAdapter2;
import app.di.AppComponent;
import app.settings.AdConfigProvider;
import com.fenlanex.AppDriver;
import com.fenlanex.EasyPlexApp;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.base.BaseActivity;
import com.fenlanex.ui.casts.CastDetailsActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.BackendStore;

/** A movie opened from the main screen's trending row: play gate, share, download, resume, related and cast. */
@RunWith(RobolectricTestRunner.class)
public class MovieDetailsActivityTest {
    static final String FREE = "free@example.com";
    /** The main screen the user is on: the one the launcher opened, or the one the last sign-in handed over to. */
    static Activity main;

    @Test
    public void playGivesEachUserKindItsAnswer() throws Exception {
        BackendStore store = AppDriver.server().store;
        JsonObject free = movie(store, 0);
        JsonObject premium = movie(store, 1);
        JsonObject noLinks = free.deepCopy();
        noLinks.addProperty("id", 901);
        noLinks.addProperty("tmdb_id", 90101);
        noLinks.add("videos", new JsonArray());
        store.list("movies").add(noLinks);
        try {
            start();
            assertEquals("a guest on a free movie is offered the ad", "Watch an ad", play(free).get(0));
            assertTrue("a movie without links says so", play(noLinks).contains("No stream"));
            signIn(FREE, "free-pass");
            assertTrue("a free user on a premium movie is asked to subscribe", play(premium).contains("Premium"));
            store.setPremium(FREE, 1);
            signIn(FREE, "free-pass");
            assertTrue("a premium user picks the quality of a premium movie", play(premium).contains("720p"));
        } finally {
            store.setPremium(FREE, 0);
            store.list("movies").remove(noLinks);
        }
    }

    @Test
    public void shareSendsTheTitleAndDownloadOpensTheDownloadList() throws Exception {
        start();
        JsonObject movie = movie(AppDriver.server().store, 0);
        String title = movie.get("title").getAsString();
        MovieDetailsActivity details = open(movie);
        details.binding.shareIcon.performClick();
        Intent share = AppDriver.nextStarted(details);
        assertNotNull("share starts the share intent", share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(title));

        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        details.binding.downloadIcon.performClick();
        AppDriver.run(Duration.ofMillis(200));
        assertTrue("download lists the movie's download links", dialogTexts().contains(title));
        assertEquals(1, ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_movies_genres)).getAdapter().getItemCount());
    }

    @Test
    public void thePlayersResumeShowsItsProgressAndTheContinueWatchingRowPlaysTheMovieAgain() throws Exception {
        start();
        BackendStore store = AppDriver.server().store;
        JsonObject movie = movie(store, 0);
        String id = movie.get("id").getAsString();
        String link = movie.getAsJsonArray("videos").get(0).getAsJsonObject().get("link").getAsString();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        signIn(FREE, "free-pass");
        licence();
        // The built-in player plays the movie after its ad; left, it saves the position and writes the history row.
        ActivityController<EasyPlexMainPlayer> player =
                Robolectric.buildActivity(EasyPlexMainPlayer.class, AppDriver.playerIntent(main, id, 0)).setup();
        assertTrue("the movie plays after the ad", AppDriver.runUntil(() -> player.get().player.getCurrentMediaItem() != null
                && link.equals(player.get().player.getCurrentMediaItem().localConfiguration.uri.toString())
                && player.get().player.getCurrentPosition() > 3000, Duration.ofSeconds(30)));
        player.get().onBackPressed();
        player.pause().stop().destroy();
        JsonObject user = store.userByEmail(FREE);
        assertTrue(AppDriver.runUntil(() -> store.resume(user, id).has("resumePosition")
                && store.resume(user, id).get("resumePosition").getAsInt() > 3000, Duration.ofSeconds(10)));
        JsonObject resume = store.resume(user, id);
        int watched = (int) (resume.get("resumePosition").getAsLong() * 100 / resume.get("movieDuration").getAsLong());

        MovieDetailsActivity details = open(movie);
        assertTrue("the resume shows the part watched",
                AppDriver.runUntil(() -> details.binding.progressBar.getProgress() == watched, Duration.ofSeconds(10)));
        assertEquals(View.VISIBLE, details.binding.remainingText.getVisibility());
        assertEquals("the resume part shows", View.VISIBLE, details.binding.resumeContainer.getVisibility());
        assertEquals(View.VISIBLE, details.binding.resumeButton.getVisibility());
        details.binding.resumeButton.performClick();
        AppDriver.run(Duration.ofMillis(200));
        assertFalse("resume keeps the screen open", details.isFinishing());
        assertEquals("resume runs the play gate", "Watch an ad", dialogTexts().get(0));

        // The main screen's continue-watching row: the ad, then the player on the movie's link.
        RecyclerView list = main.findViewById(R.id.recycler_history);
        app.player.options.HistoryAdapter rows = (app.player.options.HistoryAdapter) list.getAdapter();
        assertTrue(AppDriver.runUntil(() -> rows.items != null && rows.items.stream().anyMatch(h -> id.equals(h.getId())),
                Duration.ofSeconds(10)));
        int position = 0;
        while (!id.equals(rows.items.get(position).getId())) position++;
        list.scrollToPosition(position);
        AppDriver.run(Duration.ofMillis(100));
        ((app.player.options.HistoryAdapter.HistoryViewHolder) list.findViewHolderForAdapterPosition(position)).binding.cardView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
        AppDriver.run(Duration.ofMillis(1000));
        app.media.MediaIntentBuilder played =
                (app.media.MediaIntentBuilder) AppDriver.nextStarted(main).getSerializableExtra("easyplex_media_key");
        assertEquals(link, played.mediaUrl);
    }

    @Test
    public void aGuestLeavesAMovieWithServerResumeThenWithLocalResumePlaysAndResumesItAndASignedInUserThenSeesTheContinueWatchingRow() throws Exception {
        BackendStore store = AppDriver.server().store;
        JsonObject movie = movie(store, 0);
        String id = movie.get("id").getAsString();
        String link = movie.getAsJsonArray("videos").get(0).getAsJsonObject().get("link").getAsString();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // With the resume kept on the server (the settings' default), a guest plays the movie and leaves with Back.
        start();
        licence();
        ActivityController<EasyPlexMainPlayer> played =
                Robolectric.buildActivity(EasyPlexMainPlayer.class, AppDriver.playerIntent(main, id, 0)).setup();
        assertTrue(AppDriver.runUntil(() -> played.get().player.getCurrentMediaItem() != null
                && link.equals(played.get().player.getCurrentMediaItem().localConfiguration.uri.toString()), Duration.ofSeconds(30)));
        played.get().onBackPressed();
        played.pause().stop().destroy();
        store.settings().addProperty("resume_offline", 1);
        try {
            start();
            licence();
            // Played past 3 s and left, the movie then resumes where the guest left it.
            long left = 0;
            for (int round = 0; round < 2; round++) {
                ActivityController<EasyPlexMainPlayer> player =
                        Robolectric.buildActivity(EasyPlexMainPlayer.class, AppDriver.playerIntent(main, id, 0)).setup();
                long from = round == 0 ? 3000 : 1;
                assertTrue(AppDriver.runUntil(() -> player.get().player.getCurrentMediaItem() != null
                        && link.equals(player.get().player.getCurrentMediaItem().localConfiguration.uri.toString())
                        && player.get().player.getCurrentPosition() >= from, Duration.ofSeconds(30)));
                assertTrue("the movie plays from where it was left", player.get().player.getCurrentPosition() >= left);
                left = player.get().player.getCurrentPosition();
                player.get().onBackPressed();
                player.pause().stop().destroy();
            }
            signIn(FREE, "free-pass");
            RecyclerView list = main.findViewById(R.id.recycler_history);
            app.player.options.HistoryAdapter rows = (app.player.options.HistoryAdapter) list.getAdapter();
            assertTrue("the continue-watching row lists the movie", AppDriver.runUntil(() -> rows.items != null
                    && rows.items.stream().anyMatch(h -> id.equals(h.getId())) && list.findViewHolderForAdapterPosition(0) != null,
                    Duration.ofSeconds(10)));
            AppDriver.run(Duration.ofMillis(500));
        } finally {
            store.settings().addProperty("resume_offline", 0);
        }
    }

    @Test
    public void relatedTitlesAndCastOpenTheirScreens() throws Exception {
        start();
        JsonObject movie = movie(AppDriver.server().store, 0);
        MovieDetailsActivity details = open(movie);
        RecyclerView related = details.findViewById(R.id.rv_mylike);
        RecyclerView casts = details.findViewById(R.id.rv_casts);
        assertTrue("related titles and cast are listed", AppDriver.runUntil(() -> related.getAdapter() != null
                && related.getAdapter().getItemCount() > 0 && casts.getAdapter() != null, Duration.ofSeconds(10)));
        AppDriver.run(Duration.ofMillis(500));
        AppDriver.screenshot(details, new java.io.File("target/screens/movie-details-related.png"));

        related.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = AppDriver.nextStarted(details);
        assertEquals(MovieDetailsActivity.class.getName(), next.getComponent().getClassName());
        Media title = next.getParcelableExtra("movie");
        assertTrue("a related title, not the movie itself", !title.getId().equals(movie.get("id").getAsString()));

        casts.findViewHolderForAdapterPosition(0).itemView.performClick();
        next = AppDriver.nextStarted(details);
        assertEquals(CastDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(movie.getAsJsonArray("casts").get(0).getAsJsonObject().get("id").getAsInt(), next.getIntExtra("cast", 0));
    }

    @Test
    public void aMovieLinkOpensItsDetailsAndBackGoesToTheMainScreen() throws Exception {
        JsonObject movie = movie(AppDriver.server().store, 0);
        licence();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("fenlanex://movie/" + movie.get("id").getAsString()))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertNotNull("a screen takes the link", target);
        Intent resolved = new Intent(link).setClassName(target.activityInfo.packageName, target.activityInfo.name);
        assertEquals(MovieDetailsActivity.class.getName(), resolved.getComponent().getClassName());
        MovieDetailsActivity details = (MovieDetailsActivity) AppDriver.launch(resolved);
        String title = movie.get("title").getAsString();
        assertTrue("the linked movie " + title + " is shown",
                AppDriver.runUntil(() -> AppDriver.visibleTexts(details).contains(title), Duration.ofSeconds(10)));
        details.onBackPressed();
        assertEquals(BaseActivity.class.getName(), AppDriver.nextStarted(details).getComponent().getClassName());
    }

    /** The launcher runs first: it fetches the app's settings and hands over to the main screen, with its home feed. */
    public static void start() throws Exception {
        main = AppDriver.start();
    }

    public static JsonObject movie(BackendStore store, int premium) {
        for (int i = 0; i < store.list("movies").size(); i++) {
            JsonObject m = store.list("movies").get(i).getAsJsonObject();
            if (m.get("premium").getAsInt() == premium && m.getAsJsonArray("videos").size() > 0) return m;
        }
        throw new AssertionError("no movie with premium " + premium);
    }

    /** As an activated install: the licence preference, its key read from the app's injection graph, holds a value. */
    static void licence() {
        AppComponent graph = ((EasyPlexApp) EasyPlexApp.appContext).component;
        String key = graph.cuePoint.get();
        graph.get(SharedPreferences.class).edit().putString(key, key + "activated").commit();
    }

    /** Signs in from the main screen's Sign in button and follows to the main screen, which keeps the user's record. */
    public static void signIn(String email, String password) throws Exception {
        main = AppDriver.signIn(main, email, password);
        AdConfigProvider user = ((EasyPlexApp) EasyPlexApp.appContext).component.get(AdConfigProvider.class);
        int premium = AppDriver.server().store.userByEmail(email).get("premium").getAsInt();
        assertTrue("the main screen keeps the signed-in user", AppDriver.runUntil(() -> email.equals(user.getUserInfo().getEmail())
                && user.getUserInfo().getPremium() == premium, Duration.ofSeconds(10)));
    }

    /** Taps the movie's card in the main screen's trending row, once the licence preference is set, and opens the screen it starts. */
    public static MovieDetailsActivity open(JsonObject movie) throws Exception {
        licence();
        RecyclerView trending = main.findViewById(R.id.recycler_last_tvshow);
        int[] at = {-1};
        assertTrue("the trending row lists the movie", AppDriver.runUntil(() -> {
            List<Media> cards = ((MediaAdapter2) trending.getAdapter()).medias;
            for (int i = 0; cards != null && i < cards.size(); i++) {
                if ("movie".equals(cards.get(i).getType()) && cards.get(i).getId().equals(movie.get("id").getAsString())) at[0] = i;
            }
            return at[0] >= 0;
        }, Duration.ofSeconds(10)));
        trending.scrollToPosition(at[0]);
        AppDriver.run(Duration.ofMillis(100));
        trending.findViewHolderForAdapterPosition(at[0]).itemView.performClick();
        MovieDetailsActivity details = (MovieDetailsActivity) AppDriver.launch(AppDriver.nextStarted(main));
        assertTrue("the details load", AppDriver.runUntil(() -> details.mediaLoaded, Duration.ofSeconds(10)));
        assertFalse("the licensed app stays open", details.isFinishing());
        return details;
    }

    /** Taps the cast row at the position on the details screen and opens the cast member's screen it starts. */
    public static CastDetailsActivity cast(MovieDetailsActivity details, int position) throws Exception {
        RecyclerView casts = details.findViewById(R.id.rv_casts);
        assertTrue("the cast is listed", AppDriver.runUntil(() -> casts.getAdapter() != null
                && casts.getAdapter().getItemCount() > position, Duration.ofSeconds(10)));
        AppDriver.run(Duration.ofMillis(200));
        casts.findViewHolderForAdapterPosition(position).itemView.performClick();
        return (CastDetailsActivity) AppDriver.launch(AppDriver.nextStarted(details));
    }

    /** Opens the movie, taps Play and returns the texts of the dialog that answers. */
    static List<String> play(JsonObject movie) throws Exception {
        MovieDetailsActivity details = open(movie);
        details.binding.playButton.performClick();
        AppDriver.run(Duration.ofMillis(200));
        return dialogTexts();
    }

    /** The texts of the dialog shown last: its views' texts, or the items of its list. */
    static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> out = new ArrayList<>();
        if (dialog == null || !dialog.isShowing()) return out;
        collect(dialog.getWindow().getDecorView(), out);
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            ListView list = ((androidx.appcompat.app.AlertDialog) dialog).getListView();
            for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) out.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        return out;
    }

    static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            out.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
