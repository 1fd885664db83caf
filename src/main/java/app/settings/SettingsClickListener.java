package app.settings;

import android.view.View;

import com.fenlanex.ui.settings.SettingsActivity;

/** Kind 1: the about dialog's button opens the contact page of the remote settings. */
public final class SettingsClickListener implements View.OnClickListener {

    public final SettingsActivity activity;
    public final int kind;

    public SettingsClickListener(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        SettingsActionListener.openContactUrl(activity);
    }
}
