/*
 * Builds the browse screen: a toolbar and a three-page ViewPager2 kept in step with a TabLayout.
 * The pager adapter gets the seasons, settings and genres fragments before it is set, and the
 * genres page is also kept in holder so other code can reach it. Each time the options menu is
 * prepared it is cleared, and the toolbar's home button restarts BaseActivity. When the view is
 * destroyed, the pager adapter and the binding are dropped.
 */
package app.browse;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.databinding.BrowseFragmentBinding;

import com.google.android.material.tabs.TabLayoutMediator;
import com.fenlanex.R;
import com.fenlanex.di.Injectable;
import com.fenlanex.ui.base.BaseActivity;

import app.util.PlayerUtils;

public class BrowseFragment extends Fragment implements Injectable {

    public static final int INITIAL_INDEX =0;
    public BrowseFragmentBinding binding;
    /** The genres page of the pager, whose list the page observer (ViewObserver kind 3) fills. */
    public GenresFragment holder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding =  DataBindingUtil.inflate(inflater, R.layout.browse_fragment, container, false);
        PlayerUtils.setToolbar((AppCompatActivity) requireActivity(), binding.toolbarLayout.toolbar,null);
        PlayerUtils.loadToolbarLogo(getActivity(), binding.toolbarLayout.logo);
        ViewPager2 pager = binding.viewPager;
        // The pages live in the child fragment manager, so they are nested under this fragment
        // rather than the activity.
        BrowsePagerAdapter adapter = new BrowsePagerAdapter(getChildFragmentManager(), getLifecycle());
        // The order of adding sets the tab order: seasons at 0, settings at 1 and genres at 2.
        adapter.fragments.add(new SeasonsDetailsFragment());
        adapter.fragments.add(new SettingsHolder());
        adapter.fragments.add(holder = new GenresFragment());
        pager.setAdapter(adapter);
        // A limit of 4 is more than the three pages, so once a page is created it never falls
        // outside the retained range.
        pager.setOffscreenPageLimit(4);
        adapter.notifyDataSetChanged();
        new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                new com.google.android.exoplayer2.offline.g_2(this, 11)).attach();
        binding.tabLayout.addOnTabSelectedListener(new NoOpTabListener(this));
        // Without this, onPrepareOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.viewPager.setSaveFromParentEnabled(true);
        // Detaching the adapter and then nulling binding leaves no view references past the view's
        // life; binding stays null until the next onCreateView.
        binding.viewPager.setAdapter(null);
        binding = null;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Clearing on every prepare leaves the menu empty, while the toolbar's home button still
        // reaches onOptionsItemSelected.
        menu.clear();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent intent = new Intent(getActivity(), BaseActivity.class);
                // CLEAR_TOP closes any activities above an existing BaseActivity in the task
                // instead of stacking another copy; returning true marks the home tap as handled.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
