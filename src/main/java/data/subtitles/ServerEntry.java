/*
 * Gson model for one subtitle server entry that is read through getters. Its toString returns only
 * the language, so any widget or log that renders an entry as text shows its lang value.
 */
package data.subtitles;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServerEntry {

    @SerializedName("server")
    @Expose
    private String server;

    @SerializedName("lang")
    @Expose
    private String lang;

    @SerializedName("link")
    @Expose
    private String link;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("type")
    @Expose
    private String type;

    /**
     * zip is a primitive int, so a response that lacks this key leaves it at 0 rather than null.
     */
    @SerializedName("zip")
    @Expose
    private int zip;

    public String getLang() {
        return lang;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public int getZip() {
        return zip;
    }

    @Override
    public String toString() {
        return lang;
    }
}
