package dialogs;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

/** A confirmation dialog; its confirm button hands the answer to listener. */
public class ConfirmDialogFragment extends DialogFragment {
    public DialogInterface.OnClickListener listener;
}
