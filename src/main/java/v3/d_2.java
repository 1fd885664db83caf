package v3;

import downloads.DownloadsFilter;

import io.reactivex.functions.Predicate;

/**
 * One of the app's merged lambda classes under a shrunk package name. Kind 4 keeps the downloads
 * that pass the downloads screen's filter.
 */
public final class d_2 implements Predicate<Object> {
    public final int kind;
    public final Object target;

    public d_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean test(Object item) {
        return ((DownloadsFilter) target).test(item);
    }
}
