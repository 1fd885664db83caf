/*
 * Abstract base for list screens with a toolbar, a genre spinner, a swipe-refresh list and an
 * empty state, as built by MoviesFilterBinding. The constructor keeps the root, filter button,
 * empty-state views, spinner, progress bar, list, scroll view, selected-genre text, swipe
 * container and hint text. It assigns five of them a second time to alias fields, so both names
 * reach the same view object.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ToolbarListBinding extends ViewDataBinding {

    /**
     * Receives the second constructor argument; MoviesFilterBinding passes its mapped root (slot
     * 0) here.
     */
    public final ConstraintLayout rootLayout;

    public final LinearLayout filterBtn;

    public final LinearLayout noMoviesFound;

    public final TextView noResults;

    public final SmartMaterialSpinner planetsSpinner;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final NestedScrollView scrollView;

    public final TextView selectedGenre;

    public final SwipeRefreshLayout swipeContainer;

    public final TextView textViewSelectAnotherGenre;

    // second names the streaming screen's callers use for the same views
    public final LinearLayout contentLayout;
    public final SmartMaterialSpinner genreSpinner;
    public final LinearLayout emptyState;
    public final ProgressBar progress;
    public final TextView message;

    /**
     * All fields are final and set only here, so every reference is fixed once the binding is
     * built.
     */
    public ToolbarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appbar, ConstraintLayout rootLayout, LinearLayout filterBtn,
            ImageView logoImageTop, CoordinatorLayout mainContent, LinearLayout noMoviesFound,
            TextView noResults, SmartMaterialSpinner planetsSpinner, ProgressBar progressBar,
            RecyclerView recyclerView, NestedScrollView scrollView, TextView selectedGenre,
            SwipeRefreshLayout swipeContainer, TextView textViewSelectAnotherGenre,
            Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.filterBtn = filterBtn;
        this.noMoviesFound = noMoviesFound;
        this.noResults = noResults;
        this.planetsSpinner = planetsSpinner;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.selectedGenre = selectedGenre;
        this.swipeContainer = swipeContainer;
        this.textViewSelectAnotherGenre = textViewSelectAnotherGenre;
        // The aliases are: contentLayout is filterBtn, genreSpinner is planetsSpinner, emptyState
        // is noMoviesFound, progress is progressBar and message is noResults. A change made
        // through either name changes the same view.
        this.contentLayout = filterBtn;
        this.genreSpinner = planetsSpinner;
        this.emptyState = noMoviesFound;
        this.progress = progressBar;
        this.message = noResults;
    }
}
