/*
 * Opens the main screen straight away, switches to the Search tab and types the title of the
 * server's first movie. It then waits for that title and the results header to show. A query
 * nothing matches must bring up the no-results view and clear the earlier title.
 */
package app.search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import com.fenlanex.AppDriver;
import com.fenlanex.R;
import com.fenlanex.ui.base.BaseActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Search tab: a typed title brings the server's matching titles; a title nothing matches shows no result. */
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {
    @Test
    public void typedTitleShowsTheServersMatchesAndAnUnknownOneNone() throws Exception {
        // The expected title is read from the server's own store, so the check follows whatever
        // data the server holds.
        String title = AppDriver.server().store.list("movies").get(0).getAsJsonObject().get("title").getAsString();
        Activity main = AppDriver.launch(new Intent().setClassName("com.fenlanex", BaseActivity.class.getName()));
        main.findViewById(R.id.navigation_search).performClick();
        // Half a second lets the tab's fragment attach before its search field is looked up.
        AppDriver.run(Duration.ofMillis(500));

        EditText input = main.findViewById(R.id.search_edit_text);
        input.setText(title);
        // Both the title and the header must show, and the wait is fifteen seconds because the
        // search runs asynchronously.
        assertTrue("the results list the server's title " + title, AppDriver.runUntil(() ->
                AppDriver.visibleTexts(main).contains(title)
                        && main.findViewById(R.id.results_title).isShown(), Duration.ofSeconds(15)));

        input.setText("zzqx no such title");
        assertTrue("a query with no match shows the no-results view", AppDriver.runUntil(() ->
                main.findViewById(R.id.no_results_layout).isShown(), Duration.ofSeconds(15)));
        // This is checked only after the no-results view shows, so the first query's row must
        // already be gone by then.
        assertFalse(AppDriver.visibleTexts(main).contains(title));
    }
}
