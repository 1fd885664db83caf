/*
 * Shows a three-column grid of titles in a RecyclerView built in code, with no layout file.
 */
package app.browse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A grid of paged titles that SwitchObserver kind 3 fills. */
public class CastFragment extends Fragment {

    /**
     * Set only in onCreateView, so anything that fills the grid needs the view created first;
     * until then the field is null.
     */
    public GenresAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new GenresAdapter(requireActivity(), 0);
        RecyclerView list = new RecyclerView(requireActivity());
        list.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        list.setAdapter(adapter);
        return list;
    }
}
