package reporting;

/** Told a failure of work owned by source. */
public interface ErrorConsumer {
    void handleError(Object source, Throwable error);
}
