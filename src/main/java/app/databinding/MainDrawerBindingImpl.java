/*
 * Builds the home page binding from one inflated main_drawer view. The base receives the drawer,
 * navigation view, progress, swipe container and the rows, each found by id, and null for every
 * slot this layout does not fill. The extra fields then add views the base does not keep, plus a
 * second name for views it already holds. All data binding hooks are inert.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlanex.R;

/**
 * The home page layout (main_drawer): its rows, the drawer and, beyond {@link MainDrawerBinding},
 * the featured row, the history label and hint, the downloads label, and the native ad and banner containers.
 */
public class MainDrawerBindingImpl extends MainDrawerBinding {

    public final RecyclerView featuredList;
    public final RecyclerView recycler;
    public final TextView historyLabel;
    public final TextView historyHint;
    public final TextView downloadsLabel;
    public final FrameLayout adContainer;
    public final FrameLayout bannerContainer;

    public MainDrawerBindingImpl(View root) {
        // Argument order must match the base constructor's parameters one for one; toolbar_include
        // is looked up twice, once as a plain view and once wrapped in a new ToolbarBinding.
        super(null, root, 0, root.findViewById(R.id.toolbar_include), null, null, null, null, null, null,
                root.findViewById(R.id.drawer), null, null, null, null, null, null, null, null, null, null,
                root.findViewById(R.id.l4), null, null, null, root.findViewById(R.id.navigation_view), null,
                root.findViewById(R.id.progress), root.findViewById(R.id.rv), root.findViewById(R.id.signintwo),
                root.findViewById(R.id.signintwo2), root.findViewById(R.id.recycler_cats_home), null,
                root.findViewById(R.id.recycler_last_movies), root.findViewById(R.id.recycler_last_tvshow),
                root.findViewById(R.id.recycler_last_anime), root.findViewById(R.id.recycler_last_games),
                root.findViewById(R.id.recycler_favs), root.findViewById(R.id.recycler_history), root.findViewById(R.id.recycler_downloads),
                root.findViewById(R.id.recycler_latest_episodes), root.findViewById(R.id.recycler_latest_news),
                root.findViewById(R.id.recycler_watchin), root.findViewById(R.id.scroll_up),
                root.findViewById(R.id.swipe_container), new ToolbarBinding(null, root.findViewById(R.id.toolbar_include)),
                null, null);
        // Looks up rv a second time; findViewById returns the same instance the base received, so
        // featuredList and the base's copy are one view.
        featuredList = root.findViewById(R.id.rv);
        // Reads the base's recyclerHistory after super has returned, so recycler names that same
        // row.
        recycler = recyclerHistory;
        historyLabel = root.findViewById(R.id.history_label);
        historyHint = root.findViewById(R.id.history_hint);
        downloadsLabel = root.findViewById(R.id.downloads_label);
        adContainer = root.findViewById(R.id.ad_container);
        bannerContainer = root.findViewById(R.id.banner_container);
    }

    public static MainDrawerBindingImpl inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflates detached; parent only supplies layout parameters.
        return new MainDrawerBindingImpl(inflater.inflate(R.layout.main_drawer, parent, false));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Stores nothing and reports true for any id.
        return true;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
