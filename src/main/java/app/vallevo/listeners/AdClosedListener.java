/*
 * Carries an activity, a history entry and a media item, so that when the ad library reports an ad
 * closed, that activity handles the pair.
 */
package app.vallevo.listeners;

import com.appnext.core.callbacks.OnAdClosed;
import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.vallevo.ValleVoActivity;

public final class AdClosedListener implements OnAdClosed {

	public final ValleVoActivity activity;
	public final History history;
	public final Media media;

	public AdClosedListener(ValleVoActivity activity, History history, Media media) {
		this.activity = activity;
		this.history = history;
		this.media = media;
	}

	@Override
	public final void onAdClosed() {
		// The fields are final and set once, so each close passes the same history and media.
		this.activity.handleAdClosed(this.history, this.media);
	}
}
