package downloads;

import com.fenlanex.ui.downloadmanager.core.model.data.entity.InfoAndPieces;

import sorting.SortComparator;

/** The downloads list's search text and sort order. */
public class DownloadsFilter {
    public String query;
    public SortComparator sortComparator = new SortComparator();

    /** Keeps the downloads whose file name contains the search text, ignoring case. */
    public boolean test(Object item) {
        if (query == null || query.isEmpty()) {
            return true;
        }
        String name = ((InfoAndPieces) item).info.fileName;
        return name != null && name.toLowerCase().contains(query.toLowerCase());
    }
}
