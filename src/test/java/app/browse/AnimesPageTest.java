/*
 * Robolectric tests that drive the app from the splash screen to the Browse tab and compare what
 * it shows with the backend store from AppDriver.server(). browse() launches the splash screen,
 * runs it, launches the activity it started and taps the Browse item; both tests begin there. The
 * first test selects sort positions 1 to 4 and waits each time for the anime page's adapter to
 * hold as many items as the store's anime list, all of type "anime". The second finds a network's
 * card by its name, taps it, compares the dialog's titles with the store's titles linked to that
 * network, then taps the first title.
 */
package app.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.fenlanex.AppDriver;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.splash.SplashActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The Animes page of Browse: its sort lists show animes; its networks grid lists a network's titles. */
@RunWith(RobolectricTestRunner.class)
public class AnimesPageTest {
    private static Activity browse() throws Exception {
        AppDriver.server();
        Activity splash = AppDriver.launch(new Intent().setClassName("com.fenlanex", SplashActivity.class.getName()));
        // The splash screen gets 2.5 seconds of run time before nextStarted takes the activity it
        // started.
        AppDriver.run(Duration.ofMillis(2500));
        Activity main = AppDriver.launch(AppDriver.nextStarted(splash));
        main.findViewById(R.id.navigation_browse).performClick();
        AppDriver.run(Duration.ofSeconds(1));
        return main;
    }

    @Test
    public void eachSortOfTheAnimesPageListsAnimes() throws Exception {
        Activity main = browse();
        // The anime page is reached through the BrowseFragment's holder field; get() fails the
        // test when no BrowseFragment is attached.
        GenresFragment page = ((BrowseFragment) ((FragmentActivity) main).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BrowseFragment).findFirst().get()).holder;
        int animes = AppDriver.server().store.list("animes").size();
        // Positions 1 to 4 are tried, position 0 is not; each must list exactly as many items as
        // the store's anime list within 10 seconds.
        for (int sort = 1; sort <= 4; sort++) {
            page.binding.sortSpinner.setSelection(sort);
            assertTrue("sort " + sort + " lists the server's animes", AppDriver.runUntil(() -> page.adapter.getCurrentList() != null
                    && page.adapter.getCurrentList().size() == animes, Duration.ofSeconds(10)));
            for (Media m : page.adapter.getCurrentList()) assertEquals("sort " + sort, "anime", m.getType());
        }
    }

    @Test
    public void browseListsTheNetworksAndATapListsItsTitles() throws Exception {
        Activity main = browse();

        JsonObject network = AppDriver.server().store.list("networks").get(0).getAsJsonObject();
        String name = network.get("name").getAsString();
        assertTrue("the browse page lists the network " + name,
                AppDriver.runUntil(() -> AppDriver.visibleTexts(main).contains(name), Duration.ofSeconds(10)));
        // The TextView holding the name may have no click listener itself, so the loop below
        // climbs parents until one has a listener and taps that one.
        View card = find(main.getWindow().getDecorView(), name);
        while (!card.hasOnClickListeners()) card = (View) card.getParent();
        card.performClick();

        List<String> expected = new ArrayList<>();
        for (String kind : new String[] {"movies", "series", "animes"}) {
            for (JsonElement e : AppDriver.server().store.list(kind)) {
                JsonObject m = e.getAsJsonObject();
                // A title belongs to the network when the text of its networks array contains
                // "id": followed by the network's id, a match on the serialised JSON.
                if (m.get("networks").toString().contains("\"id\":" + network.get("id"))) {
                    // Movies carry a title field, the other kinds may carry name instead;
                    // whichever is present is expected.
                    expected.add(m.has("title") ? m.get("title").getAsString() : m.get("name").getAsString());
                }
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView titles = dialog.findViewById(R.id.rv_movies_genres);
        assertTrue("the network's titles are listed", AppDriver.runUntil(
                () -> titles.getAdapter() != null && titles.getAdapter().getItemCount() == expected.size(), Duration.ofSeconds(10)));
        List<String> shown = new ArrayList<>();
        for (Media m : ((GenresAdapter) titles.getAdapter()).getCurrentList()) {
            shown.add(m.getTitle() != null ? m.getTitle() : m.getName());
        }
        // The counts already matched, so containsAll checks the same titles without depending on
        // order.
        assertTrue("shown " + shown + " holds " + expected, shown.containsAll(expected));
        assertEquals(name, ((TextView) dialog.findViewById(R.id.movietitle)).getText().toString());

        // A short run lets the list lay out its rows, so findViewHolderForAdapterPosition(0)
        // returns a holder.
        AppDriver.run(Duration.ofMillis(300));
        titles.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rootLayout).performClick();
        assertTrue("a tap on a title opens it", AppDriver.runUntil(
                () -> org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity() != null, Duration.ofSeconds(5)));
        Media first = ((GenresAdapter) titles.getAdapter()).getCurrentList().get(0);
        // The started intent carries the tapped Media under the "movie" extra, and its id must
        // equal the adapter's first item's id.
        assertEquals(first.getId(), ((Media) AppDriver.nextStarted(main).getParcelableExtra("movie")).getId());
    }

    /**
     * Depth-first search of the view tree for the first TextView whose text equals the given
     * string; returns null when none matches.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

}
