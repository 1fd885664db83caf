package v3;

import io.reactivex.functions.Predicate;

/** Keeps the items a chooser may list: every item that is there. */
public final class CallbackDispatcher implements Predicate<Object> {
    public final int kind;
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean test(Object item) {
        return item != null;
    }
}
