/*
 * Builds the browser's settings screen in code. Below Android API level 29, it also asks for write
 * access to external storage if that is not yet granted. The permission result goes to
 * ActivityResultListener kind 1. Preference changes stream to EventCallback kind 5 from onCreate
 * until onDestroy disposes the subscription.
 */
package app.chooser;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import com.fenlanex.R;

import app.clicks.EventCallback;
import app.prefs.AppPreferences;
import dialogs.PermissionDeniedDialog;
import io.reactivex.disposables.Disposable;
import ui.listeners.ActivityResultListener;

/** Browser settings; the browser saves downloads to shared storage, so it asks for that permission. */
public class BrowserSettingsFragment extends PreferenceFragmentCompat {
    public PermissionDeniedDialog permDeniedDialog;
    private ActivityResultLauncher<String> storagePermission;
    private Disposable prefChanges;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, because the activity result API needs registration before the
        // fragment is started.
        storagePermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultListener(this, 1));
        prefChanges = new AppPreferences(requireContext()).observeChanges().subscribe(new EventCallback(this, 5));
        // From API level 29 on, the check is skipped, so the request is made only on older
        // systems.
        if (Build.VERSION.SDK_INT < 29 && ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            storagePermission.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        Context context = getPreferenceManager().getContext();
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(context);
        SwitchPreferenceCompat hideIcon = new SwitchPreferenceCompat(context);
        hideIcon.setKey(getString(R.string.pref_key_browser_hide_menu_icon));
        hideIcon.setTitle("Hide menu icons");
        // Off until the user turns it on. Its key comes from a string resource, so code that reads
        // the value must use the same resource.
        hideIcon.setDefaultValue(false);
        screen.addPreference(hideIcon);
        setPreferenceScreen(screen);
    }

    @Override
    public void onDestroy() {
        // Disposed before super.onDestroy, so the subscription made in onCreate ends with the
        // fragment.
        prefChanges.dispose();
        super.onDestroy();
    }
}
