package app.browse;

/** Fills the genres page's grid with a loaded page of titles (LiveDataChangeObserver kind 2). */
public class GenresLoader {
    public final GenresFragment fragment;

    public GenresLoader(GenresFragment fragment) {
        this.fragment = fragment;
    }
}
