/*
 * Robolectric tests of the library tab, checking its lists and remove dialogs both signed out,
 * against rows saved in the device database, and signed in, against favourites kept in the backend
 * store. Helpers read the store's first item of a list, find a child fragment of the library page
 * by type, and open a row's remove dialog by tapping a view that a caller-supplied function picks
 * from the first view holder. The signed-in test marks favourites in the store before signing in
 * and, in a finally block, clears every favourite that user has of the three kinds, so later tests
 * start with none.
 */
package app.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.fenlanex.AppDriver;
import com.fenlanex.R;
import com.fenlanex.data.local.EasyPlexDatabase;
import com.fenlanex.data.local.entity.Series;
import com.fenlanex.data.local.entity.Stream;
import dao.MovieDao;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.base.BaseActivity;
import com.fenlanex.ui.splash.SplashActivity;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.BackendStore;

/**
 * My List. Signed in: the Animes and Streaming tabs list only their own kind, a movie's remove
 * dialog names the movie, and an anime removed there leaves the server's list. Signed out: a series and a stream removed leave the device's list.
 */
@RunWith(RobolectricTestRunner.class)
public class MyListTest {
    /**
     * Ids are read as strings from the store's JSON; each test favourites the first item of a
     * list.
     */
    private static String firstId(BackendStore store, String list) {
        return store.list(list).get(0).getAsJsonObject().get("id").getAsString();
    }

    private static String firstTitle(BackendStore store, String list, String field) {
        return store.list(list).get(0).getAsJsonObject().get(field).getAsString();
    }

    /**
     * Only the library fragment's direct child fragments are searched; null is returned when no
     * child has the type.
     */
    private static <T extends Fragment> T page(Fragment browse, Class<T> type) {
        for (Fragment f : browse.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    private static List<String> titles(List<Media> items) {
        List<String> out = new ArrayList<>();
        // A null list gives an empty result; each item contributes its title, or its name when the
        // title is null.
        if (items != null) for (Media m : items) out.add(m.getTitle() != null ? m.getTitle() : m.getName());
        return out;
    }

    /** Taps the first row's view that opens its remove dialog and returns the dialog. */
    private static Dialog askRemoveFirst(RecyclerView list, java.util.function.Function<RecyclerView.ViewHolder, android.view.View> opener) {
        // Measuring and laying out at 480x800 makes the RecyclerView create its row holders, so
        // findViewHolderForAdapterPosition(0) returns one.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        opener.apply(list.findViewHolderForAdapterPosition(0)).performClick();
        // The dialog is taken as the latest one shown, so the tap must show it before this
        // returns.
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the first row's view that opens its remove dialog, then the dialog's delete. */
    private static void removeFirst(RecyclerView list, java.util.function.Function<RecyclerView.ViewHolder, android.view.View> opener) {
        // view_delete_from_history is the confirm button of the dialog that askRemoveFirst opened.
        askRemoveFirst(list, opener).findViewById(R.id.view_delete_from_history).performClick();
    }

    @Test
    public void signedOutRemovingASeriesOrAStreamDeletesItFromTheDevice() throws Exception {
        AppDriver.server();
        // Signed out: the splash runs without a sign-in, then the main screen is launched directly
        // by class name.
        AppDriver.launch(new Intent().setClassName("com.fenlanex", SplashActivity.class.getName()));
        AppDriver.run(Duration.ofMillis(2500));
        BaseActivity main = (BaseActivity) AppDriver.launch(
                new Intent().setClassName("com.fenlanex", BaseActivity.class.getName()));
        // The series and stream saved here, ids 9001 and 9002, are the rows the checks below
        // expect to disappear from the database.
        MovieDao dao = EasyPlexDatabase.getInstance(main).getMovieDao();
        dao.save(new Series("9001", "9001", "/s.jpg", "Saved series"));
        dao.save(new Stream("9002", "9002", "/t.jpg", "Saved stream", "/b.jpg", "http://example.com/live.m3u8"));

        main.binding.navigation.setSelectedItemId(R.id.navigation_library);
        AppDriver.run(Duration.ofMillis(500));
        Fragment browse = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        FavouriteMoviesFragment2 series = page(browse, FavouriteMoviesFragment2.class);
        StreamingFragment streams = page(browse, StreamingFragment.class);
        // Both adapters must be non-empty before any tap, so each list has a first row to act on.
        assertTrue("both lists show", AppDriver.runUntil(() -> series.adapter.items != null && !series.adapter.items.isEmpty()
                && streams.gridAdapter.streams != null && !streams.gridAdapter.streams.isEmpty(), Duration.ofSeconds(10)));

        // The check passes only once the database no longer holds id 9001, so the first series row
        // must be the one saved above.
        removeFirst(series.binding.recyclerView, h -> ((SeriesAdapter.SeriesViewHolder) h).binding.thumbnailImage);
        assertTrue("the series is deleted", AppDriver.runUntil(() -> !dao.contains(9001), Duration.ofSeconds(5)));
        removeFirst(streams.binding.recyclerView, h -> ((StreamingHomeAdapter.StreamingHomeHolder) h).binding.posterImage);
        assertTrue("the stream is deleted", AppDriver.runUntil(() -> !dao.hasStream(9002), Duration.ofSeconds(5)));
    }

    @Test
    public void eachTabListsItsOwnKindAndRemovingAnAnimeRemovesItOnTheServer() throws Exception {
        BackendStore store = AppDriver.server().store;
        // Favourites are set in the store before signing in, so the library page can see them on
        // its first load.
        JsonObject user = store.userByEmail("free@example.com");
        String anime = firstId(store, "animes");
        store.setFavourite(user, "movies", firstId(store, "movies"), true);
        store.setFavourite(user, "animes", anime, true);
        store.setFavourite(user, "streaming", firstId(store, "streaming"), true);
        try {
            // Sign-in is inside the try, so the finally block clears the favourites even if it
            // fails.
            BaseActivity main = (BaseActivity) AppDriver.signIn(AppDriver.start(), "free@example.com", "free-pass");
            AppDriver.run(Duration.ofSeconds(2));

            main.binding.navigation.setSelectedItemId(R.id.navigation_library);
            AppDriver.run(Duration.ofMillis(500));
            Fragment browse = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            MoviesFavouritesFragment animes = page(browse, MoviesFavouritesFragment.class);
            StreamingFragment streams = page(browse, StreamingFragment.class);
            FavouriteMoviesFragment movies = page(browse, FavouriteMoviesFragment.class);
            String movieTitle = firstTitle(store, "movies", "title");
            String animeTitle = firstTitle(store, "animes", "name");
            String streamTitle = firstTitle(store, "streaming", "name");
            // The wait's result is not asserted; a list still null gives an empty title list,
            // which fails the equality checks below.
            AppDriver.runUntil(() -> animes.adapter.mediaList != null && streams.listAdapter.items != null
                    && movies.adapter.items != null, Duration.ofSeconds(10));
            // Each tab must show exactly the one favourite of its kind, so a movie or stream
            // appearing in the anime tab fails here.
            assertEquals(List.of(animeTitle), titles(animes.adapter.mediaList));
            assertEquals(List.of(streamTitle), titles(streams.listAdapter.items));

            Dialog ask = askRemoveFirst(movies.binding.recyclerView, h -> ((MediaAdapter.MediaViewHolder) h).binding.thumbnailImage);
            assertEquals(movieTitle, ((TextView) ask.findViewById(R.id.movietitle)).getText().toString());
            // The overview text must contain the movie title after a space, so the title sits
            // inside a longer message rather than standing alone.
            assertTrue(((TextView) ask.findViewById(R.id.text_overview_label)).getText().toString().contains(" " + movieTitle));
            // Cancel closes the dialog without removing anything, leaving the movie favourite for
            // the cleanup in finally.
            ask.findViewById(R.id.text_view_cancel).performClick();

            removeFirst(animes.binding.recyclerView, h -> ((MediaListAdapter.MediaViewHolder) h).binding.thumbnailImage);
            // Removal is checked in the store rather than on screen, so the remove request has to
            // reach the server within 10 seconds.
            assertTrue("the server forgets the anime", AppDriver.runUntil(
                    () -> !store.isFavourite(user, "animes", anime), Duration.ofSeconds(10)));
        } finally {
            // Every remaining favourite of the three kinds is cleared, including those this test
            // never removed.
            for (String kind : new String[] {"movies", "animes", "streaming"}) {
                for (String id : store.favourites(user, kind)) store.setFavourite(user, kind, id, false);
            }
        }
    }
}
