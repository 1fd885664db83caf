/*
 * Opens the main screen, switches to the live tab and waits for the name of the server's first
 * stream to show. It then taps the list's row at adapter position 0, reads the activity that tap
 * started, and checks that it is the streaming details screen. The Media passed in the "movie"
 * extra must carry that stream's id, which also confirms that position 0 holds the first stream.
 */
package app.streaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.fenlanex.AppDriver;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.base.BaseActivity;
import com.fenlanex.ui.streaming.StreamingetailsActivity;
import com.google.gson.JsonObject;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Streaming tab shows the server's live streams; tapping one opens its details screen with that stream. */
@RunWith(RobolectricTestRunner.class)
public class StreamingFragmentTest {
    @Test
    public void streamingTabListsTheLiveStreamsAndATapOpensItsDetails() throws Exception {
        JsonObject stream = AppDriver.server().store.list("streaming").get(0).getAsJsonObject();
        String name = stream.get("name").getAsString();
        Activity main = AppDriver.launch(new Intent().setClassName("com.fenlanex", BaseActivity.class.getName()));
        main.findViewById(R.id.navigation_live).performClick();
        assertTrue("the Streaming tab shows the server's stream " + name,
                AppDriver.runUntil(() -> AppDriver.visibleTexts(main).contains(name), Duration.ofSeconds(10)));

        RecyclerView list = main.findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition returns null for a row that isn't laid out, and the
        // earlier wait for the name makes sure position 0 is on screen.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        row.performClick();
        // 200 ms lets the click's handler start the next activity before the intent is read.
        AppDriver.run(Duration.ofMillis(200));
        Intent next = AppDriver.nextStarted(main);
        assertNotNull("tapping a stream starts the next screen", next);
        assertEquals(StreamingetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(stream.get("id").getAsString(), ((Media) next.getParcelableExtra("movie")).getId());
    }
}
