/*
 * Both tests start from the downloads screen opened through DownloadsScreen. The first fires the
 * browser menu action, launches the BrowserActivity it records and checks that the address input
 * is shown. The second opens the add dialog and creates a Movies subfolder under the dialog's
 * current download folder. It then follows the folder chooser into FileManagerDialog, enters that
 * subfolder and confirms. Finally it hands the picker's result intent back to the downloads
 * activity, after which the dialog's folder spinner must show the subfolder's file URI.
 */
package com.fenlanex.ui.downloadmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.fenlanex.AppDriver;
import com.fenlanex.ui.downloadmanager.ui.adddownload.AddDownloadDialog;
import com.fenlanex.ui.downloadmanager.ui.browser.BrowserActivity;
import com.fenlanex.ui.downloadmanager.ui.filemanager.FileManagerDialog;
import com.fenlanex.ui.downloadmanager.ui.main.MainActivity;
import java.io.File;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The download manager's main screen, reached from the main screen: its browser action, and the add dialog's folder choice. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsScreenTest {
    @Test
    public void browserActionOpensTheBrowser() throws Exception {
        MainActivity downloads = DownloadsScreen.open();
        shadowOf(downloads).clickMenuItem(MainActivity.MENU_BROWSER);
        Intent next = AppDriver.nextStarted(downloads);
        assertNotNull("the browser action opens a screen", next);
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        BrowserActivity browser = (BrowserActivity) AppDriver.launch(next);
        assertTrue(browser.addressInput.isShown());
    }

    @Test
    public void folderPickedInTheFileManagerBecomesTheDownloadsFolder() throws Exception {
        MainActivity downloads = DownloadsScreen.open();
        shadowOf(downloads).clickMenuItem(MainActivity.MENU_ADD_LINK);
        AppDriver.run(Duration.ofMillis(200));
        AddDownloadDialog dialog = (AddDownloadDialog) downloads.getSupportFragmentManager().findFragmentByTag("add_download_dialog");
        File start = new File(Uri.parse(dialog.downloadManager.settings.downloadFolder).getPath());
        File movies = new File(start, "Movies");
        // mkdirs returns false when the folder already exists, so the assertion also requires a
        // fresh sandbox.
        assertTrue(movies.mkdirs());

        dialog.binding.folderChooserButton.performClick();
        Intent choose = AppDriver.nextStarted(downloads);
        assertNotNull("the folder choice opens the file manager", choose);
        assertEquals(FileManagerDialog.class.getName(), choose.getComponent().getClassName());
        // setup takes the picker through create, start and resume, so its list can fill in.
        ActivityController<FileManagerDialog> controller = Robolectric.buildActivity(FileManagerDialog.class, choose).setup();
        FileManagerDialog files = controller.get();
        RecyclerView list = files.binding.list;
        // Folder rows end with a slash, so the match is on "Movies/".
        assertTrue("the file manager lists the folder's subfolder", AppDriver.runUntil(() -> rowOf(list, "Movies/") != null, Duration.ofSeconds(5)));
        rowOf(list, "Movies/").performClick();
        // Clicking a folder row moves into it, and the wait lasts until the controller's
        // currentPath is that folder's absolute path.
        assertTrue(AppDriver.runUntil(() -> movies.getAbsolutePath().equals(files.controller.state.currentPath), Duration.ofSeconds(5)));
        // After the menu item with id 1 is clicked, the picker must be finishing, which means the
        // choice was confirmed.
        shadowOf(files).clickMenuItem(1);
        assertTrue(files.isFinishing());

        // receiveResult passes the picker's result to the downloads activity as the answer to the
        // choose intent.
        shadowOf(downloads).receiveResult(choose, Activity.RESULT_OK, shadowOf(files).getResultIntent());
        assertEquals(Uri.fromFile(movies).toString(), dialog.binding.folderSpinner.getSelectedItem().toString());
    }

    /**
     * Scans only the children currently laid out, and each must be a TextView. Null means no match
     * yet, so runUntil keeps polling.
     */
    private static TextView rowOf(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = (TextView) list.getChildAt(i);
            if (name.equals(row.getText().toString())) return row;
        }
        return null;
    }
}
