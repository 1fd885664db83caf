/*
 * Builds a settings screen in code: a title text above a frame that holds one settings fragment at
 * a time. The title lives in the title LiveData, observed through SwitchObserver kind 2, so pages
 * set it by value. SettingsFragment.openPreference swaps pages into containerId on the back stack,
 * and this activity resets the title when that stack empties. The title survives recreation
 * through the saved state bundle.
 */
package com.fenlanex.ui.downloadmanager.ui.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import app.ui.click.SwitchObserver;

/** The download manager's settings; extra {@link #EXTRA_PAGE} opens one page directly. */
public class SettingsActivity extends AppCompatActivity {
    public static final String EXTRA_PAGE = "page";
    public static final String PAGE_BROWSER = "browser";
    private static final String STATE_TITLE = "settings_title";

    public TextView titleView;
    public final MutableLiveData<String> title = new MutableLiveData<>();
    public int containerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(this);
        titleView.setTextSize(20);
        // 16 dp turned into pixels; at a density of 2.0 the padding is 32 px on each side.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        titleView.setPadding(pad, pad, pad, pad);
        root.addView(titleView);
        FrameLayout container = new FrameLayout(this);
        containerId = View.generateViewId();
        container.setId(containerId);
        root.addView(container);
        setContentView(root);
        title.observe(this, new SwitchObserver(this, 2));
        // Back from a page shows the first page again, with its title.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) title.setValue("Settings");
        });
        if (savedInstanceState == null) {
            SettingsFragment fragment = new SettingsFragment();
            // commitNow attaches the fragment at once, so openPreference can call requireActivity
            // on it a few lines below.
            getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitNow();
            title.setValue("Settings");
            String page = getIntent().getStringExtra(EXTRA_PAGE);
            if (page != null) {
                fragment.openPreference(page);
            }
        } else {
            // After recreation the fragment manager restores the pages by itself; only the title
            // is restored here, and it falls back to Settings when none was saved.
            title.setValue(savedInstanceState.getString(STATE_TITLE, "Settings"));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_TITLE, title.getValue());
    }
}
