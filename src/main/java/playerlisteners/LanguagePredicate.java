package playerlisteners;

import java.util.function.Predicate;

import data.subtitles.ServerEntry;

/** Matches the server subtitles of an anime episode whose language is the preferred one, whatever its case. */
public class LanguagePredicate implements Predicate<ServerEntry> {
    public final String language;

    public LanguagePredicate(String language) {
        this.language = language;
    }

    @Override
    public boolean test(ServerEntry subtitle) {
        return subtitle.getLang() != null && subtitle.getLang().equalsIgnoreCase(language);
    }
}
