package search;

import com.fenlanex.data.local.entity.Media;

import java.util.List;

/** Answer of the search route: the media whose title matches the query. */
public class SearchResult {

    private List<Media> items;

    public List<Media> getItems() {
        return items;
    }
}
