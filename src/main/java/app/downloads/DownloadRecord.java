/*
 * Holds a count of downloaded bytes as a public mutable long.
 */
package app.downloads;

import java.util.UUID;

public class DownloadRecord {
    public DownloadRecord(UUID downloadId, int state) {

    }

    public long bytesDownloaded;

}
