/*
 * Drives the download manager through its screens. Each test opens the downloads screen through
 * DownloadsScreen and adds links with the add dialog. Robolectric only records the service intent
 * the dialog starts, so the test builds and starts DownloadService from that intent itself.
 * Outcomes are read back through the download DAO and polled with AppDriver.runUntil. The
 * before-hook resets static singletons (FileProvider's path cache, the engine's loader, both
 * WorkManager instances and the file system facade) so that each test works in its own sandbox.
 */
package com.fenlanex.ui.downloadmanager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import app.chooser.DownloadItemsHost;
import app.system.SystemFacades;
import com.fenlanex.AppDriver;
import com.fenlanex.R;
import com.fenlanex.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.fenlanex.ui.downloadmanager.core.storage.AppDatabase;
import com.fenlanex.ui.downloadmanager.service.DownloadService;
import com.fenlanex.ui.downloadmanager.ui.adddownload.AddDownloadDialog;
import com.fenlanex.ui.downloadmanager.ui.main.MainActivity;
import com.fenlanex.ui.downloadmanager.ui.settings.DownloadSettingsTitleTest;
import engine.TaskInfoLoader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * From the main screen's Downloads entry: the add-link action's dialog stores a download, the download service fetches
 * it from the stand-in server; the list shows it finished and opens its file as a content:// address. Once a download
 * has run, the settings' first opening has WorkManager reschedule the downloads. A link added offline, with downloads
 * only while charging and the device on battery, waits for a network and the charger; WorkManager has it downloaded
 * once both are there. A link that is no address, or an ftp:// one, ends in an error while the app keeps running.
 */
@RunWith(RobolectricTestRunner.class)
public class AddDownloadTest {
    /**
     * FileProvider, the download engine, WorkManager and the downloads' default folder are made once per app start and
     * keep the first sandbox's folders; each test starts the app anew, with its own folders.
     */
    @Before
    public void forgetEarlierTestsFolders() throws Exception {
        // The field is private and static, so it is reached by reflection and read with get(null).
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // Dropping the static loader keeps this test from using one built under an earlier
        // application.
        TaskInfoLoader.INSTANCE = null;
        // WorkManagerImpl holds a delegated and a default instance, and both are cleared.
        // Otherwise getInstance could still return one bound to an earlier test's context.
        for (String instance : new String[] {"sDefaultInstance", "sDelegatedInstance"}) {
            Field work = WorkManagerImpl.class.getDeclaredField(instance);
            work.setAccessible(true);
            work.set(null, null);
        }
        // The facade is a static field; nulling it discards the folders cached from an earlier
        // sandbox.
        Field folders = SystemFacades.class.getDeclaredField("fileSystemFacade");
        folders.setAccessible(true);
        folders.set(null, null);
    }

    /** Adds the link with the downloads screen's add-link action and runs the download service the dialog starts. */
    private static DownloadInfo add(MainActivity downloads, String url) throws Exception {
        // The dialog is added as a tagged fragment. A short run lets that transaction complete
        // before the lookup by tag.
        shadowOf(downloads).clickMenuItem(MainActivity.MENU_ADD_LINK);
        AppDriver.run(Duration.ofMillis(200));
        AddDownloadDialog dialog = (AddDownloadDialog) downloads.getSupportFragmentManager().findFragmentByTag("add_download_dialog");
        assertNotNull("the add-link action shows the add dialog", dialog);

        dialog.binding.linkInput.setText(url);
        dialog.binding.fetchButton.performClick();
        // The fetch counts as done once the fetch button is enabled, polled for up to ten seconds.
        assertTrue("the link is fetched", AppDriver.runUntil(dialog.binding.fetchButton::isEnabled, Duration.ofSeconds(10)));
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        Application app = ApplicationProvider.getApplicationContext();
        // getNextStartedService removes the intent from the shadow's queue, so each add takes its
        // own intent. Robolectric does not run it by itself, so the service is built and started
        // with start id 1.
        Intent run = shadowOf(app).getNextStartedService();
        assertNotNull("the download service is started", run);
        Robolectric.buildService(DownloadService.class, run).create().startCommand(0, 1);

        AppDatabase db = AppDatabase.getInstance(app);
        // The record is found by exact URL, and the first match is used if several share it.
        // orElse(null) lets the next assertion fail with a message.
        DownloadInfo info = db.downloadDao().getAllInfo().stream().filter(i -> url.equals(i.url)).findFirst().orElse(null);
        assertNotNull("the link is stored", info);
        return info;
    }

    private static DownloadInfo addAndRun(MainActivity downloads, String url) throws Exception {
        DownloadInfo info = add(downloads, url);
        AppDatabase db = AppDatabase.getInstance(ApplicationProvider.getApplicationContext());
        // The record is re-read on each poll because the database copy changes as the service
        // works.
        assertTrue("the download finishes", AppDriver.runUntil(
                () -> db.downloadDao().getInfoById(info.id).statusCode == DownloadInfo.STATUS_SUCCESS, Duration.ofSeconds(10)));
        // A final read gives the caller the finished fields, such as downloadedBytes and the file.
        return db.downloadDao().getInfoById(info.id);
    }

    @Test
    public void addedLinkIsDownloadedListedFinishedAndOpened() throws Exception {
        String url = AppDriver.server().baseUrl() + "files/sample.srt";
        MainActivity downloads = DownloadsScreen.open();
        DownloadInfo done = addAndRun(downloads, url);
        byte[] expected = Files.readAllBytes(Paths.get("stubs/media/sample.srt"));
        // The saved file must hold exactly the repository's copy, and downloadedBytes must equal
        // its length. For example, a 120-byte file must report 120.
        assertArrayEquals(expected, Files.readAllBytes(done.getFile().toPath()));
        assertEquals(expected.length, done.downloadedBytes);

        assertTrue("the list shows the finished download", AppDriver.runUntil(() -> AppDriver.visibleTexts(downloads).stream()
                .anyMatch(t -> t.startsWith("sample.srt") && t.endsWith("Finished")), Duration.ofSeconds(5)));
        // The fragment's root view is cast to RecyclerView, so the list must be that root.
        DownloadItemsHost list = (DownloadItemsHost) downloads.getSupportFragmentManager().findFragmentById(downloads.containerId);
        RecyclerView rows = (RecyclerView) list.getView();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Each row is a LinearLayout whose first child holds the file name. Every row that
            // matches is clicked, not only the first.
            LinearLayout row = (LinearLayout) rows.getChildAt(i);
            if (((TextView) row.getChildAt(0)).getText().toString().startsWith("sample.srt")) row.performClick();
        }
        Intent open = AppDriver.nextStarted(downloads);
        assertNotNull("a tap on the finished download opens its file", open);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("content", open.getData().getScheme());
        assertEquals(DownloadItemsHost.FILE_PROVIDER, open.getData().getAuthority());
        assertTrue(open.getData().getPath().endsWith("/sample.srt"));
    }

    @Test
    public void aLinkThatIsNoAddressOrNoHttpAddressEndsInAnErrorRatherThanRetries() throws Exception {
        MainActivity downloads = DownloadsScreen.open();
        AppDatabase db = AppDatabase.getInstance(ApplicationProvider.getApplicationContext());
        // The two links are added one after the other on the same screen, and each add takes its
        // own service intent.
        for (String url : new String[] {"bars4 not a link", "ftp://127.0.0.1/files/sample.srt"}) {
            DownloadInfo info = add(downloads, url);
            assertTrue("the download of " + url + " ends in an error", AppDriver.runUntil(
                    () -> db.downloadDao().getInfoById(info.id).statusCode == DownloadInfo.STATUS_HTTP_ERROR, Duration.ofSeconds(10)));
            // Both inputs must end with the error status and a message that begins with the full
            // class name of MalformedURLException.
            assertTrue("the link is refused as no HTTP address", db.downloadDao().getInfoById(info.id).statusMsg
                    .startsWith(java.net.MalformedURLException.class.getName()));
        }
    }

    @Test
    public void settingsOpenedOnceADownloadHasRunRescheduleTheDownloads() throws Exception {
        MainActivity downloads = DownloadsScreen.open();
        // A download has to have run before the settings are opened for the first time.
        addAndRun(downloads, AppDriver.server().baseUrl() + "files/poster.png");
        // The settings' first opening stores the network rules' defaults, which reschedules the downloads.
        DownloadSettingsTitleTest.open(downloads);
        // This instance is the one created after the before-hook cleared the static instances.
        WorkManager work = WorkManager.getInstance(downloads);
        assertTrue("WorkManager runs the rescheduling", AppDriver.runUntil(() -> {
            try {
                // get() blocks on the future. Its checked exceptions are wrapped so that the
                // lambda needs no throws clause and any failure stops the test. The poll passes
                // once any work tagged "reschedule" has SUCCEEDED.
                return work.getWorkInfosByTag("reschedule").get().stream().anyMatch(w -> w.getState() == WorkInfo.State.SUCCEEDED);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }, Duration.ofSeconds(10)));
    }

    @Test
    public void linkAddedOfflineOnBatteryWaitsForTheNetworkAndTheChargerThenDownloads() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // The user's setting: download only when charging; the device runs on battery.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(app.getString(R.string.pref_key_download_only_when_charging), true).commit();
        // The broadcast is sticky, so a later lookup of the battery state still gets this
        // discharging status.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
        MainActivity downloads = DownloadsScreen.open();
        ConnectivityManager net = (ConnectivityManager) downloads.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info reads as no connection at all.
        shadowOf(net).setActiveNetworkInfo(null);
        DownloadInfo info = add(downloads, AppDriver.server().baseUrl() + "files/backdrop.png");
        AppDatabase db = AppDatabase.getInstance(downloads);
        assertTrue("offline the download waits for a network", AppDriver.runUntil(
                () -> db.downloadDao().getInfoById(info.id).statusCode == DownloadInfo.STATUS_WAITING_FOR_NETWORK, Duration.ofSeconds(10)));

        // Both the older NetworkInfo and NetworkCapabilities report a validated Wi-Fi link, so
        // checks that use either API see it online.
        shadowOf(net).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(net).setNetworkCapabilities(net.getActiveNetwork(), wifi);
        // No service start may be recorded for three seconds. peekNextStartedService leaves the
        // queue untouched, so the later check can still find it.
        assertFalse("online but on battery WorkManager waits for the charger", AppDriver.runUntil(
                () -> shadowOf(app).peekNextStartedService() != null, Duration.ofSeconds(3)));

        // Charging is reported three ways: BatteryManager's flag, a sticky CHARGING broadcast with
        // AC plugged, and the ACTION_CHARGING broadcast.
        shadowOf((BatteryManager) app.getSystemService(Context.BATTERY_SERVICE)).setIsCharging(true);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC));
        app.sendBroadcast(new Intent(BatteryManager.ACTION_CHARGING));
        assertTrue("once charging WorkManager has the download service reschedule the downloads", AppDriver.runUntil(
                () -> shadowOf(app).peekNextStartedService() != null, Duration.ofSeconds(10)));
        // This consumes the intent peeked above, and the service is started with start id 2.
        Robolectric.buildService(DownloadService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 2);
        assertTrue("the download finishes", AppDriver.runUntil(
                () -> db.downloadDao().getInfoById(info.id).statusCode == DownloadInfo.STATUS_SUCCESS, Duration.ofSeconds(10)));
    }
}
