package com.fenlanex.ui.downloadmanager.ui.filemanager;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How the file manager opens: {@link #FILE_CHOOSER_MODE} picks a file, {@link #DIR_CHOOSER_MODE}
 * a folder, {@link #SAVE_FILE_MODE} a folder and a file name.
 */
public class FileManagerConfig implements Parcelable {
    public static final int FILE_CHOOSER_MODE = 0;
    public static final int DIR_CHOOSER_MODE = 1;
    public static final int SAVE_FILE_MODE = 2;

    public String path;
    public String title;
    public int showMode;
    public String mimeType;
    public String fileName;

    public FileManagerConfig(String path, String title, int showMode) {
        this.path = path;
        this.title = title;
        this.showMode = showMode;
    }

    protected FileManagerConfig(Parcel in) {
        path = in.readString();
        title = in.readString();
        showMode = in.readInt();
        mimeType = in.readString();
        fileName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(path);
        out.writeString(title);
        out.writeInt(showMode);
        out.writeString(mimeType);
        out.writeString(fileName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FileManagerConfig> CREATOR = new Parcelable.Creator<FileManagerConfig>() {
        @Override
        public FileManagerConfig createFromParcel(Parcel in) {
            return new FileManagerConfig(in);
        }

        @Override
        public FileManagerConfig[] newArray(int size) {
            return new FileManagerConfig[size];
        }
    };
}
