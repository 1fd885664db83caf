package ads.callbacks;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

/**
 * Appnext load callback. Kind 0 is movie and any other value is episode. Both branches do nothing.
 */
public final class AdLoadedAction implements OnAdLoaded {

    public final int kind; // 0 = movie, else = episode

    /**
     * Shared instances, one per kind.
     */
    public static final AdLoadedAction movieInstance = new AdLoadedAction(0);
    public static final AdLoadedAction episodeInstance = new AdLoadedAction(1);

    public AdLoadedAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void adLoaded(String placementId, AppnextAdCreativeType adType) {
        switch (kind) {
            case 0:
                // Controle de carregamento do anuncio Appnext - Reprodução: nada a fazer
                break;
            default:
                // Controle de carregamento do anuncio Appnext: nada a fazer
                break;
        }
    }
}
