/*
 * Fragment that lists streaming content by genre. `onCreateView` inflates the binding and gets the
 * view model through the injected factory. It requests and observes the genre list, mirrors the
 * layout for right-to-left locales and sets up a two-column grid. It starts with the progress bar
 * showing and the scroll view hidden. `onViewCreated` schedules a delayed refresh and wires
 * pull-to-refresh. `binding` is only valid between `onCreateView` and `onDestroyView`.
 */
package app.streaming;

import app.ui.listeners.StringUtils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fenlanex.R;
import com.fenlanex.di.Injectable;
import com.fenlanex.ui.viewmodels.StreamingGenresViewModel;

import java.util.Locale;

import app.databinding.ToolbarListBinding;

import app.fragment.ScreenObserver;

import app.checkout.ViewClickListener;

import app.util.PlayerUtils;

import utils.SpacingItemDecoration;

import tasks.RefreshRunnable;

public class StreamingFragment extends Fragment implements Injectable {
    public static final int INITIAL_STATE = 0;

    public ToolbarListBinding binding;

    /**
     * Must be assigned before `onCreateView` runs, because it is passed to `ViewModelProvider`
     * there.
     */
    public ViewModelProvider.Factory viewModelFactory;

    public StreamingTwoLinesAdapter adapter;

    public StreamingGenresViewModel viewModel;

    /**
     * Set to true when a delayed refresh is scheduled; `onCreateView` resets it to false.
     */
    public boolean loading;

    /**
     * The flag is raised before posting, so the fragment reads as loading for the whole 1.5 s wait
     * before the runnable runs on the main thread.
     */
    public final void startDelayedRefresh() {
        loading = true;
        new Handler(Looper.getMainLooper()).postDelayed(new RefreshRunnable(this, 5), 1500L);
    }

    /**
     * Observes with the view lifecycle owner, so updates stop when the view is destroyed and
     * resume with a new view.
     */
    public final void observeGenres() {
        viewModel.fetchStreamingGenres();

        viewModel.streamingGenres.observe(getViewLifecycleOwner(),
                new ScreenObserver(this, 4));
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = (ToolbarListBinding) DataBindingUtil
                .inflate(inflater, R.layout.fragment_streaming, container, false);

        // Reuse the view model kept in this fragment's store, or create and store a new one
        viewModel = new ViewModelProvider(this, viewModelFactory).get(StreamingGenresViewModel.class);

        viewModel.fetchStreamingGenres();

        observeGenres();

        // In right-to-left locales the content area is mirrored and gets a background drawn for
        // that direction.
        if (PlayerUtils.isRtl(Locale.getDefault())) {
            binding.contentLayout
                    .setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            binding.contentLayout
                    .setBackgroundResource(R.drawable.bg_episodes_rtl);
        }

        binding.contentLayout.setOnClickListener(new ViewClickListener(this, 4));

        // Two columns per row.
        binding.recyclerView.setLayoutManager(
                new GridLayoutManager(getContext(), 2));

        // The gap is 1 dp converted to pixels for this screen's density.
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(
                1,
                PlayerUtils.dpToPx(
                        requireActivity(),
                        1),
                true));

        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());

        loading = false;

        // The fragment starts in a loading look: the progress bar is fully opaque and the scroll
        // view is hidden until other code swaps them.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.progressBar.setAlpha(1.0f);
        binding.scrollView.setVisibility(View.GONE);
        // Created with the fragment's current context but not attached to the recycler view in
        // this method.
        adapter = new StreamingTwoLinesAdapter(getContext());

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is detached and the views removed before `binding` is cleared. After this,
        // any code that still runs must not read `binding` until the next `onCreateView`.
        binding.recyclerView.setAdapter(null);
        binding.rootLayout.removeAllViews();
        binding = null;
    }

    /**
     * Only called because `onViewCreated` sets `setHasOptionsMenu(true)`. Clearing the menu leaves
     * this screen with no option items.
     */
    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        // Empty menu
        menu.clear();
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);

        startDelayedRefresh();

        binding.swipeContainer
                .setOnRefreshListener(
                        new com.appodeal.ads.services.crash_hunter.internal.b_2(
                                StreamingFragment.this,
                                14));

        // The pull-to-refresh spinner cycles through these four colours. `requireActivity()`
        // throws if the fragment is not attached.
        binding.swipeContainer.setColorSchemeColors(
                ContextCompat.getColor(requireActivity(), android.R.color.holo_blue_bright),
                ContextCompat.getColor(requireActivity(), android.R.color.holo_green_light),
                ContextCompat.getColor(requireActivity(), android.R.color.holo_orange_light),
                ContextCompat.getColor(requireActivity(), android.R.color.holo_red_light));
    }
}
