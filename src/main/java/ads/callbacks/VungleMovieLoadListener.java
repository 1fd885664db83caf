/*
 * Receives Vungle ad-load results for the details screen but ignores both success and error; the
 * activity passed in is not kept.
 */
package ads.callbacks;

import com.fenlanex.ui.moviedetails.MovieDetailsActivity;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public class VungleMovieLoadListener implements LoadAdCallback {

    public VungleMovieLoadListener(final MovieDetailsActivity activity) {

    }

    @Override
    public void onAdLoad(String placementId) {

    }

    @Override
    public void onError(String placementId, VungleException exception) {

    }
}
