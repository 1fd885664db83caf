package reporting;

/** Where a failure reported through ErrorConsumer happened: the object that owns the failed work. */
public class ErrorSource {
    public final Object this$0;

    public ErrorSource(Object owner) {
        this.this$0 = owner;
    }
}
