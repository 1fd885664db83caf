/*
 * Hosts the Cast queue list fragment over the whole content area, under the queue title.
 */
package com.fenlanex.ui.player.cast.queue.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fenlanex.R;

import queueview.CastQueueItemFragment;

/** The Cast queue screen: it hosts the queue list (queueview/CastQueueItemFragment). */
public class QueueListViewActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.shell_queue);
        // Only on first creation; after re-creation the fragment manager restores the existing
        // fragment, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new CastQueueItemFragment()).commit();
        }
    }
}
