/*
 * Launches BaseActivity by class name once the server exists, then waits for the home fragment. It
 * fires the drawer menu's Downloads item directly through performIdentifierAction, then launches
 * the activity intent that item recorded and returns it as the download manager's MainActivity. An
 * assertion along the way fails the calling test with a message when a step does not happen.
 */
package com.fenlanex.ui.downloadmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.fragment.AccountFragment;
import com.fenlanex.AppDriver;
import com.fenlanex.R;
import com.fenlanex.ui.base.BaseActivity;
import com.fenlanex.ui.downloadmanager.ui.main.MainActivity;
import java.time.Duration;

/** Opens the download manager's main screen as a user does: the main screen's drawer, entry Downloads. */
public final class DownloadsScreen {
    public static MainActivity open() throws Exception {
        AppDriver.server();
        FragmentActivity main = (FragmentActivity) AppDriver.launch(
                new Intent().setClassName("com.fenlanex", BaseActivity.class.getName()));
        // The short run lets the home fragment attach before it is looked up by container id.
        AppDriver.run(Duration.ofMillis(300));
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue("the home page shows", home instanceof AccountFragment);
        ((AccountFragment) home).binding.navigationView.getMenu().performIdentifierAction(R.id.nav_downloads, 0);
        Intent next = AppDriver.nextStarted(main);
        assertNotNull("the drawer's Downloads entry opens a screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric only records started activities, so the recorded intent is launched here.
        // The 200 ms run lets the new screen settle.
        Activity downloads = AppDriver.launch(next);
        AppDriver.run(Duration.ofMillis(200));
        return (MainActivity) downloads;
    }

    /**
     * The private constructor keeps the class a holder of static helpers only.
     */
    private DownloadsScreen() { }
}
