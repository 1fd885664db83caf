package app.config;

import com.google.gson.annotations.SerializedName;

/** Answer of the ads route: the link of the app's own ad and where a click on it leads. */
public class ErrorResult {

    private String link;
    @SerializedName("click_through_url")
    private String clickThroughUrl;

    public String getLink() {
        return link;
    }

    public String getClickThroughUrl() {
        return clickThroughUrl;
    }
}
