package com.fenlanex.ui.player.cast.queue.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenlanex.R;

/** The Cast queue screen; it is handed nothing and shows its title. */
public class QueueListViewActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ((TextView) findViewById(R.id.message)).setText(R.string.shell_queue);
        TextView close = findViewById(R.id.btn_start_watching);
        close.setText(R.string.shell_close);
        close.setOnClickListener(v -> finish());
    }
}
