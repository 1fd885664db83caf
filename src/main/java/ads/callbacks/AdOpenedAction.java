package ads.callbacks;

import com.appnext.core.callbacks.OnAdOpened;

/**
 * Appnext open callback. Kind 0 is movie and any other value is episode. Both branches do nothing.
 */
public final class AdOpenedAction implements OnAdOpened {

    /**
     * Shared instances, one per kind.
     */
    public static final AdOpenedAction movieInstance = new AdOpenedAction(0);
    public static final AdOpenedAction episodeInstance = new AdOpenedAction(1);
    public final int kind; // 0 = movie, else = episode

    public AdOpenedAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void adOpened() {
        switch (kind) {
            case 0:
                // Controle de abertura do anuncio Appnext - Reprodução: nada a fazer
                break;
            default:
                // Controle de abertura do anuncio Appnext: nada a fazer
                break;
        }
    }
}
