/*
 * Carries the values that start an add-download dialog and writes them to, and reads them from, a
 * Parcel so they can travel in a Bundle.
 */
package com.fenlanex.ui.downloadmanager.ui.adddownload;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/** What the add-download dialog starts with; a null field takes the dialog's default. */
public class AddInitParams implements Parcelable {
    public String url;
    public String fileName;
    public String userAgent;
    public String referer;
    public String header;
    public String title;
    public String type;
    public String mediaType;
    public String mediaId;
    public String mediaName;
    public String mediaBackdrop;
    public String posterPath;
    public Uri dirPath;
    public Boolean retry;
    public Boolean replaceFile;
    public Boolean unmeteredConnectionsOnly;
    public Integer numPieces;

    public AddInitParams() {
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them, so adding or moving a field
     * means changing both methods the same way.
     */
    protected AddInitParams(Parcel in) {
        url = in.readString();
        fileName = in.readString();
        userAgent = in.readString();
        referer = in.readString();
        header = in.readString();
        title = in.readString();
        type = in.readString();
        mediaType = in.readString();
        mediaId = in.readString();
        mediaName = in.readString();
        mediaBackdrop = in.readString();
        posterPath = in.readString();
        // The Uri is read with its own class loader, matching the writeParcelable call that stored
        // it.
        dirPath = in.readParcelable(Uri.class.getClassLoader());
        // Boxed values go through readValue and writeValue, which keep null apart from false or
        // zero, so an unset option still takes the dialog's default.
        retry = (Boolean) in.readValue(null);
        replaceFile = (Boolean) in.readValue(null);
        unmeteredConnectionsOnly = (Boolean) in.readValue(null);
        numPieces = (Integer) in.readValue(null);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(url);
        out.writeString(fileName);
        out.writeString(userAgent);
        out.writeString(referer);
        out.writeString(header);
        out.writeString(title);
        out.writeString(type);
        out.writeString(mediaType);
        out.writeString(mediaId);
        out.writeString(mediaName);
        out.writeString(mediaBackdrop);
        out.writeString(posterPath);
        out.writeParcelable(dirPath, flags);
        out.writeValue(retry);
        out.writeValue(replaceFile);
        out.writeValue(unmeteredConnectionsOnly);
        out.writeValue(numPieces);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild the object from a Parcel, for example when
     * getParcelable reads the dialog's init_params argument.
     */
    public static final Parcelable.Creator<AddInitParams> CREATOR = new Parcelable.Creator<AddInitParams>() {
        @Override
        public AddInitParams createFromParcel(Parcel in) {
            return new AddInitParams(in);
        }

        @Override
        public AddInitParams[] newArray(int size) {
            return new AddInitParams[size];
        }
    };
}
