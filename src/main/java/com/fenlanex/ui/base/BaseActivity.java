/*
 * Hosts the app's main tabs. onCreate inflates the layout, sends every bottom-navigation selection
 * to showTab and shows the home tab on a fresh start. showTab maps a menu item id to a new
 * fragment and replaces the container's content with it.
 */
package com.fenlanex.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.fenlanex.R;

import app.databinding.MainActivityBinding;
import app.fragment.AccountFragment;
import dagger.android.AndroidInjection;

/**
 * The main screen: the bottom navigation switches the tab fragment shown in the fragment
 * container; home (the feed and account page) is shown first, and its drawer opens upcoming.
 */
public class BaseActivity extends AppCompatActivity {

    public MainActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = new MainActivityBinding(DataBindingUtil.getDefaultComponent(),
                getLayoutInflater().inflate(R.layout.activity_main, null));
        setContentView(binding.getRoot());
        binding.navigation.setOnItemSelectedListener(item -> {
            showTab(item.getItemId());
            // Returning true lets the bar mark the item as selected.
            return true;
        });
        // On recreation the fragment manager restores the last tab itself, so the home tab is not
        // added a second time.
        if (savedInstanceState == null) {
            showTab(R.id.navigation_home);
        }
    }

    public void showTab(int itemId) {
        Fragment fragment;
        if (itemId == R.id.navigation_browse) {
            fragment = new app.browse.BrowseFragment();
        } else if (itemId == R.id.navigation_search) {
            fragment = new app.search.SearchFragment();
        } else if (itemId == R.id.navigation_live) {
            fragment = new app.streaming.StreamingFragment();
        } else if (itemId == R.id.navigation_library) {
            fragment = new app.favorites.BrowseFragment();
        } else if (itemId == R.id.nav_upcoming) {
            fragment = new upcoming.UpcomingFragment();
        } else {
            // Any other id, including navigation_home, falls back to AccountFragment.
            fragment = new AccountFragment();
        }
        // replace removes the previous tab's fragment; every selection creates a new instance, so
        // tab state is not kept across switches.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }
}
