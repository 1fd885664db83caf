/*
 * Shows a single-button alert saying that downloads cannot be saved without the storage
 * permission.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/** Tells that downloads cannot be saved without the storage permission. */
public class PermissionDeniedDialog extends DialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The OK button has no listener, so pressing it only closes the dialog; requireActivity
        // throws if the fragment is not attached to an activity.
        return new AlertDialog.Builder(requireActivity())
                .setMessage("Storage permission denied: downloads cannot be saved to shared folders.")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
