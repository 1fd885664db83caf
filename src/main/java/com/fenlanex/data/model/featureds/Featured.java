package com.fenlanex.data.model.featureds;

import com.google.gson.annotations.SerializedName;

/**
 * An item of the home featured row. Its id is the id of the movie, serie, anime or stream it
 * opens; the click handlers read it under several names.
 */
public class Featured {

    private int id;
    private String title;
    private String name;
    private String link;
    private int premium;
    private String type;
    @SerializedName("poster_path")
    private String posterPath;

    public int getId() {
        return id;
    }

    public int getFeaturedId() {
        return id;
    }

    public int getMediaId() {
        return id;
    }

    public int getMovieId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    public int getPremium() {
        return premium;
    }

    public String getType() {
        return type;
    }

    public String getPosterPath() {
        return posterPath;
    }
}
