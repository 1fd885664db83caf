/*
 * Builds the expected filmography from the server's store. These are the ids of the movies and
 * series whose cast lists contain the first cast member of the first movie. The test then opens
 * that member's screen and polls its paged adapter until the listed media ids match.
 */
package com.fenlanex.ui.casts;

import static org.junit.Assert.assertTrue;

import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import com.fenlanex.AppDriver;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.moviedetails.MovieDetailsActivityTest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A cast member's screen, opened from a movie's cast list, lists the titles the member plays in, movies and shows, from the server's filmography. */
@RunWith(RobolectricTestRunner.class)
public class CastFilmographyTest {
    @Test
    public void listsTheMembersMoviesAndShows() throws Exception {
        JsonObject movie = MovieDetailsActivityTest.movie(AppDriver.server().store, 0);
        JsonObject cast = movie.getAsJsonArray("casts").get(0).getAsJsonObject();
        int id = cast.get("id").getAsInt();
        // A title that lists the member twice would be added twice here.
        List<String> expected = new ArrayList<>();
        for (String kind : new String[] {"movies", "series"}) {
            for (JsonElement title : AppDriver.server().store.list(kind)) {
                for (JsonElement member : title.getAsJsonObject().getAsJsonArray("casts")) {
                    if (member.getAsJsonObject().get("id").getAsInt() == id) expected.add(title.getAsJsonObject().get("id").getAsString());
                }
            }
        }
        MovieDetailsActivityTest.start();
        MovieDetailsActivityTest.signIn("free@example.com", "free-pass");
        CastDetailsActivity screen = MovieDetailsActivityTest.cast(MovieDetailsActivityTest.open(movie), 0);
        List<String> shown = new ArrayList<>();
        assertTrue("the filmography lists the titles " + expected, AppDriver.runUntil(() -> {
            // runUntil calls this lambda again and again, so shown is cleared on each call.
            // Without it, ids from earlier calls would pile up and the size check could never
            // pass.
            shown.clear();
            // The adapter may not be set yet. Returning false keeps polling instead of failing.
            if (screen.binding.castRecycler.getAdapter() == null) return false;
            PagedList<?> list = ((PagedListAdapter<?, ?>) screen.binding.castRecycler.getAdapter()).getCurrentList();
            if (list != null) for (Object media : list) shown.add(((Media) media).getId());
            // Order is ignored, but extra ids are not. For example, expected [a, b] with shown [b,
            // a] passes, while shown [a, b, c] fails on size.
            return shown.containsAll(expected) && shown.size() == expected.size();
        }, Duration.ofSeconds(10)));
    }
}
