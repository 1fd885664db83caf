/*
 * Pairs a download's UUID with one of three states; both public fields are set by the constructor.
 */
package app.downloads;

import java.util.UUID;

public class DownloadItem2 {

    public UUID downloadId;
    public DownloadState state;

    public DownloadItem2(UUID downloadId, DownloadState state) {
        this.downloadId = downloadId;
        this.state = state;
    }

    public static enum DownloadState {
        FINISHED,
        PAUSED,
        STOPPED;
    }
}
