package quality;

/**
 * One quality of a video, as the link extractor hands it back: a label to show and the playable
 * URL. Callers read the URL under three field names (url, link, value), so all three hold it.
 */
public class QualityOption {

    public String label;
    public String url;
    public String link;
    public String value;

    public QualityOption(String label, String url) {
        this.label = label;
        this.url = url;
        this.link = url;
        this.value = url;
    }
}
