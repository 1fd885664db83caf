/*
 * Handles a choice in a stream-quality list. With a connected cast session it sends the chosen
 * option's URL straight to the cast queue; otherwise it builds a bottom dialog of external
 * players. For each player the dialog shows either a launch row or an install row, depending on
 * whether its package is on the device. Launch rows get listeners carrying the owner, the item
 * list, the chosen index, the stream item and the dialog, so the selected option travels on to
 * whichever player is tapped.
 */
package app.vallevo.listeners;

import app.ui.listeners.DialogActionListener;
import app.ui.listeners.ItemActionClickListener2;
import app.ui.listeners.MiscUtils;
import app.ui.click.ObserverUtils;
import app.util.PlayerUtils;
import app.ads.DialogOptionClickListener3;
import app.clicks.ClickHandler;
import stream.StreamItem;
import quality.QualityOption;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.cast.framework.CastSession;
import com.fenlanex.R;

import java.util.ArrayList;

public final class CastDialogClickListener implements DialogInterface.OnClickListener {
	public final StreamSelectionCallback owner;
	public final StreamItem link;
	public final ArrayList items;
	public final int position;

	@Override
	public final void onClick(final DialogInterface dialogInterface, final int index) {
		StreamSelectionCallback callback = owner;
		StreamItem link = this.link;
		ArrayList items = this.items;
		int position = this.position;
		Context context = callback.outer.host.context;
		CastSession session = android.support.v4.media.c_2.a(context);
		// A connected session skips the dialog entirely; for example, tapping entry 2 casts the
		// URL of items.get(2).
		if (session != null && session.isConnected()) {
			String url = ((QualityOption) items.get(index)).url;
			callback.outer.showQueuePopup2(link, session, url);
		} else {
			Context context2 = callback.outer.host.context;
			Dialog dialog = new Dialog(context2);
			int layout = R.layout.dialog_bottom_stream;
			Window window = MiscUtils.createDialogWindow(dialog, 1, layout, false);
			WindowManager.LayoutParams p = androidx.appcompat.widget.c_2.b(0, window);
			android.support.v4.media.a_2.e(dialog, p);
			// Gravity 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the sheet fills the window
			// from its bottom edge.
			p.gravity = 80;
			p.width = -1;
			p.height = -1;
			LinearLayout vlcItem = (LinearLayout) dialog.findViewById(R.id.vlc);
			LinearLayout mxItem = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
			LinearLayout easyplexItem = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
			LinearLayout webItem = (LinearLayout) dialog.findViewById(R.id.webCast);
			LinearLayout localCastItem = (LinearLayout) dialog.findViewById(R.id.localcast);
			LinearLayout installVlc = (LinearLayout) dialog.findViewById(R.id.installVLC);
			LinearLayout installMx = (LinearLayout) dialog.findViewById(R.id.installMXPLAYER);
			LinearLayout installWebvcast = (LinearLayout) dialog.findViewById(R.id.installWebVCast);
			LinearLayout installLocalCast = (LinearLayout) dialog.findViewById(R.id.installLC);
			Context context3 = callback.outer.host.context;

			PackageManager manager = context3.getPackageManager();
			// Either MX Player package counts, so the MX row shows if the free build or the pro
			// build is present.
			boolean mxAd = PlayerUtils.isPackageInstalled("com.mxtech.videoplayer.ad", manager);

			Context pkgContext = callback.outer.host.context;

			PackageManager pkgManager = pkgContext.getPackageManager();
			boolean mxPro = PlayerUtils.isPackageInstalled("com.mxtech.videoplayer.pro", pkgManager);

			Context vlcContext = callback.outer.host.context;

			PackageManager vlcManager = vlcContext.getPackageManager();
			boolean vlcInstalled = PlayerUtils.isPackageInstalled("org.videolan.vlc", vlcManager);

			Context localcastContext = callback.outer.host.context;

			PackageManager localcastManager = localcastContext.getPackageManager();
			boolean localcastInstalled = PlayerUtils.isPackageInstalled("de.stefanpledl.localcast", localcastManager);

			Context castContext = callback.outer.host.context;

			PackageManager castManager = castContext.getPackageManager();
			boolean castInstalled = PlayerUtils.isPackageInstalled("com.instantbits.cast.webvideo", castManager);

			// An installed player gets a visible launch row; a missing one has its launch row
			// hidden and an install row shown in its place.
			if (vlcInstalled) {
				vlcItem.setVisibility(android.view.View.VISIBLE);
				vlcItem.setOnClickListener(new DialogActionListener(callback, items, index, link, dialog, 5));
			} else {
				installVlc.setVisibility(android.view.View.VISIBLE);
				vlcItem.setVisibility(android.view.View.GONE);
				installVlc.setOnClickListener(new ClickHandler(callback, dialog, 13));
			}
			if (mxAd | mxPro) {
				mxItem.setVisibility(android.view.View.VISIBLE);
				mxItem.setOnClickListener(new ItemActionClickListener2(callback, items, index, link, dialog, 5));
			} else {
				installMx.setVisibility(android.view.View.VISIBLE);
				mxItem.setVisibility(android.view.View.GONE);
				installMx.setOnClickListener(new InstallMxPlayerClickListener(callback, dialog, 1));
			}
			if (castInstalled) {
				webItem.setVisibility(android.view.View.VISIBLE);
				webItem.setOnClickListener(
						new com.paypal.pyplcheckout.utils.c_2(callback, items, index, link, dialog, 6));
			} else {
				installWebvcast.setVisibility(android.view.View.VISIBLE);
				webItem.setVisibility(android.view.View.GONE);
				installWebvcast.setOnClickListener(new InstallClickListener(callback, dialog, 1));
			}
			// For LocalCast, only the install row's visibility is changed when the package is
			// missing.
			if (localcastInstalled) {
				localCastItem.setVisibility(android.view.View.VISIBLE);
				localCastItem.setOnClickListener(new DialogOptionClickListener3(callback, items, index, link, dialog, 5));
			} else {
				installLocalCast.setVisibility(android.view.View.VISIBLE);
				installLocalCast.setOnClickListener(new WatchAdsClickListener(callback, dialog, 1));
			}

			// The easyplex row always gets a listener, whatever is installed, and only it also
			// receives the original list position.
			easyplexItem.setOnClickListener(new SourceClickListener(callback, link, position, items, index, dialog));
			dialog.show();
			Window window2 = dialog.getWindow();
			// The layout changes made to p earlier are applied to the window here, after the
			// dialog is shown.
			window2.setAttributes(p);
			android.view.View closeBtn = dialog.findViewById(R.id.bt_close);
			ObserverUtils.showDialogWithClick(dialog, 9, closeBtn, p);
		}
	}

	/**
	 * Stores what onClick needs: the callback whose host supplies the context, the stream item,
	 * the quality options and the original position.
	 */
	public CastDialogClickListener(StreamSelectionCallback owner, StreamItem link, ArrayList items, int position) {
		this.owner = owner;
		this.link = link;
		this.items = items;
		this.position = position;
	}
}
