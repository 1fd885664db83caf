/*
 * Shows the connected Cast device's name and volume under the Cast settings title, or the
 * no-device message when no session is connected, with a close button that finishes the activity.
 */
package com.fenlanex.ui.player.cast.settings;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenlanex.R;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;

/** The Cast settings screen: the device of the Cast session and its volume. */
public class CastPreference extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // getVolume runs from 0.0 to 1.0 and is scaled to a whole percent: 0.456 gives
        // Math.round(45.6) = 46 %.
        CastSession session = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
        ((TextView) findViewById(R.id.message)).setText(getString(R.string.shell_cast_settings) + "\n"
                + (session != null && session.isConnected()
                ? session.getDeviceName() + "\n" + Math.round(session.getVolume() * 100) + " %"
                : getString(R.string.shell_cast_no_device)));
        TextView close = findViewById(R.id.btn_start_watching);
        close.setText(R.string.shell_close);
        close.setOnClickListener(v -> finish());
    }
}
