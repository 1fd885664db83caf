package com.fenlanex.ui.downloadmanager.ui.filemanager;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ui.click.ActionClickListener;
import files.FileItem;

/** Rows of the file manager; a click on a row goes to the {@link FileRowBinder.FileRow} host. */
public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.FileRowBinder> {
    private final FileRowBinder.FileRow host;
    private final List<FileItem> items = new ArrayList<>();

    public FileListAdapter(FileRowBinder.FileRow host) {
        this.host = host;
    }

    public void setItems(List<FileItem> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FileRowBinder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new FileRowBinder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull FileRowBinder holder, int position) {
        FileItem item = items.get(position);
        holder.name.setText(item.type == FileItem.TYPE_DIR ? item.name + "/" : item.name);
        holder.itemView.setOnClickListener(new ActionClickListener(host, item, 2));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class FileRowBinder extends RecyclerView.ViewHolder {
        public static final int ROW_TYPE = 0;

        /** The screen that reacts to a row click. */
        public interface FileRow {
        }

        public final TextView name;

        FileRowBinder(TextView row) {
            super(row);
            name = row;
        }
    }
}
