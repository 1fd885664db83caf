/*
 * Holds the genre filter screen's views as final fields for direct access. Most views are passed
 * in by the subclass, but two fields are derived here. actionButton is set to the same spinner
 * object as planetsSpinner. recycler is found by id inside the root view rather than passed in.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;

public abstract class GenreFilterBinding extends ViewDataBinding {

   public final ConstraintLayout rootLayout;

   public final LinearLayout filterButton;

   public final LinearLayout allGenresFilterButton;

   public final LinearLayout noMoviesLayout;

   public final TextView noResultsText;

   public final SmartMaterialSpinner planetsSpinner;

   public final SmartMaterialSpinner sortSpinner;

   /** What the two filter buttons click: the genre spinner, which opens its list. */
   public final SmartMaterialSpinner actionButton;

   public final RecyclerView recyclerView;

   /** The page's networks grid (RoutingObserver kind 1). */
   public final RecyclerView recycler;

   public final TextView selectedGenreText;

   public final TextView selectedGenreLeftText;

  /**
   * Argument order must match the subclass call; the two SmartMaterialSpinner arguments share a
   * type, so swapping them would compile but exchange the fields.
   */
  public GenreFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, LinearLayout filterButton, LinearLayout allGenresFilterButton,
      LinearLayout noMoviesLayout, TextView noResultsText, SmartMaterialSpinner planetsSpinner,
      SmartMaterialSpinner sortSpinner, RecyclerView recyclerView, TextView selectedGenreText,
      TextView selectedGenreLeftText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.filterButton = filterButton;
    this.allGenresFilterButton = allGenresFilterButton;
    this.noMoviesLayout = noMoviesLayout;
    this.noResultsText = noResultsText;
    this.planetsSpinner = planetsSpinner;
    // This is an alias, not a second view: a listener or state set through actionButton acts on
    // planetsSpinner.
    this.actionButton = planetsSpinner;
    this.sortSpinner = sortSpinner;
    this.recyclerView = recyclerView;
    // findViewById searches the tree under _root and yields null if the layout holds no view with
    // that id, so recycler is null in that case.
    this.recycler = _root.findViewById(com.fenlanex.R.id.networks_grid);
    this.selectedGenreText = selectedGenreText;
    this.selectedGenreLeftText = selectedGenreLeftText;
  }

}
