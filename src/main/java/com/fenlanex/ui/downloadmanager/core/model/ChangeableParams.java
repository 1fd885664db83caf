/*
 * Holds a download's directory URI so it can travel in a Parcel; the Parcel constructor and
 * writeToParcel handle the one field the same way.
 */
package com.fenlanex.ui.downloadmanager.core.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/** Parameters of a download that may change after it was added: its target directory. */
public class ChangeableParams implements Parcelable {
    public Uri dirPath;

    public ChangeableParams() {
    }

    protected ChangeableParams(Parcel source) {
        // Passing Uri's class loader lets the parcel rebuild the Uri; a null dirPath is written
        // and read back as null.
        dirPath = source.readParcelable(Uri.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(dirPath, flags);
    }

    public static final Parcelable.Creator<ChangeableParams> CREATOR = new Parcelable.Creator<ChangeableParams>() {
        @Override
        public ChangeableParams createFromParcel(Parcel source) {
            return new ChangeableParams(source);
        }

        @Override
        public ChangeableParams[] newArray(int size) {
            return new ChangeableParams[size];
        }
    };
}
