/*
 * Holds one bookmark (URL, name, time added) and copies it to and from a Parcel. The parcel order
 * url, name, dateAdded must be the same in both directions.
 */
package com.fenlanex.ui.downloadmanager.core.model.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** A page saved from the download manager's browser. */
public class BrowserBookmark implements Parcelable {
    public String url;
    public String name;
    /**
     * The bookmarks query sorts on this value, largest first.
     */
    public long dateAdded;

    public BrowserBookmark(String url, String name, long dateAdded) {
        this.url = url;
        this.name = name;
        this.dateAdded = dateAdded;
    }

    protected BrowserBookmark(Parcel source) {
        // Java evaluates the arguments left to right, so the reads follow the url, name, dateAdded
        // order that writeToParcel writes.
        this(source.readString(), source.readString(), source.readLong());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(name);
        dest.writeLong(dateAdded);
    }

    public static final Parcelable.Creator<BrowserBookmark> CREATOR = new Parcelable.Creator<BrowserBookmark>() {
        @Override
        public BrowserBookmark createFromParcel(Parcel source) {
            return new BrowserBookmark(source);
        }

        @Override
        public BrowserBookmark[] newArray(int size) {
            return new BrowserBookmark[size];
        }
    };
}
