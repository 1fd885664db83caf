/*
 * Observer attached by AccountFragment. Kind 0 loads the top-10 list from HomeData into
 * top10Adapter, and any other value shows a raw list in the history section. The history branch
 * reverses the list, binds it to optionsAdapter and shows or hides the section heading and hint
 * depending on whether any items remain.
 */
package app.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.ads.MediaAdapter;

import com.fenlanex.data.local.entity.Media;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.home.model.HomeData;

public final class MediaAdapterObserver implements Observer {
    public final int kind;
    public final AccountFragment fragment;

    public MediaAdapterObserver(AccountFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }


    @Override
    public final void onChanged(Object obj){
        int i = this.kind;
        AccountFragment accountFragment = this.fragment;
        switch (i) {
            case 0:
                HomeData plans = (HomeData) obj;
                MediaAdapter mediaAdapter = accountFragment.top10Adapter;
                List<Media> top10 = plans.getTop10();
                FragmentActivity fragmentActivity = accountFragment.requireActivity();
                mediaAdapter.items = top10;
                mediaAdapter.context = fragmentActivity;
                mediaAdapter.notifyDataSetChanged();
                return;
            default:
                int i3 = AccountFragment.REQUEST_CODE;
                List latestMovieList = (List) obj;
                Objects.requireNonNull(accountFragment);
                // Collections.reverse works in place on the delivered list itself, so [a, b, c]
                // becomes [c, b, a] both here and for anything else holding that list.
                Collections.reverse(latestMovieList);
                accountFragment.optionsAdapter.items = latestMovieList;
                accountFragment.optionsAdapter.notifyDataSetChanged();
                accountFragment.binding.recycler.setAdapter(accountFragment.optionsAdapter);
                // With zero items the label and hint are removed from layout; one or more items
                // makes both visible.
                if (accountFragment.optionsAdapter.getItemCount() == 0) {
                    accountFragment.binding.historyLabel.setVisibility(View.GONE);
                    accountFragment.binding.historyHint.setVisibility(View.GONE);
                    return;
                } else {
                    accountFragment.binding.historyLabel.setVisibility(View.VISIBLE);
                    accountFragment.binding.historyHint.setVisibility(View.VISIBLE);
                    return;
                }
        }
    }
}
