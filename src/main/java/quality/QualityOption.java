package quality;

/**
 * One quality of a video, as the link extractor hands it back: a label to show and the playable
 * URL. Callers read the label under three field names (label, quality, name) and the URL under three
 * (url, link, value), so each of them holds its value.
 */
public class QualityOption {

    public String label;
    public String quality;
    public String name;
    public String url;
    public String link;
    public String value;

    public QualityOption(String label, String url) {
        this.label = label;
        this.quality = label;
        this.name = label;
        this.url = url;
        this.link = url;
        this.value = url;
    }
}
