package app.ui.listeners;

import com.fenlanex.ui.animes.AnimeDetailsActivity;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

/**
 * Both callbacks do nothing, so load success and failure have no effect here.
 */
public class AnimeDetailsVungleAdListener implements LoadAdCallback {
    public AnimeDetailsVungleAdListener(AnimeDetailsActivity activity) {
    }

    @Override
    public void onAdLoad(String id) {
    }

    @Override
    public void onError(String id, VungleException exception) {
    }
}
