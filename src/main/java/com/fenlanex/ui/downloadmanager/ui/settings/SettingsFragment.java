/*
 * Builds the first settings page in code: four switches bound to keys taken from string resources,
 * and three plain rows that lead to other pages. A click on a row goes to EventCallback kind 0,
 * and openPreference maps a page key to its fragment and title. It then replaces the activity's
 * container with that fragment on the back stack and sets the activity's title. The fragment must
 * be hosted by SettingsActivity, whose containerId and title it reads.
 */
package com.fenlanex.ui.downloadmanager.ui.settings;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import com.fenlanex.R;

import app.chooser.BrowserSettingsFragment;
import app.clicks.EventCallback;
import settings.StoragePreferenceFragment;
import ze.NotificationSettingsFragment;

/** The settings' first page: network and power rules, and links to the other pages. */
public class SettingsFragment extends PreferenceFragmentCompat {
    public static final String PAGE_STORAGE = "storage";
    public static final String PAGE_NOTIFICATIONS = "notifications";

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        Context context = getPreferenceManager().getContext();
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(context);
        addSwitch(screen, R.string.pref_key_umnetered_connections_only, "Unmetered connections only", false);
        addSwitch(screen, R.string.pref_key_enable_roaming, "Download while roaming", true);
        addSwitch(screen, R.string.pref_key_download_only_when_charging, "Download only when charging", false);
        addSwitch(screen, R.string.pref_key_battery_control, "Stop at low battery", false);
        addPage(screen, SettingsActivity.PAGE_BROWSER, "Browser");
        addPage(screen, PAGE_STORAGE, "Storage");
        addPage(screen, PAGE_NOTIFICATIONS, "Notifications");
        setPreferenceScreen(screen);
    }

    /**
     * The key comes from a string resource, so any code reading that resource reads the same
     * stored value; the default is what the switch shows while nothing is stored under the key.
     */
    private void addSwitch(PreferenceScreen screen, int keyRes, String title, boolean defaultValue) {
        SwitchPreferenceCompat preference = new SwitchPreferenceCompat(screen.getContext());
        preference.setKey(getString(keyRes));
        preference.setTitle(title);
        preference.setDefaultValue(defaultValue);
        screen.addPreference(preference);
    }

    /**
     * Page rows store no value; their key doubles as the page name that openPreference
     * understands.
     */
    private void addPage(PreferenceScreen screen, String key, String title) {
        Preference preference = new Preference(screen.getContext());
        preference.setKey(key);
        preference.setTitle(title);
        preference.setOnPreferenceClickListener(new EventCallback(this, 0));
        screen.addPreference(preference);
    }

    /** Shows the settings page of the key in place of this one. */
    public void openPreference(String key) {
        Fragment page;
        String title;
        if (SettingsActivity.PAGE_BROWSER.equals(key)) {
            page = new BrowserSettingsFragment();
            title = "Browser";
        } else if (PAGE_STORAGE.equals(key)) {
            page = new StoragePreferenceFragment();
            title = "Storage";
        } else if (PAGE_NOTIFICATIONS.equals(key)) {
            page = new NotificationSettingsFragment();
            title = "Notifications";
        } else {
            // An unknown key does nothing: no transaction and no change of title.
            return;
        }
        // The cast fails unless the host is SettingsActivity.
        SettingsActivity activity = (SettingsActivity) requireActivity();
        activity.getSupportFragmentManager().beginTransaction()
                .replace(activity.containerId, page)
                .addToBackStack(key)
                .commit();
        activity.title.setValue(title);
    }
}
