package com.fenlanex.ui.downloadmanager.ui.browser.bookmarks;

import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ui.click.ClickRouter;

/** Rows of bookmarks: a click opens one, the menu button offers edit, delete and share. */
public class BrowserBookmarksAdapter extends RecyclerView.Adapter<BrowserBookmarksAdapter.ViewHolder> {
    public static final int CLASS_INIT = 0;

    public interface ClickListener {
        void onItemClicked(BrowserBookmarkItem item);
    }

    private final ClickListener listener;
    private final List<BrowserBookmarkItem> items = new ArrayList<>();

    public BrowserBookmarksAdapter(ClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<BrowserBookmarkItem> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BrowserBookmarkItem item = items.get(position);
        holder.name.setText(item.name + "\n" + item.url);
        holder.itemView.setOnClickListener(v -> listener.onItemClicked(item));
        holder.menu.setOnClickListener(new ClickRouter(listener, item, 1));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final TextView name;
        public final ImageButton menu;

        ViewHolder(LinearLayout row) {
            super(row);
            name = new TextView(row.getContext());
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            menu = new ImageButton(row.getContext());
            menu.setImageResource(android.R.drawable.ic_menu_more);
            menu.setContentDescription("Menu");
            row.addView(menu);
        }
    }
}
