/*
 * Tab listener for the browse screen whose selected, unselected and reselected callbacks are all
 * empty; the fragment passed to the constructor is not kept.
 */
package app.favorites;

import com.google.android.material.tabs.TabLayout;

public class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public TabSelectionListener(BrowseFragment fragment){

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
