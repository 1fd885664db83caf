package app.storage;

/** A folder offered for saving a download; custom ones come from settings, not the defaults. */
public class DownloadFolder {
    public final String path;
    public boolean custom;

    public DownloadFolder(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return path;
    }
}
