/*
 * Builds the download storage settings screen in code. It shows a folder entry for where downloads
 * are saved, a switch for moving finished downloads, and a folder entry for where they go. Tapping
 * a folder entry stores that entry's key in dirChooserKey and then opens the system folder picker.
 * The picker's result goes to a PreferenceResultListener built with this fragment, so that
 * listener can use the key to tell which entry was picked. onCreate must set the facade, the
 * preferences and the launcher first, because addFolder reads them.
 */
package settings;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import com.fenlanex.R;

import app.prefs.AppPreferences;
import app.prefs.DownloadLocation;
import app.system.FileSystemFacadeImpl;
import app.system.SystemFacades;
import ui.listeners.PreferenceResultListener;

/** Where downloads are saved, and where finished downloads are moved to. */
public class StoragePreferenceFragment extends PreferenceFragmentCompat {
    /** Key of the folder preference whose picker is open. */
    public String dirChooserKey;
    public FileSystemFacadeImpl fsFacade;
    public DownloadLocation appPreferences;
    private ActivityResultLauncher<Uri> dirChooser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These fields are set before super.onCreate because PreferenceFragmentCompat calls
        // onCreatePreferences from there. registerForActivityResult also has to run before the
        // fragment starts.
        fsFacade = SystemFacades.getFileSystemFacade(requireContext());
        appPreferences = new AppPreferences(requireContext());
        dirChooser = registerForActivityResult(new ActivityResultContracts.OpenDocumentTree(), new PreferenceResultListener(this, 1));
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        Context context = getPreferenceManager().getContext();
        // The cast holds because onCreate always assigns an AppPreferences instance to this field.
        AppPreferences prefs = (AppPreferences) appPreferences;
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(context);
        addFolder(screen, R.string.pref_key_save_downloads_in, "Save downloads in", prefs.getSaveDownloadsIn());
        SwitchPreferenceCompat move = new SwitchPreferenceCompat(context);
        move.setKey(getString(R.string.pref_key_move_after_download));
        move.setTitle("Move after download");
        // The switch reads off until the user turns it on. The preference framework saves its
        // value under the key set above.
        move.setDefaultValue(false);
        screen.addPreference(move);
        addFolder(screen, R.string.pref_key_move_after_download_in, "Move finished downloads to", prefs.getMoveAfterDownloadIn());
        setPreferenceScreen(screen);
    }

    private void addFolder(PreferenceScreen screen, int keyRes, String title, String current) {
        Preference preference = new Preference(screen.getContext());
        preference.setKey(getString(keyRes));
        preference.setTitle(title);
        // The stored location is a URI string. The resolver chosen for that URI supplies the
        // folder name shown as the summary.
        Uri uri = Uri.parse(current);
        preference.setSummary(fsFacade.fsResolver.resolve(uri).getDirName(uri));
        preference.setOnPreferenceClickListener(p -> {
            // The key is saved before launching because the result arrives later through the
            // shared listener, which gets no key with it. Passing null to launch opens the picker
            // with no starting folder.
            dirChooserKey = p.getKey();
            dirChooser.launch(null);
            return true;
        });
        screen.addPreference(preference);
    }
}
