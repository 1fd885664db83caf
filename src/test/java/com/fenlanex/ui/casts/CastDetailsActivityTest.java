/*
 * Takes the first movie in the server's store and the second entry of its cast list. It signs in
 * with a free account through the movie-details test's helpers, opens that movie and its cast row
 * at index 1, and then waits up to ten seconds for the member's name among the screen's visible
 * texts.
 */
package com.fenlanex.ui.casts;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.fenlanex.AppDriver;
import com.fenlanex.ui.moviedetails.MovieDetailsActivityTest;
import com.google.gson.JsonObject;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A signed-in user opens a cast member's screen from a movie's cast list: it shows that person from the server. */
@RunWith(RobolectricTestRunner.class)
public class CastDetailsActivityTest {
    @Test
    public void showsTheCastMemberFromTheServer() throws Exception {
        JsonObject movie = MovieDetailsActivityTest.movie(AppDriver.server().store, 0);
        // Index 1 here and the 1 passed to cast() must point at the same member.
        JsonObject cast = movie.getAsJsonArray("casts").get(1).getAsJsonObject();
        MovieDetailsActivityTest.start();
        MovieDetailsActivityTest.signIn("free@example.com", "free-pass");
        Activity screen = MovieDetailsActivityTest.cast(MovieDetailsActivityTest.open(movie), 1);
        String name = cast.get("name").getAsString();
        assertTrue("the screen shows " + name,
                AppDriver.runUntil(() -> AppDriver.visibleTexts(screen).contains(name), Duration.ofSeconds(10)));
    }
}
