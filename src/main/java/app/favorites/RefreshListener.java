/*
 * Receives a visibility flag; FavouriteMoviesFragment reloads its data when it is true.
 */
package app.favorites;

public interface RefreshListener {
    void onVisibilityChanged(boolean onIsHidden);
}
