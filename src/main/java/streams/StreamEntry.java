package streams;

/** A user agent the add-download dialog offers. */
public class StreamEntry {
    public final String userAgent;

    public StreamEntry(String userAgent) {
        this.userAgent = userAgent;
    }
}
