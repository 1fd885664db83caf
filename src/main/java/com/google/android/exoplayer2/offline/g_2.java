package com.google.android.exoplayer2.offline;

import app.browse.BrowseFragment;

import com.fenlanex.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

/**
 * Not an ExoPlayer class: one of the app's merged lambda classes that the shrinker placed in this
 * package. Kind 11 names the tabs of the browse screen; kind 12 logs a failed search.
 */
public final class g_2 implements TabLayoutMediator.TabConfigurationStrategy, Consumer<Throwable> {
    public final int kind;
    public final Object target;

    public g_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        BrowseFragment fragment = (BrowseFragment) target;
        if (position == 0) {
            tab.setText(fragment.getString(R.string.movies));
        } else if (position == 1) {
            tab.setText(fragment.getString(R.string.series));
        } else {
            tab.setText(fragment.getString(R.string.animes));
        }
    }

    @Override
    public void accept(Throwable throwable) {
        Timber.e(throwable, "search failed");
    }
}
