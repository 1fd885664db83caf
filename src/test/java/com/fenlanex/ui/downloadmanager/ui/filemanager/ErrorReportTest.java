package com.fenlanex.ui.downloadmanager.ui.filemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.fenlanex.AppDriver;
import com.fenlanex.R;
import com.fenlanex.ui.downloadmanager.DownloadsScreen;
import com.fenlanex.ui.downloadmanager.ui.adddownload.AddDownloadDialog;
import com.fenlanex.ui.downloadmanager.ui.main.MainActivity;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * File manager, opened from the main screen's Downloads, add-link dialog, folder choice: a folder that vanished before
 * it was opened offers the error report; sending it keeps an ACRA report with the comment and the error.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorReportTest {
    private static String reports(File dir) throws Exception {
        StringBuilder out = new StringBuilder();
        File[] files = dir.listFiles();
        if (files != null) for (File f : files) out.append(new String(Files.readAllBytes(f.toPath())));
        return out.toString();
    }

    @Test
    public void sentErrorReportIsKeptWithTheCommentAndTheError() throws Exception {
        MainActivity downloads = DownloadsScreen.open();
        shadowOf(downloads).clickMenuItem(MainActivity.MENU_ADD_LINK);
        AppDriver.run(Duration.ofMillis(200));
        AddDownloadDialog add = (AddDownloadDialog) downloads.getSupportFragmentManager().findFragmentByTag("add_download_dialog");
        add.binding.folderChooserButton.performClick();
        Intent choose = AppDriver.nextStarted(downloads);
        assertNotNull("the folder choice opens the file manager", choose);
        assertEquals(FileManagerDialog.class.getName(), choose.getComponent().getClassName());
        File gone = new File(((FileManagerConfig) choose.getParcelableExtra("config")).path, "gone");
        assertTrue(gone.mkdirs());
        FileManagerDialog files = (FileManagerDialog) AppDriver.launch(choose);
        AppDriver.run(Duration.ofMillis(300));
        files.binding.list.measure(0, 0);
        files.binding.list.layout(0, 0, 480, 800);
        assertTrue(gone.delete());
        for (int i = 0; i < files.binding.list.getChildCount(); i++) {
            TextView row = (TextView) files.binding.list.getChildAt(i);
            if (row.getText().toString().equals("gone/")) row.performClick();
        }
        AppDriver.run(Duration.ofMillis(300));
        AlertDialog dialog = (AlertDialog) files.errorReportDialog.getDialog();
        ((TextView) dialog.findViewById(R.id.comment)).setText("the folder went away");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        File approved = files.getDir("ACRA-approved", 0);
        File unapproved = files.getDir("ACRA-unapproved", 0);
        assertTrue("a report is kept with the comment and the error", AppDriver.runUntil(() -> {
            try {
                String kept = reports(approved) + reports(unapproved);
                return kept.contains("the folder went away") && kept.contains("is not a folder");
            } catch (Exception e) {
                return false;
            }
        }, Duration.ofSeconds(15)));
    }
}
