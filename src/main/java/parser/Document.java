package parser;

/**
 * A page's markup for the link helpers (MiscUtils.parseDocument). Nothing in the app reads its
 * parts, so parsing keeps the markup whole.
 */
public class Document {
    public final String html;

    public Document(String html) {
        this.html = html;
    }

    public Document parse() {
        return this;
    }
}
