/*
 * Shows the title of the media playing in the current Cast session, with a button that toggles
 * play and pause through the session's RemoteMediaClient. Each lookup step can give null: no
 * session, no client or no media. Any of these ends on the no-device message with a close button.
 * After each toggle the button label is read again from isPlaying.
 */
package com.fenlanex.ui.player.cast;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenlanex.R;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/**
 * The expanded controls of the Cast session: the title of the item playing on the device and a
 * button that pauses or resumes it.
 */
public class ExpandedControlsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        CastSession session = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
        // Each step is guarded, so a missing session or client ends in the same branch as missing
        // media info.
        RemoteMediaClient client = session != null ? session.getRemoteMediaClient() : null;
        MediaInfo info = client != null ? client.getMediaInfo() : null;
        TextView message = findViewById(R.id.message);
        TextView button = findViewById(R.id.btn_start_watching);
        if (info == null) {
            message.setText(R.string.shell_cast_no_device);
            button.setText(R.string.shell_close);
            button.setOnClickListener(v -> finish());
            return;
        }
        MediaMetadata metadata = info.getMetadata();
        // Falls back to the content id when the media has no metadata or no title.
        String title = metadata != null ? metadata.getString(MediaMetadata.KEY_TITLE) : null;
        message.setText(getString(R.string.shell_cast_controls) + "\n" + (title != null ? title : info.getContentId()));
        button.setText(client.isPlaying() ? R.string.shell_cast_pause : R.string.shell_play);
        button.setOnClickListener(v -> {
            client.togglePlayback();
            button.setText(client.isPlaying() ? R.string.shell_cast_pause : R.string.shell_play);
        });
    }
}
