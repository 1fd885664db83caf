package app.state;

import java.io.Serializable;

/** A source of a {@link ConfigNode}'s settings: its parent or its override. */
public class ConfigSource implements Serializable {
    public String key;
    public String label;
    public int order;
    /** 0 means unlimited. */
    public int limit;

    public int getOrder() {
        return order;
    }

    public String getKey() {
        return key;
    }
}
