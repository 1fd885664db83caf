package app.chooser;

import app.sorting.ItemComparator;

/** How a chooser's list is sorted. */
public class ChooserSortOptions {
    public ItemComparator comparator = new ItemComparator();
}
