package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.fenlanex.R;

/**
 * Watches the report sent from the report dialog of the anime (kind 0) or series (kind 1) screen:
 * once it is in, the dialog closes and the user is told.
 */
public final class ReportObserver implements Observer<Object> {
    public final int kind;
    public final Context activity;
    public final Dialog dialog;

    public ReportObserver(Context activity, Dialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onChanged(Object report) {
        if (report == null) {
            return;
        }
        dialog.dismiss();
        Toast.makeText(activity, activity.getString(R.string.report_sent), Toast.LENGTH_SHORT).show();
    }
}
