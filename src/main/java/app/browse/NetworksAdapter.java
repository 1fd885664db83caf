package app.browse;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlanex.R;
import com.fenlanex.data.model.networks.Network;

import java.util.List;

import app.chooser.ActionClickListener;
import repository.HistoryRepository;

/**
 * The networks grid: a tap on a network shows that network's paged titles in a dialog
 * (ActionClickListener kind 7 sets networkId; the list follows it).
 */
public class NetworksAdapter extends RecyclerView.Adapter<NetworksAdapter.ViewHolder> {
    public final Context context;
    public HistoryRepository repository;
    public Activity activity;
    /** The network whose titles are shown. */
    public final MutableLiveData<String> networkId = new MutableLiveData<>();
    public List<Network> items;
    /** The list of the shown network's titles; a new one for every tap. */
    public PagedListAdapter moviesAdapter;

    public NetworksAdapter(Context context, HistoryRepository repository) {
        this.context = context;
        this.repository = repository;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_genre, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Network network = items.get(position);
        holder.name.setText(network.getName());
        holder.itemView.setOnClickListener(new ActionClickListener(holder, network, 7));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final NetworksAdapter adapter = NetworksAdapter.this;
        public final TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.mgenres);
        }
    }
}
