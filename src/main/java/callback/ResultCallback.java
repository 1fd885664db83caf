package callback;

import io.reactivex.functions.Predicate;

/** A test on each result of a list: the ones it accepts are kept. */
public interface ResultCallback<T> extends Predicate<T> {
}
