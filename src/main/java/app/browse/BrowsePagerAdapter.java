/*
 * Serves a fixed list of page fragments to a ViewPager2: pages are added to the public list, and
 * the pager asks for them by position.
 */
package app.browse;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/** The pages of a tabbed screen (browse, my list), in the order they are added. */
public class BrowsePagerAdapter extends FragmentStateAdapter {

    /**
     * Fill this before the pager reads it. getItemCount reads its size, so a page added later
     * appears only after the adapter is notified.
     */
    public final List<Fragment> fragments = new ArrayList<>();

    public BrowsePagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance itself rather than building a new one, so a position past
        // the list's end throws.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
