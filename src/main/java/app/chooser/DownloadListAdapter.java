/*
 * Turns a list of download entries into rows, each with a text view that takes the spare width and
 * a menu button, both built in code. setItems copies the given list into the adapter's own list
 * and rebinds every row. Binding writes the file name, a progress figure and a status word, and
 * attaches ClickRouter objects that carry the listener and the row's item to the row and to its
 * button.
 */
package app.chooser;

import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlanex.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.fenlanex.ui.downloadmanager.ui.main.DownloadItem;

import java.util.ArrayList;
import java.util.List;

import app.ui.click.ClickRouter;

/** Rows of the downloads list: name, progress and status, and a menu button. */
public class DownloadListAdapter extends RecyclerView.Adapter<DownloadListAdapter.ViewHolder> {
    public static final int CLASS_INIT = 0;

    /**
     * Receives what the rows report; DownloadItemsHost implements it.
     */
    public interface ClickListener {
        void onItemClicked(DownloadItem item);

        void onItemMenuClicked(int menuId, DownloadItem item);
    }

    private final ClickListener listener;
    /**
     * This list is owned by the adapter; the caller's list is copied into it, never kept.
     */
    private final List<DownloadItem> items = new ArrayList<>();

    public DownloadListAdapter(ClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<DownloadItem> list) {
        // Clearing first means an empty list leaves no rows, and changes the caller later makes to
        // its own list do not reach this one.
        items.clear();
        items.addAll(list);
        // Every visible row is rebound, with no diffing and no animation.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        // A RecyclerView child needs RecyclerView.LayoutParams; the row spans the full width and
        // is as tall as its text.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DownloadItem item = items.get(position);
        DownloadInfo info = item.info;
        // With a known size the figure is a whole-number percentage rounded down, e.g. 1999 of
        // 2000 bytes gives 199900 / 2000 = 99, shown as "99%". With a total of zero or less it
        // shows the raw count, e.g. "500 B", which also avoids dividing by zero.
        String progress = info.totalBytes > 0 ? (info.downloadedBytes * 100 / info.totalBytes) + "%" : info.downloadedBytes + " B";
        // Two lines: the name, then for example "25% · Downloading".
        holder.text.setText(info.fileName + "\n" + progress + " · " + status(info));
        // New listeners are attached on every bind because a recycled holder now stands for a
        // different item.
        holder.itemView.setOnClickListener(new ClickRouter(listener, item, 3));
        holder.menu.setOnClickListener(new ClickRouter(listener, item, 2));
    }

    /**
     * Any code not listed falls to the default, e.g. code 7 with a null message gives "Error 7",
     * and with message "x" it gives "Error 7: x".
     */
    static String status(DownloadInfo info) {
        switch (info.statusCode) {
            case DownloadInfo.STATUS_PENDING:
                return "Queued";
            case DownloadInfo.STATUS_RUNNING:
                return "Downloading";
            case DownloadInfo.STATUS_PAUSED:
                return "Paused";
            // The two waiting states share one label.
            case DownloadInfo.STATUS_WAITING_TO_RETRY:
            case DownloadInfo.STATUS_WAITING_FOR_NETWORK:
                return "Waiting";
            case DownloadInfo.STATUS_SUCCESS:
                return "Finished";
            default:
                return "Error " + info.statusCode + (info.statusMsg == null ? "" : ": " + info.statusMsg);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final TextView text;
        public final ImageButton menu;

        ViewHolder(LinearLayout row) {
            super(row);
            text = new TextView(row.getContext());
            // Width 0 with weight 1 gives the text all the width the button leaves over.
            row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            menu = new ImageButton(row.getContext());
            menu.setImageResource(android.R.drawable.ic_menu_more);
            menu.setContentDescription("Menu");
            row.addView(menu);
        }
    }
}
