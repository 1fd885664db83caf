/*
 * Tests whether a server entry's language equals a stored value, for use as a Predicate over
 * ServerEntry objects.
 */
package app.player.listeners;

import java.util.function.Predicate;

import data.subtitles.ServerEntry;

public final class StringMatchPredicate
implements Predicate {
    public final String value;

    public StringMatchPredicate(String string) {
        this.value = string;
    }

    @Override
    public final boolean test(Object object) {
        String string = this.value;
        // The comparison is case-sensitive, and an object of any other type throws
        // ClassCastException.
        return ((ServerEntry)object).getLang().equals(string);
    }
}
