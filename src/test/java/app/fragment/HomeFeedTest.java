package app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.fenlanex.AppDriver;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.animes.AnimeDetailsActivity;
import com.fenlanex.ui.moviedetails.MovieDetailsActivity;
import com.fenlanex.ui.splash.SplashActivity;
import com.fenlanex.ui.streaming.StreamingetailsActivity;
import com.fenlanex.ui.vallevo.ValleVoActivity;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home feed's rows: a tap on a card opens the details screen of the card's type. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    static final Map<String, String> SCREENS = new HashMap<>();
    static {
        SCREENS.put("movie", MovieDetailsActivity.class.getName());
        SCREENS.put("serie", ValleVoActivity.class.getName());
        SCREENS.put("anime", AnimeDetailsActivity.class.getName());
        SCREENS.put("streaming", StreamingetailsActivity.class.getName());
    }

    /** The launcher, then the main screen it hands over to, with its home feed filled. */
    static Activity mainScreen() throws Exception {
        AppDriver.server();
        Activity splash = AppDriver.launch(new Intent().setClassName("com.fenlanex", SplashActivity.class.getName()));
        AppDriver.run(Duration.ofMillis(2500));
        Activity main = AppDriver.launch(AppDriver.nextStarted(splash));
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
        clickable(list.findViewHolderForAdapterPosition(position).itemView).performClick();
        AppDriver.runUntil(() -> shadowNext(main) != null, Duration.ofSeconds(5));
        return AppDriver.nextStarted(main);
    }

    private static Intent shadowNext(Activity main) {
        return org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity();
    }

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
        int[] rows = {R.id.recycler_latest_news, R.id.recycler_cats_home, R.id.recycler_last_movies,
                R.id.recycler_last_tvshow, R.id.recycler_favs, R.id.recycler_watchin, R.id.recycler_last_games};
        for (int rowId : rows) {
            RecyclerView list = row(main, rowId);
            assertTrue(main.getResources().getResourceEntryName(rowId) + " has cards", list.getAdapter().getItemCount() > 0);
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                Intent next = tap(main, rowId, i);
                String where = main.getResources().getResourceEntryName(rowId) + " card " + i;
                assertNotNull(where + " opens a screen", next);
                Media media = next.getParcelableExtra("movie");
                assertEquals(where + " (" + media.getType() + ")", SCREENS.get(media.getType()), next.getComponent().getClassName());
            }
        }
    }
}
