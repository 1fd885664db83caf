/*
 * Orders download items by the time each was added, latest first.
 */
package sorting;

import com.fenlanex.ui.downloadmanager.ui.main.DownloadItem;

import java.util.Comparator;

/** Orders the downloads list, newest first. */
public class SortComparator implements Comparator<Object> {
    @Override
    public int compare(Object a, Object b) {
        // Passing b before a reverses the order: with b at 200 and a at 100 the result is 1, so b
        // sorts first.
        return Long.compare(((DownloadItem) b).info.dateAdded, ((DownloadItem) a).info.dateAdded);
    }
}
