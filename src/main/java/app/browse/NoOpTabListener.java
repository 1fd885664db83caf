/*
 * Receives selection events from the browse tab bar and ignores all of them; the fragment passed
 * to the constructor is not kept.
 */
package app.browse;

import com.google.android.material.tabs.TabLayout;

public class NoOpTabListener implements TabLayout.OnTabSelectedListener {
    public NoOpTabListener(BrowseFragment browseFragment) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
