/*
 * Switches the genres page between the genre spinner and sorted title lists. The first entry shows
 * the genre spinner again and leaves the grid as it is; any other entry hides that spinner, points
 * the grid at the page's adapter and observes the chosen sorted list.
 */
package app.browse;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.click.SwitchObserver;

import com.fenlanex.data.local.entity.Media;

/**
 * The sort spinner of the genres page: "all genres" brings back the genre spinner, any other sort
 * (latest added, by rating, by year, by views) shows the page's titles in that order.
 */
public class SeasonFragment implements AdapterView.OnItemSelectedListener {

    /**
     * All four fragment fields hold the same page, so observers that reach it through any of them
     * act on one fragment.
     */
    public final GenresFragment fragment;
    public final GenresFragment binding;
    public final GenresFragment holder;
    public final GenresFragment parentFragment;
    public GenresAdapter adapter;

    public SeasonFragment(GenresFragment fragment) {
        this.fragment = fragment;
        this.binding = fragment;
        this.holder = fragment;
        this.parentFragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            fragment.binding.planetsSpinner.setVisibility(View.VISIBLE);
            return;
        }
        LiveData<PagedList<Media>> sorted;
        switch (position) {
            case 1:
                sorted = fragment.viewModel.mediaListFive;
                break;
            case 2:
                sorted = fragment.viewModel.mediaListSix;
                break;
            case 3:
                sorted = fragment.viewModel.mediaListSeven;
                break;
            // Position 4 and any position past it take the last list.
            default:
                sorted = fragment.viewModel.mediaListEight;
                break;
        }
        fragment.binding.planetsSpinner.setVisibility(View.GONE);
        adapter = fragment.adapter;
        fragment.binding.recyclerView.setLayoutManager(new GridLayoutManager(fragment.requireActivity(), 3));
        fragment.binding.recyclerView.setAdapter(adapter);
        // The observer is tied to the view's lifecycle owner, so it stops receiving lists once the
        // view is destroyed.
        sorted.observe(fragment.getViewLifecycleOwner(), new SwitchObserver(this, 4));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
