/*
 * Provides one shared instance, held in a static field, for registering as the ad library's
 * ad-error callback.
 */
package app.vallevo.listeners;

import com.appnext.core.callbacks.OnAdError;
import com.fenlanex.ui.vallevo.ValleVoActivity;

public final class AdErrorListener implements OnAdError {
	
	public static final AdErrorListener instance = new AdErrorListener();

	@Override
	public final void adError(String errorMessage) {
		int requestCode = ValleVoActivity.REQUEST_CODE;
	}
}
