package app.sorting;

import java.util.Comparator;

/** Orders a chooser's items by their text, ignoring case. */
public class ItemComparator implements Comparator<Object> {
    @Override
    public int compare(Object a, Object b) {
        return String.valueOf(a).compareToIgnoreCase(String.valueOf(b));
    }
}
