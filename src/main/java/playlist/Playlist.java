package playlist;

import java.util.ArrayList;
import java.util.List;

/** The ads chained at one cue point; the first item is the one playing. */
public class Playlist {
    public List<Item> items = new ArrayList<>();

    public Item getCurrentAd() {
        return items.isEmpty() ? null : items.get(0);
    }

    /** One ad of the chain. */
    public static class Item {
        public boolean vpaid;
    }
}
