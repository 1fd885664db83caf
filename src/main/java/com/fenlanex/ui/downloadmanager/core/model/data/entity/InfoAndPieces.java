package com.fenlanex.ui.downloadmanager.core.model.data.entity;

/** A download together with its transfer state, as the lists and filters see it. */
public class InfoAndPieces {
    public DownloadInfo info;

    public InfoAndPieces(DownloadInfo info) {
        this.info = info;
    }
}
