package chain;

import java.util.ArrayList;
import java.util.List;

/**
 * A chain of links kept in order: start() begins a new chain with this link, append adds the
 * links of another chain after it. Only EpisodeHelpers.chain uses it.
 */
public class ChainBuilder {
    public final List<ChainBuilder> links = new ArrayList<>();

    public ChainBuilder start() {
        ChainBuilder chain = new ChainBuilder();
        chain.links.add(this);
        return chain;
    }

    public ChainBuilder append(ChainBuilder next) {
        if (next.links.isEmpty()) {
            links.add(next);
        } else {
            links.addAll(next.links);
        }
        return this;
    }
}
