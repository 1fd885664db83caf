package com.fenlanex.ui.downloadmanager.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.fenlanex.AppDriver;
import com.fenlanex.ui.downloadmanager.DownloadsScreen;
import com.fenlanex.ui.downloadmanager.ui.browser.BrowserActivity;
import com.fenlanex.ui.downloadmanager.ui.main.MainActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Download-manager settings, opened from the main screen's Downloads, its browser, the browser's Settings entry: a
 * page's title shows while it is open, and the first page's comes back on going back.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadSettingsTitleTest {
    private static View rowWithText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The downloads screen's browser action, then the browser's menu entry "Settings". */
    public static SettingsActivity open(MainActivity downloads) throws Exception {
        shadowOf(downloads).clickMenuItem(MainActivity.MENU_BROWSER);
        BrowserActivity browser = (BrowserActivity) AppDriver.launch(AppDriver.nextStarted(downloads));
        Menu menu = new PopupMenu(browser, null).getMenu();
        browser.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if ("Settings".contentEquals(item.getTitle())) shadowOf(browser).clickMenuItem(item.getItemId());
        }
        Intent next = AppDriver.nextStarted(browser);
        assertNotNull("the browser's Settings entry opens a screen", next);
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
        SettingsActivity settings = (SettingsActivity) AppDriver.launch(next);
        AppDriver.run(Duration.ofMillis(300));
        return settings;
    }

    @Test
    public void goingBackFromAPageShowsTheSettingsTitleAgain() throws Exception {
        SettingsActivity settings = open(DownloadsScreen.open());
        assertEquals("the browser's page opens first", "Browser", settings.titleView.getText().toString());
        settings.getOnBackPressedDispatcher().onBackPressed();
        AppDriver.run(Duration.ofMillis(300));
        assertEquals("Settings", settings.titleView.getText().toString());

        RecyclerView list = ((SettingsFragment) settings.getSupportFragmentManager()
                .findFragmentById(settings.containerId)).getListView();
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        View storage = rowWithText(list, "Storage");
        while (!(storage.getParent() instanceof RecyclerView)) storage = (View) storage.getParent();
        storage.performClick();
        AppDriver.run(Duration.ofMillis(300));
        assertEquals("Storage", settings.titleView.getText().toString());

        settings.getOnBackPressedDispatcher().onBackPressed();
        AppDriver.run(Duration.ofMillis(300));
        assertEquals("Settings", settings.titleView.getText().toString());
    }
}
