/*
 * Lists the download manager's finished entries as plain text rows and lets a tap offer players
 * for the file. setItems keeps only entries whose status is STATUS_SUCCESS. On a tap the file's
 * URI is resolved with the same two rules as DownloadItemsHost.onItemClicked. The row's entry is
 * then passed as a Download to a DownloadHandler built on the row's holder, through which the
 * handler reaches this adapter's public context and settings.
 */
package app.chooser;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.documentfile.provider.DocumentFile;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlanex.data.local.entity.Download;
import com.fenlanex.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.fenlanex.ui.downloadmanager.core.model.data.entity.InfoAndPieces;

import java.util.ArrayList;
import java.util.List;

import settings.ActivityContext;

/** The home page's downloads row: the download manager's finished downloads; a tap offers the players. */
public class FinishedDownloadsAdapter extends RecyclerView.Adapter<FinishedDownloadsAdapter.ViewHolder> {
    public final Context context;
    public final ActivityContext settingsManager;
    private final List<DownloadInfo> items = new ArrayList<>();

    public FinishedDownloadsAdapter(Context context, ActivityContext settingsManager) {
        this.context = context;
        this.settingsManager = settingsManager;
    }

    /** Keeps the finished ones of the stored downloads. */
    public void setItems(List<InfoAndPieces> list) {
        // Entries with any other status are dropped, so an empty list or one with no finished
        // entry gives zero rows.
        items.clear();
        for (InfoAndPieces item : list) {
            if (item.info.statusCode == DownloadInfo.STATUS_SUCCESS) {
                items.add(item.info);
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        // 12 dp is changed to pixels, e.g. 24 px at density 2.0; the cast drops any fraction.
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        // An opaque white text colour in ARGB.
        row.setTextColor(0xFFFFFFFF);
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DownloadInfo info = items.get(position);
        holder.title.setText(info.fileName);
        holder.itemView.setOnClickListener(v -> {
            // The URI is worked out only when the row is tapped, not while binding.
            Uri uri = "content".equals(info.dirPath.getScheme()) ? DocumentFile.fromTreeUri(context, info.dirPath).findFile(info.fileName).getUri()
                    : FileProvider.getUriForFile(context, DownloadItemsHost.FILE_PROVIDER, info.getFile());
            // Download gets the id as text, two nulls, the file name and the URI as text.
            new DownloadHandler(holder).showPlayers(new Download(info.id.toString(), null, null, info.fileName, uri.toString()));
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The holder is an inner class so that its fields can refer to the enclosing adapter.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        // The adapter, under the names the players' click handlers read.
        public final FinishedDownloadsAdapter this$0 = FinishedDownloadsAdapter.this, host = FinishedDownloadsAdapter.this;
        public final TextView title;

        ViewHolder(TextView row) {
            super(row);
            // The row is itself the title view, so the holder adds no child views.
            title = row;
        }
    }
}
