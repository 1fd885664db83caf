package app.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.fenlanex.R;

import app.ui.listeners.ClickActionListener;

/**
 * The options of a link (its "url" argument): copy it, download from it or share it. The choice
 * goes back to the screen that opened the dialog (an ActivityResultSink) through
 * ClickActionListener kind 1.
 */
public class LinkOptionsDialog extends DialogFragment {
    public static final int DEFAULT_FLAG = 0;

    /** The screen told the choice. */
    public Object listener;

    public static LinkOptionsDialog newInstance(String url) {
        LinkOptionsDialog dialog = new LinkOptionsDialog();
        Bundle args = new Bundle();
        args.putString("url", url);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        listener = requireActivity();
        LinearLayout options = new LinearLayout(requireContext());
        options.setOrientation(LinearLayout.VERTICAL);
        options.addView(option(R.id.copy_link, "Copy link"));
        options.addView(option(R.id.download_from_link, "Download"));
        options.addView(option(R.id.share, "Share"));
        return new AlertDialog.Builder(requireActivity())
                .setTitle(requireArguments().getString("url"))
                .setView(options)
                .create();
    }

    private TextView option(int id, String label) {
        TextView view = new TextView(requireContext());
        view.setId(id);
        view.setText(label);
        view.setPadding(48, 32, 48, 32);
        view.setOnClickListener(new ClickActionListener(this, 1));
        return view;
    }
}
