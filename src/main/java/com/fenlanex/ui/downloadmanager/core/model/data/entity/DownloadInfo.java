package com.fenlanex.ui.downloadmanager.core.model.data.entity;

import android.net.Uri;

import java.util.UUID;

/**
 * One download as stored in the download manager's database. Status codes follow the HTTP-like
 * scheme of the engine: 190 pending, 192 running, 193 paused, 194 waiting to retry, 195 waiting
 * for network, 200 finished, 490 cancelled or checksum failed, other 4xx/5xx errors.
 */
public class DownloadInfo {
    public static final int STATUS_PENDING = 190;
    public static final int STATUS_RUNNING = 192;
    public static final int STATUS_PAUSED = 193;
    public static final int STATUS_WAITING_TO_RETRY = 194;
    public static final int STATUS_WAITING_FOR_NETWORK = 195;
    public static final int STATUS_SUCCESS = 200;
    public static final int STATUS_CANCELLED = 490;
    public static final int STATUS_HTTP_ERROR = 494;

    public UUID id = UUID.randomUUID();
    public Uri dirPath;
    public String url;
    public String fileName;
    public String userAgent;
    public String referer;
    public String checksum;
    public String statusMsg;
    public int statusCode = STATUS_PENDING;
    public int numPieces = 1;
    public boolean retry = true;
    public boolean unmeteredConnectionsOnly;
    public long totalBytes = -1;
    public long downloadedBytes;
    public long dateAdded = System.currentTimeMillis();

    /** The file the download writes; dirPath is a file:// URI. */
    public java.io.File getFile() {
        return new java.io.File(dirPath.getPath(), fileName);
    }

    public boolean isFinished() {
        return statusCode == STATUS_SUCCESS || statusCode >= 400;
    }
}
