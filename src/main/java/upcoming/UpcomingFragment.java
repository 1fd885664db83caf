/*
 * Inflates the upcoming list with the progress bar showing, subscribes to the view model's latest
 * data, then asks it to load. Results go to the LiveDataDispatcher, which holds this fragment and
 * the adapter. viewModelFactory must be set from outside before onCreateView runs.
 */
package upcoming;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.UpcomingFragmentBinding;
import app.favorites.LiveDataDispatcher;

import com.fenlanex.R;
import com.fenlanex.di.Injectable;
import com.fenlanex.ui.viewmodels.UpcomingViewModel;

import settings.ActivityContext;

/** The upcoming titles (backend upcoming/latest), filled by LiveDataDispatcher kind 2. */
public class UpcomingFragment extends Fragment implements Injectable {

    public static final int DEFAULT_FLAG = 0;

    public ViewModelProvider.Factory viewModelFactory;
    public ActivityContext prefs;
    public UpcomingViewModel viewModel;
    public UpcomingListAdapter adapter;
    public UpcomingFragmentBinding binding;
    public boolean loaded;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new UpcomingFragmentBinding(null, inflater.inflate(R.layout.fragment_upcoming, container, false));
        // Scoping the ViewModel to this fragment keeps it, and the loaded list, across
        // configuration changes.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(UpcomingViewModel.class);
        adapter = new UpcomingListAdapter();
        binding.recyclerViewUpcoming.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.recyclerViewUpcoming.setAdapter(adapter);
        binding.progressBar.setVisibility(View.VISIBLE);
        // The view lifecycle owner removes this observer when the view is destroyed, so no result
        // arrives after binding is null.
        viewModel.latest.observe(getViewLifecycleOwner(), new LiveDataDispatcher(this, adapter, 2));
        viewModel.getLatest();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter and dropping the binding let the old views be freed while the
        // fragment lives on. Later code must check binding for null.
        binding.recyclerViewUpcoming.setAdapter(null);
        binding = null;
    }
}
