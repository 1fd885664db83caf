/*
 * Keeps a list and a separate empty view in step. An observer on the current adapter re-checks the
 * item count on each event that can change it, and setAdapter and setEmptyView re-check at once.
 * Each check sets both views, so exactly one of them is visible.
 */
package com.fenlanex.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * List of the favourite screens (layout/fragment_favourite_movies). While its adapter is missing
 * or holds no item, the list hides and the view given to {@link #setEmptyView(View)} shows.
 */
public class EmptyRecyclerView extends RecyclerView {

    private View emptyView;

    /**
     * Only count-changing events are handled, plus onChanged for bulk changes; item updates and
     * moves keep the count, so skipping them cannot leave the wrong view showing.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The observer moves from the old adapter to the new one; without unregistering, changes
        // in a discarded adapter would still toggle this list.
        Adapter old = getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        // Checks at once, since registering the observer does not report the current count.
        updateEmptyView();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        // An empty view set after the adapter still shows the right view straight away.
        updateEmptyView();
    }

    private void updateEmptyView() {
        if (emptyView == null) {
            // Until an empty view is set, the list's own visibility is left untouched.
            return;
        }
        // Example: no adapter, or an adapter with 0 items, gives empty true, so the empty view
        // becomes VISIBLE and the list GONE; after one insert the observer reverses both.
        boolean empty = getAdapter() == null || getAdapter().getItemCount() == 0;
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        setVisibility(empty ? GONE : VISIBLE);
    }
}
