package ads.callbacks;

import com.appnext.core.callbacks.OnAdClicked;

/**
 * Appnext click callback. Kind 0 marks movie playback and any other value marks episodes. Both
 * branches do nothing.
 */
public final class AdClickedAction implements OnAdClicked {

    public final int kind; // 0=movie, else episode

    /**
     * Shared stateless instances, so callers can reuse one per kind.
     */
    public static final AdClickedAction movieInstance = new AdClickedAction(0);
    public static final AdClickedAction episodeInstance = new AdClickedAction(1);

    public AdClickedAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void adClicked() {
        switch (kind) {
            case 0:
                // Controle de cliques em anuncio Appnext - Reprodução: nada a fazer
                break;
            default:
                // Controle de cliques em anuncio Appnext: nada a fazer
                break;
        }
    }
}
