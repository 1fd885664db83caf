/*
 * Holds a stream's title and URL together with a referrer string. All three fields are public and
 * can be reassigned.
 */
package app.net;

public class StreamSource {

    public String title;
    public String url;
    public String referrer;

    public StreamSource(final String title, final String url, final String referrer) {
        this.title = title;
        this.url = url;
        this.referrer = referrer;
    }

}
