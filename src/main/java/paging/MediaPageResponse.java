package paging;

import com.fenlanex.data.local.entity.Media;

import java.util.List;

/** One page of a paged media list; an empty data list ends the list. */
public class MediaPageResponse {

    private List<Media> data;

    public List<Media> getData() {
        return data;
    }
}
