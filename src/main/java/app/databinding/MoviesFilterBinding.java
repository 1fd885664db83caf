/*
 * Binds a filter screen under a constraint-layout root: an app bar with a toolbar and logo, a
 * coordinator with a swipe-refresh container, a scroll view, a genre spinner, a results list,
 * empty-state views, a progress bar, a filter button and a selected-genre text. Construction maps
 * fourteen ids plus the root into fifteen slots and casts each to the ToolbarListBinding parameter
 * at the matching position. It then tags the root and calls invalidateAll; executeBindings only
 * clears dirtyFlags because nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.google.android.material.appbar.AppBarLayout;
import com.fenlanex.R;

public class MoviesFilterBinding extends ToolbarListBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.appbar, 1);
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.logo_image_top, 3);
        viewIdMap.put(R.id.main_content, 4);
        viewIdMap.put(R.id.swipe_container, 5);
        // This id comes from a library's R class, not the app's own; mapBindings matches it only
        // if the layout's view carries that same id value.
        viewIdMap.put(com.appnext.R.id.scrollView, 6);
        viewIdMap.put(R.id.planets_spinner, 7);
        viewIdMap.put(R.id.recyclerView, 8);
        viewIdMap.put(R.id.noMoviesFound, 9);
        viewIdMap.put(R.id.noResults, 10);
        viewIdMap.put(R.id.text_view_select_another_genre, 11);
        // This id also comes from a library R class, so the same matching rule holds for the
        // progress bar.
        viewIdMap.put(com.facebook.R.id.progress_bar, 12);
        viewIdMap.put(R.id.filter_btn, 13);
        viewIdMap.put(R.id.selected_genre, 14);
    }

    public long dirtyFlags = -1L;

    public MoviesFilterBinding(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots are needed: the root at 0 and ids 1 to 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, viewIdMap));
    }

    private MoviesFilterBinding(DataBindingComponent bindingComponent, View root, Object[] it) {
        // Arguments follow the parent's parameter order, not the slot order. For example,
        // filter_btn (slot 13) comes third, right after the root at slot 0, and the toolbar (slot
        // 2) comes last.
        super(bindingComponent, root, 0,
                (AppBarLayout) it[1],
                (ConstraintLayout) it[0],
                (LinearLayout) it[13],
                (ImageView) it[3],
                (CoordinatorLayout) it[4],
                (LinearLayout) it[9],
                (TextView) it[10],
                (SmartMaterialSpinner) it[7],
                (ProgressBar) it[12],
                (RecyclerView) it[8],
                (NestedScrollView) it[6],
                (TextView) it[14],
                (SwipeRefreshLayout) it[5],
                (TextView) it[11],
                (Toolbar) it[2]);
        // rootLayout holds slot 0, the mapped root, so this clears the root's lookup tag.
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist; true is returned for every id and the value is ignored.
        return true;
    }
}
