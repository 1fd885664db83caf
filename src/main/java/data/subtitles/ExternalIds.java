/*
 * Gson model that maps a JSON object's id, imdb_id and social account id keys onto private fields,
 * with the id key landing in mediaId rather than a field named id.
 */
package data.subtitles;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExternalIds {

    @SerializedName("id")
    @Expose
    private Integer mediaId;

    @SerializedName("imdb_id")
    @Expose
    private String imdbId;

    @SerializedName("facebook_id")
    @Expose
    private String facebookId;

    @SerializedName("instagram_id")
    @Expose
    private String instagramId;

    @SerializedName("twitter_id")
    @Expose
    private String twitterId;

}
