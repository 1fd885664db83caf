/*
 * Writes a watch-history row through the user DAO, opens Settings with SettingsSubscriptionTest's
 * helpers and confirms the clear-history dialog. It then checks that the row is gone, that the
 * cleared toast shows and that the dialog has closed.
 */
package com.fenlanex.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import com.fenlanex.AppDriver;
import com.fenlanex.R;
import com.fenlanex.data.local.EasyPlexDatabase;
import com.fenlanex.data.local.entity.History;
import dao.UserDao;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings, opened from the main screen: confirming the clear-history dialog empties the watch history in the app's database. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    @Test
    public void confirmingClearHistoryEmptiesTheHistoryAndSaysSo() throws Exception {
        SettingsActivity settings = SettingsSubscriptionTest.open(SettingsSubscriptionTest.mainScreen());
        UserDao history = EasyPlexDatabase.getInstance(settings).getUserDao();
        // hasHistory(7) looks up the id given here as the string "7".
        history.save(new History("7", "550", "/p.jpg", "Seen movie", "/b.jpg", "http://example.com/v.mp4"));
        // Checking that the row exists first means the later false result shows the clear removed
        // it.
        assertTrue(history.hasHistory(7));

        settings.findViewById(R.id.clear_history).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("the confirm dialog shows", dialog.isShowing());
        // The ripple layout passes its click listener on to its button, which the tap reaches.
        ((ViewGroup) dialog.findViewById(R.id.bt_getcode)).getChildAt(0).performClick();
        // The clear gets 200 ms to run before the database is read again.
        AppDriver.run(Duration.ofMillis(200));

        assertFalse("the history is emptied", history.hasHistory(7));
        // The toast text must match the app's own history_cleared string.
        assertEquals(settings.getString(R.string.history_cleared), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }
}
