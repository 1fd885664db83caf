package downloads;

import java.util.UUID;

/** The outcome of one run of a download task. */
public final class DownloadItem {
    public enum State { FINISHED, PAUSED, STOPPED, CANCELLED }

    public final UUID downloadId;
    public final State state;

    public DownloadItem(UUID downloadId, State state) {
        this.downloadId = downloadId;
        this.state = state;
    }
}
