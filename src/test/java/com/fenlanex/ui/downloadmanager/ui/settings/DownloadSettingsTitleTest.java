package com.fenlanex.ui.downloadmanager.ui.settings;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.fenlanex.AppDriver;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Download-manager settings: a page's title shows while it is open, and the first page's comes back on going back. */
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

    @Test
    public void goingBackFromAPageShowsTheSettingsTitleAgain() throws Exception {
        SettingsActivity settings = (SettingsActivity) AppDriver.launch(
                new Intent().setClassName("com.fenlanex", SettingsActivity.class.getName()));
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
