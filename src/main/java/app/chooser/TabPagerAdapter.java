/*
 * Supplies a two-page ViewPager2 with fragments bound to the activity's fragment manager and
 * lifecycle. Page 0 is OptionsMenuHost and page 1 is ResumeUtils; each gets an empty argument
 * Bundle.
 */
package app.chooser;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class TabPagerAdapter extends FragmentStateAdapter {
    public TabPagerAdapter(@NonNull FragmentActivity fa) {
        super(fa.getSupportFragmentManager(), fa.getLifecycle());
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                Fragment optionsMenuHost = new OptionsMenuHost();
                Bundle bundle = new Bundle();
                optionsMenuHost.setArguments(bundle);
                return optionsMenuHost;
            case 1:
                Fragment resumeUtils = new ResumeUtils();
                Bundle bundle2 = new Bundle();
                resumeUtils.setArguments(bundle2);
                return resumeUtils;
        }
        // Positions other than 0 and 1 get a plain Fragment. With getItemCount fixed at 2, the
        // pager does not ask for them.
        return new Fragment();
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
