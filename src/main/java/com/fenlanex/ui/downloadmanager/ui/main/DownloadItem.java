package com.fenlanex.ui.downloadmanager.ui.main;

import com.fenlanex.ui.downloadmanager.core.model.data.entity.InfoAndPieces;

/** A row of the downloads list. */
public class DownloadItem extends InfoAndPieces {
    public DownloadItem(InfoAndPieces infoAndPieces) {
        super(infoAndPieces.info);
    }
}
