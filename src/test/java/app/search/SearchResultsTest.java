/*
 * For each of four store lists, types the title of that list's second item into the search field,
 * taps the result row and checks the started screen's class and the id of its "movie" extra. It
 * then deletes the query one character every 300 ms and expects no rows and no header. Over the
 * next three seconds nothing may come back. Typing the last title again must bring its results
 * back. The helper shown() finds a shown, non-editable text view with exactly the given text.
 */
package app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.fenlanex.AppDriver;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.animes.AnimeDetailsActivity;
import com.fenlanex.ui.moviedetails.MovieDetailsActivity;
import com.fenlanex.ui.splash.SplashActivity;
import com.fenlanex.ui.streaming.StreamingetailsActivity;
import com.fenlanex.ui.vallevo.ValleVoActivity;
import com.google.gson.JsonObject;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A search result of each type (movie, serie, anime, stream) opens the details screen of its type; deleting the query key by key
 * leaves no rows and no header; the same query typed again shows its results again.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchResultsTest {
    @Test
    public void aResultOfEachTypeOpensItsScreen() throws Exception {
        AppDriver.server();
        Activity splash = AppDriver.launch(new Intent().setClassName("com.fenlanex", SplashActivity.class.getName()));
        // 2.5 seconds covers the splash's delay, after which the main screen's intent is waiting
        // to be read.
        AppDriver.run(Duration.ofMillis(2500));
        Activity main = AppDriver.launch(AppDriver.nextStarted(splash));
        main.findViewById(R.id.navigation_search).performClick();
        AppDriver.run(Duration.ofMillis(500));

        // Each pair is a store list name and the details activity its search result must open.
        String[][] kinds = {{"movies", MovieDetailsActivity.class.getName()}, {"series", ValleVoActivity.class.getName()},
                {"animes", AnimeDetailsActivity.class.getName()}, {"streaming", StreamingetailsActivity.class.getName()}};
        for (String[] kind : kinds) {
            JsonObject item = AppDriver.server().store.list(kind[0]).get(1).getAsJsonObject();
            // Items that have no "title" are matched by their "name" instead.
            String title = item.has("title") ? item.get("title").getAsString() : item.get("name").getAsString();
            ((EditText) main.findViewById(R.id.search_edit_text)).setText(title);
            assertTrue("the results list " + title, AppDriver.runUntil(
                    () -> shown(main.getWindow().getDecorView(), title) != null, Duration.ofSeconds(15)));
            // The matched text view may have no click listener of its own, so the walk up the
            // parents stops at the first view that has one, which is the row.
            View row = shown(main.getWindow().getDecorView(), title);
            while (!row.hasOnClickListeners()) row = (View) row.getParent();
            row.performClick();
            // Reading the started intent removes it, so each pass of the loop sees only the screen
            // its own tap started.
            Intent next = AppDriver.nextStarted(main);
            assertNotNull("tapping the " + kind[0] + " result opens a screen", next);
            assertEquals(kind[1], next.getComponent().getClassName());
            assertEquals(item.get("id").getAsString(), ((Media) next.getParcelableExtra("movie")).getId());
        }
        // Deleted key by key, faster than the search waits for typing to stop: the emptied field shows no rows and no header.
        EditText query = main.findViewById(R.id.search_edit_text);
        // After the loop, this holds the streaming item's title, the last one typed.
        String last = query.getText().toString();
        while (query.length() > 0) {
            // Removing one trailing character per 300 ms step sends a run of shorter queries, the
            // last one a single letter.
            query.getText().delete(query.length() - 1, query.length());
            AppDriver.run(Duration.ofMillis(300));
        }
        RecyclerView results = main.findViewById(R.id.results_recycler);
        View header = main.findViewById(R.id.results_title);
        assertTrue("emptying the query drops the results' rows and header",
                AppDriver.runUntil(() -> results.getChildCount() == 0 && !header.isShown(), Duration.ofSeconds(5)));
        // This must stay false for the whole three seconds: a late answer to a short query must
        // not fill the emptied list again.
        assertFalse("the last one-letter query's results don't come back",
                AppDriver.runUntil(() -> results.getChildCount() > 0 || header.isShown(), Duration.ofSeconds(3)));
        query.setText(last);
        assertTrue("the same query typed again shows its results again",
                AppDriver.runUntil(() -> shown(main.getWindow().getDecorView(), last) != null, Duration.ofSeconds(15)));
    }

    /** The shown text view with the text. */
    private static View shown(View view, String text) {
        // isShown() is false when the view or any ancestor is hidden, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) return null;
        // The search field holds the query's own text and would always match, so edit texts are
        // left out.
        if (view instanceof TextView && !(view instanceof EditText) && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The search is depth-first and returns the first match in child order.
                View found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
