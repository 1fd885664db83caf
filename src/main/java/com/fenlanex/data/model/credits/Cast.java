/*
 * Read-only Gson model. Every JSON key matches its field name except profile_path, and the int
 * fields id, gender and views read as 0 when their key is absent.
 */
package com.fenlanex.data.model.credits;

import com.google.gson.annotations.SerializedName;

/** A cast member: the answer of cast/detail and the items of the popular casters row. */
public class Cast {

    private int id;
    private String name;
    /**
     * This is the only field whose JSON key differs from its name.
     */
    @SerializedName("profile_path")
    private String profilePath;
    private String character;
    private String biography;
    private int gender;
    private int views;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProfilePath() {
        return profilePath;
    }

    public String getCharacter() {
        return character;
    }

    public String getBiography() {
        return biography;
    }

    public int getGender() {
        return gender;
    }

    public int getViews() {
        return views;
    }
}
