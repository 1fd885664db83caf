/*
 * Provides one shared instance, held in a static field, for registering as the ad library's
 * ad-click callback.
 */
package app.vallevo.listeners;

import com.appnext.core.callbacks.OnAdClicked;
import com.fenlanex.ui.vallevo.ValleVoActivity;

public final class AdClickedListener implements OnAdClicked {
	
	public static final AdClickedListener instance = new AdClickedListener();

	@Override
	public final void adClicked() {
		int requestCode = ValleVoActivity.REQUEST_CODE;
	}
}
