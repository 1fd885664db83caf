/*
 * A static table of user-agent strings, each wrapped in a UserAgent holder; callers index agents
 * directly.
 */
package app.useragent;

/** User agents offered for downloads; the first one is the fallback. */
public final class UserAgents {
    public static final UserAgent[] agents = {
            new UserAgent("Mozilla/5.0 (Linux; Android 12) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/110.0 Mobile Safari/537.36"),
            new UserAgent("Mozilla/5.0 (X11; Linux x86_64; rv:109.0) Gecko/20100101 Firefox/115.0"),
    };

    private UserAgents() {
    }

    /**
     * Holds one header value, fixed at construction.
     */
    public static final class UserAgent {
        public final String value;

        public UserAgent(String value) {
            this.value = value;
        }
    }
}
