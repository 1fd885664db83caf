/*
 * Observer attached by AccountFragment that copies one list from a HomeData value into a home
 * adapter. Kind 0 fills recentsAdapter from getRecents(), and any other value fills
 * trendingAdapter from getTrending(). Each adapter receives the list and the host activity as
 * context before notifyDataSetChanged(), since its rows are rebound from those fields.
 */
package app.fragment;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.ads.MediaAdapter2;
import app.ads.MediaAdapter3;

import com.fenlanex.data.local.entity.Media;

import java.util.List;

import app.home.model.HomeData;

public final class MediaListObserver implements Observer {
    public final int kind;
    public final AccountFragment fragment;

    public MediaListObserver(AccountFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }


    @Override
    public final void onChanged(Object obj){
        int i = this.kind;
        AccountFragment accountFragment = this.fragment;
        switch (i) {
            case 0:
                HomeData homeData = (HomeData) obj;
                MediaAdapter3 mediaAdapter = accountFragment.recentsAdapter;
                List<Media> recents = homeData.getRecents();
                FragmentActivity fragmentActivity = accountFragment.requireActivity();
                mediaAdapter.items = recents;
                mediaAdapter.context = fragmentActivity;
                mediaAdapter.notifyDataSetChanged();
                return;
            // No kind value is checked here, so any kind other than 0, not just 1, lands on the
            // trending list.
            default:
                HomeData homeData2 = (HomeData) obj;
                MediaAdapter2 mediaAdapter2 = accountFragment.trendingAdapter;
                List<Media> trending = homeData2.getTrending();
                FragmentActivity fragmentActivity2 = accountFragment.requireActivity();
                mediaAdapter2.medias = trending;
                mediaAdapter2.context = fragmentActivity2;
                mediaAdapter2.notifyDataSetChanged();
                return;
        }
    }
}
