/*
 * Launches the home activity straight from an intent, without the splash, and opens the upcoming
 * list through the drawer menu. The first entry of the store's "upcoming" list must appear among
 * the visible texts within 10 s. A tap on row 0 must then start EasyPlexMainPlayer with a mediaUrl
 * equal to that entry's link, once its {base} placeholder is replaced by the server's base URL.
 */
package upcoming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import app.media.MediaIntentBuilder;
import com.fenlanex.AppDriver;
import com.fenlanex.R;
import com.fenlanex.ui.base.BaseActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The upcoming titles, opened from the main screen's drawer: the server's list is shown; a tap on one plays its preview link in the app's player. */
@RunWith(RobolectricTestRunner.class)
public class UpcomingFragmentTest {
    @Test
    public void listsTheServersUpcomingTitlesAndATapPlaysItsLink() throws Exception {
        JsonObject first = AppDriver.server().store.list("upcoming").get(0).getAsJsonObject();
        String title = first.get("title").getAsString();
        Activity main = AppDriver.launch(new Intent().setClassName("com.fenlanex", BaseActivity.class.getName()));
        AppDriver.run(Duration.ofMillis(200));
        NavigationView drawer = main.findViewById(R.id.navigation_view);
        // performIdentifierAction runs the item's selection without opening the drawer on screen.
        drawer.getMenu().performIdentifierAction(R.id.nav_upcoming, 0);
        assertTrue("the list shows the server's upcoming title " + title,
                AppDriver.runUntil(() -> AppDriver.visibleTexts(main).contains(title), Duration.ofSeconds(10)));

        RecyclerView list = main.findViewById(R.id.recycler_view_upcoming);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppDriver.run(Duration.ofMillis(200));
        Intent next = AppDriver.nextStarted(main);
        assertNotNull("tapping a title starts its playback", next);
        assertEquals("com.fenlanex.ui.player.activities.EasyPlexMainPlayer", next.getComponent().getClassName());
        // For a link "{base}/a.m3u8" the expected URL is the server's base URL followed by
        // "/a.m3u8".
        assertEquals(first.get("link").getAsString().replace("{base}", AppDriver.server().baseUrl()),
                ((MediaIntentBuilder) next.getSerializableExtra("easyplex_media_key")).mediaUrl);
    }
}
