package person;

import com.google.gson.annotations.SerializedName;

/**
 * The social profiles of a cast member (movie-database external ids): the handles appended to
 * the Facebook, Instagram and Twitter URLs. The getters grouped under one field are the names
 * callers read it by.
 */
public class CastMember {

    @SerializedName("facebook_id")
    private String facebookId;
    @SerializedName("instagram_id")
    private String instagramId;
    @SerializedName("twitter_id")
    private String twitterId;

    public String getFacebookId() {
        return facebookId;
    }

    public String getFacebookLink() {
        return facebookId;
    }

    public String getInstagram() {
        return instagramId;
    }

    public String getInstagramUsername() {
        return instagramId;
    }

    public String getTwitter() {
        return twitterId;
    }
}
