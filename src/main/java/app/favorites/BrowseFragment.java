/*
 * Builds the browse screen: a toolbar, and a ViewPager2 of favourites pages joined to a tab bar.
 * Two pages are always added. Two more are added only when the settings read from cache report the
 * flag value 1, so the pager holds two to four pages. Options menu items are cleared, and the
 * toolbar's home button restarts BaseActivity.
 */
package app.favorites;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.browse.BrowsePagerAdapter;
import app.databinding.BrowseFragmentBinding;
import settings.ActivityContext;
import app.net.CallbackAdapter;
import app.util.PlayerUtils;

import com.google.android.material.tabs.TabLayoutMediator;
import com.fenlanex.R;
import com.fenlanex.di.Injectable;
import com.fenlanex.ui.base.BaseActivity;

public class BrowseFragment extends Fragment implements Injectable {

    /**
     * Read in onCreateView for the tab flags, so it must be assigned before the view is created.
     */
    public ActivityContext cache;
    public static final int DEFAULT_TAB = 0;
    public BrowseFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.browse_fragment,
                container, false);
        PlayerUtils.setupToolbar((AppCompatActivity) requireActivity(), binding.toolbarLayout.toolbar, null);
        PlayerUtils.setupAppBar(getActivity(), binding.toolbarLayout.appBar);
        ViewPager2 viewPager = binding.viewPager;

        BrowsePagerAdapter pagerAdapter = new BrowsePagerAdapter(this.getChildFragmentManager(), this.getLifecycle());
        FavouriteMoviesFragment favoriteMovie = new FavouriteMoviesFragment(); // instance of first frag
        pagerAdapter.fragments.add(favoriteMovie);
        FavouriteMoviesFragment2 favoriteMovie2 = new FavouriteMoviesFragment2();
        pagerAdapter.fragments.add(favoriteMovie2);
        // Example: a movies tab status of 1 and a streaming status of 0 give three pages, in the
        // order FavouriteMoviesFragment, FavouriteMoviesFragment2, MoviesFavouritesFragment.
        if (cache.getSettings().getMoviesTabStatus()==1) {
            MoviesFavouritesFragment favoriteMovie3 = new MoviesFavouritesFragment();
            pagerAdapter.fragments.add(favoriteMovie3);
        }
        if (  cache.getSettings().getStreamingStatus()==1) {
            StreamingFragment favoriteMovie4 = new StreamingFragment();
            pagerAdapter.fragments.add(favoriteMovie4);
        }

        viewPager.setAdapter(pagerAdapter);

        // A limit of 4 covers the largest possible page count, so every page stays created while
        // off screen.
        viewPager.setOffscreenPageLimit(4);
        pagerAdapter.notifyDataSetChanged();
        // creating object of tab layout mediator class.

        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(
                binding.tabLayout, binding.viewPager, new CallbackAdapter(this,9)); // below line is to call setup method for tab layout mediator.

        // Attaching requires the adapter set above. The CallbackAdapter with selector 9 is the
        // strategy that configures each tab.
        tabLayoutMediator.attach();
        binding.tabLayout.addOnTabSelectedListener(new TabSelectionListener(BrowseFragment.this));
        setHasOptionsMenu(true);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.viewPager.setSaveFromParentEnabled(true);
        // Dropping the adapter releases the pages held for this view. The binding is null
        // afterwards until the next onCreateView.
        binding.viewPager.setAdapter(null);
        binding = null;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent(getActivity(), BaseActivity.class);
            // CLEAR_TOP closes the activities above an existing BaseActivity in the task rather
            // than stacking another copy on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Empties the menu each time it is prepared, so no items show; the home button is still
        // handled in onOptionsItemSelected.
        menu.clear();
    }
}
