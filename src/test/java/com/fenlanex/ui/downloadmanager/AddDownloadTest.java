package com.fenlanex.ui.downloadmanager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;
import com.fenlanex.AppDriver;
import com.fenlanex.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.fenlanex.ui.downloadmanager.core.storage.AppDatabase;
import com.fenlanex.ui.downloadmanager.service.DownloadService;
import com.fenlanex.ui.downloadmanager.ui.adddownload.AddDownloadDialog;
import com.fenlanex.ui.downloadmanager.ui.adddownload.AddInitParams;
import com.fenlanex.ui.downloadmanager.ui.browser.BrowserActivity;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The add-download dialog stores a download, the download service fetches it from the stand-in server into the folder. */
@RunWith(RobolectricTestRunner.class)
public class AddDownloadTest {
    @Test
    public void addedLinkIsDownloadedAndItsRecordEndsFinished() throws Exception {
        String url = AppDriver.server().baseUrl() + "files/sample.srt";
        BrowserActivity browser = (BrowserActivity) AppDriver.launch(
                new Intent().setClassName("com.fenlanex", BrowserActivity.class.getName()));
        AddInitParams params = new AddInitParams();
        params.url = url;
        AddDownloadDialog dialog = AddDownloadDialog.newInstance(params);
        dialog.show(browser.getSupportFragmentManager(), "add_download_dialog");
        AppDriver.run(Duration.ofMillis(200));

        dialog.binding.fetchButton.performClick();
        assertTrue("the link is fetched", AppDriver.runUntil(
                () -> "sample.srt".equals(dialog.binding.fileNameInput.getText().toString()), Duration.ofSeconds(10)));
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        Application app = ApplicationProvider.getApplicationContext();
        Intent run = shadowOf(app).getNextStartedService();
        assertNotNull("the download service is started", run);
        Robolectric.buildService(DownloadService.class, run).create().startCommand(0, 1);

        AppDatabase db = AppDatabase.getInstance(app);
        List<DownloadInfo> all = db.downloadDao().getAllInfo();
        assertEquals(1, all.size());
        DownloadInfo info = all.get(0);
        assertEquals(url, info.url);
        assertTrue("the download finishes", AppDriver.runUntil(
                () -> db.downloadDao().getInfoById(info.id).statusCode == DownloadInfo.STATUS_SUCCESS, Duration.ofSeconds(10)));
        DownloadInfo done = db.downloadDao().getInfoById(info.id);
        byte[] expected = Files.readAllBytes(Paths.get("stubs/media/sample.srt"));
        assertArrayEquals(expected, Files.readAllBytes(done.getFile().toPath()));
        assertEquals(expected.length, done.downloadedBytes);
    }
}
