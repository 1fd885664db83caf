/*
 * Click handler that opens the contact URL from the remote settings with an ACTION_VIEW intent;
 * SettingsClickListener calls the same static helper.
 */
package app.settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fenlanex.ui.settings.SettingsActivity;

/** Kind 1: the about dialog's link opens the contact page of the remote settings. */
public final class SettingsActionListener implements View.OnClickListener {

    public final SettingsActivity activity;
    public final int kind;

    public SettingsActionListener(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        openContactUrl(activity);
    }

    static void openContactUrl(SettingsActivity activity) {
        // A null or blank URL, such as one made only of spaces, starts nothing, so the click has
        // no effect.
        String url = activity.appConfig.get().getContactUrl();
        if (url != null && !url.trim().isEmpty()) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
