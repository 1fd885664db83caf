package app.download;

import com.fenlanex.ui.downloadmanager.core.model.data.entity.InfoAndPieces;

import callback.ResultCallback;

/** Result callback for download info and its pieces. */
public interface DownloadInfoCallback extends ResultCallback<InfoAndPieces> {}
