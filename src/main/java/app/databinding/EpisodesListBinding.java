package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.fenlanex.R;
import com.fenlanex.util.EmptyRecyclerView;

/**
 * Binding of layout/fragment_favourite_movies: one list and the view it shows while empty. The
 * list's callers name it recyclerView, list or listView.
 */
public class EpisodesListBinding extends StaticBinding {

    public final EmptyRecyclerView recyclerView;
    public final EmptyRecyclerView list;
    public final EmptyRecyclerView listView;
    public final View emptyView;

    public EpisodesListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        recyclerView = root.findViewById(R.id.recyclerView);
        list = recyclerView;
        listView = recyclerView;
        emptyView = root.findViewById(R.id.empty_view);
        setRootTag(root);
    }
}
