/*
 * Shows a single preference for the download-finished sound and saves the ringtone the user picks.
 * onCreate registers the result launcher before super.onCreate, as AndroidX requires registration
 * before the fragment is started. The result handler stores the picked URI as a string under
 * pref_key_notify_sound, and onCreatePreferences builds the screen in code and gives the row's
 * click to f0_2 with this fragment and settings.
 */
package ze;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import com.fenlanex.R;
import com.google.android.exoplayer2.analytics.f0_2;

import app.prefs.AppPreferences;
import app.prefs.SettingsRepository;

/** The notification sound of finished downloads, picked with the system ringtone picker. */
public class NotificationSettingsFragment extends PreferenceFragmentCompat {
    public static final int DEFAULT_FLAG = 0;

    public ActivityResultLauncher<Intent> ringtoneLauncher;
    private SettingsRepository settings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // settings is set before super.onCreate, which calls onCreatePreferences, so the click
        // handler built there receives a non-null repository.
        settings = new AppPreferences(requireContext());
        ringtoneLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            Intent data = result.getData();
            // A cancelled picker or a missing result Intent leaves the stored sound unchanged.
            if (result.getResultCode() == android.app.Activity.RESULT_OK && data != null) {
                Uri uri = data.getParcelableExtra("android.intent.extra.ringtone.PICKED_URI");
                // The cast relies on settings being the AppPreferences made in onCreate; its prefs
                // and context fields are used directly.
                AppPreferences prefs = (AppPreferences) settings;
                // The ringtone picker reports a silent choice as a null URI, which is stored as an
                // empty string.
                prefs.prefs.edit().putString(prefs.context.getString(R.string.pref_key_notify_sound),
                        uri == null ? "" : uri.toString()).apply();
            }
        });
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        Context context = getPreferenceManager().getContext();
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(context);
        Preference sound = new Preference(context);
        // The row uses the same key string the result handler writes under.
        sound.setKey(getString(R.string.pref_key_notify_sound));
        sound.setTitle("Notification sound");
        sound.setOnPreferenceClickListener(new f0_2(this, settings, 1));
        screen.addPreference(sound);
        setPreferenceScreen(screen);
    }
}
