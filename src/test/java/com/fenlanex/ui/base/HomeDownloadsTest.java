package com.fenlanex.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import app.fragment.AccountFragment;
import app.media.MediaIntentBuilder;
import com.fenlanex.AppDriver;
import com.fenlanex.R;
import com.fenlanex.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.fenlanex.ui.downloadmanager.core.storage.AppDatabase;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import java.io.File;
import java.nio.file.Files;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The home page's downloads row lists a finished download; its players sheet plays the file, as a content:// address. */
@RunWith(RobolectricTestRunner.class)
public class HomeDownloadsTest {
    /** FileProvider keeps the folders of the first sandbox that used it; each test has its own folders. */
    @Before
    public void forgetEarlierTestsFolders() throws Exception {
        // The cache field is private and static, so reflection is needed, and get(null) reads the
        // static value.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void finishedDownloadPlaysInTheBuiltInPlayerAndInMxPlayer() throws Exception {
        AppDriver.server();
        FragmentActivity main = (FragmentActivity) AppDriver.launch(
                new Intent().setClassName("com.fenlanex", BaseActivity.class.getName()));
        // The record's dirPath and fileName must name this exact file, or the row would point at
        // nothing.
        File dir = main.getExternalFilesDir("Download");
        Files.write(new File(dir, "clip.mp4").toPath(), new byte[] {1, 2, 3});
        DownloadInfo info = new DownloadInfo();
        info.dirPath = Uri.fromFile(dir);
        info.fileName = "clip.mp4";
        info.url = AppDriver.server().baseUrl() + "files/clip.mp4";
        info.statusCode = DownloadInfo.STATUS_SUCCESS;
        // Adding through the DAO skips the download service. The row shows up later, so the check
        // below polls for up to five seconds.
        AppDatabase.getInstance(main).downloadDao().add(info);
        // The cast fails with ClassCastException if another fragment fills the container.
        AccountFragment home = (AccountFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue("the downloads row lists the finished download",
                AppDriver.runUntil(() -> rowOf(home, "clip.mp4") != null, Duration.ofSeconds(5)));

        rowOf(home, "clip.mp4").performClick();
        // getLatestDialog returns the most recently shown dialog, which here is the sheet the tap
        // just opened.
        Dialog players = ShadowDialog.getLatestDialog();
        players.findViewById(R.id.easyplexPlayer).performClick();
        Intent play = AppDriver.nextStarted(main);
        assertNotNull("the built-in player is started", play);
        assertEquals(EasyPlexMainPlayer.class.getName(), play.getComponent().getClassName());
        assertEquals("yes", play.getStringExtra("from_download"));
        // mediaUrl is kept as a string. It is parsed back so that the check covers only the scheme
        // and the file name, not the authority.
        Uri file = Uri.parse(((MediaIntentBuilder) play.getSerializableExtra("easyplex_media_key")).mediaUrl);
        assertEquals("content", file.getScheme());
        assertTrue(file.getPath().endsWith("/clip.mp4"));

        PackageInfo mx = new PackageInfo();
        mx.packageName = "com.mxtech.videoplayer.ad";
        // The shadow package manager now reports this package as installed. The row is tapped
        // again so that a fresh sheet is built with the external entry.
        shadowOf(main.getPackageManager()).installPackage(mx);
        rowOf(home, "clip.mp4").performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.mxPlayer).performClick();
        Intent external = AppDriver.nextStarted(main);
        assertEquals("com.mxtech.videoplayer.ad", external.getPackage());
        assertEquals(Intent.ACTION_VIEW, external.getAction());
        assertEquals(file, external.getData());
        assertFalse("the sheet closes once the player starts", again.isShowing());
    }

    /**
     * Only rows currently laid out as children are scanned, and each must be a TextView or the
     * cast throws. A null result makes runUntil keep polling.
     */
    private static TextView rowOf(AccountFragment home, String name) {
        for (int i = 0; i < home.binding.recyclerDownloads.getChildCount(); i++) {
            TextView row = (TextView) home.binding.recyclerDownloads.getChildAt(i);
            if (name.equals(row.getText().toString())) return row;
        }
        return null;
    }
}
