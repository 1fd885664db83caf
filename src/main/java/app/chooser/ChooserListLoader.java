package app.chooser;

import io.reactivex.functions.Predicate;

/** The items a chooser lists: those its filter keeps, in its sort order. */
public class ChooserListLoader {
    public static final int flags = 0;
    public Predicate<Object> filter = item -> true;
    public ChooserSortOptions sortOptions = new ChooserSortOptions();
}
