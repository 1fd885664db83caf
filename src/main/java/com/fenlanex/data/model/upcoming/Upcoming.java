/*
 * Carries one upcoming title (id, title, poster path, trailer link) from Gson-parsed JSON into
 * Android parcels. Gson fills the private fields by name, and the poster comes from the
 * "poster_path" key. writeToParcel and CREATOR copy the four fields in one fixed order, so the two
 * must be changed together.
 */
package com.fenlanex.data.model.upcoming;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A title announced as coming soon, with its trailer link. It travels to the upcoming screen in
 * the "movie" extra.
 */
public class Upcoming implements Parcelable {

    private int id;
    private String title;
    /**
     * Gson reads the JSON key poster_path into this field; the other fields are matched by their
     * own names.
     */
    @SerializedName("poster_path")
    private String poster;
    private String link;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPoster() {
        return poster;
    }

    public String getLink() {
        return link;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcels carry no field names, so this order (id, title, poster, link) must match the
        // reads in createFromParcel exactly.
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(poster);
        dest.writeString(link);
    }

    public static final Creator<Upcoming> CREATOR = new Creator<Upcoming>() {
        @Override
        public Upcoming createFromParcel(Parcel in) {
            // Uses the implicit no-argument constructor and sets the private fields directly,
            // which the nested class is allowed to do.
            Upcoming upcoming = new Upcoming();
            upcoming.id = in.readInt();
            upcoming.title = in.readString();
            upcoming.poster = in.readString();
            upcoming.link = in.readString();
            return upcoming;
        }

        @Override
        public Upcoming[] newArray(int size) {
            return new Upcoming[size];
        }
    };
}
