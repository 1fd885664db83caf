package com.fenlanex.ui.downloadmanager.ui.filemanager;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.fenlanex.AppDriver;
import com.fenlanex.R;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** File manager: a folder that vanished before it was opened offers the error report; sending it keeps an ACRA report with the comment and the error. */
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
        AppDriver.server();
        File root = new File(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(), "picks");
        File gone = new File(root, "gone");
        assertTrue(gone.mkdirs());
        FileManagerDialog files = (FileManagerDialog) AppDriver.launch(new Intent()
                .setClassName("com.fenlanex", FileManagerDialog.class.getName())
                .putExtra("config", new FileManagerConfig(root.getAbsolutePath(), null, FileManagerConfig.DIR_CHOOSER_MODE)));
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
