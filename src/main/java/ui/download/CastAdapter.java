/*
 * RecyclerView adapter whose rows are inflated from list_item_cast through data binding and
 * wrapped in a CastViewHolder. The constructor only stores its three values. getItemCount returns
 * 0, so RecyclerView never creates or binds a row.
 */
package ui.download;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlanex.R;

import settings.ActivityContext;
import app.databinding.ListItemCastBinding;

public class CastAdapter extends RecyclerView.Adapter {
    public final ActivityContext casts;
    public final Context context;
    public final boolean enabled;

    public CastAdapter(ActivityContext casts, Context context, boolean enabled) {
        this.casts = casts;
        this.context = context;
        this.enabled = enabled;
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row view itself. The cast only
        // works while list_item_cast stays a data-binding layout.
        ListItemCastBinding binding = (ListItemCastBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.list_item_cast, parent, false);
        return new CastViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CastAdapter.CastViewHolder viewHolder = (CastAdapter.CastViewHolder) holder;
        // Not reached in practice: the adapter reports no items.
        throw null;
    }

    public class CastViewHolder extends RecyclerView.ViewHolder {

        /**
         * Only the binding's root view is passed on. The binding itself is not stored, so it
         * cannot be reached from the holder later.
         */
        public CastViewHolder(ListItemCastBinding binding) {
            super(binding.getRoot());
        }
    }
}
