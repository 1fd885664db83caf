package adsources;

import javax.inject.Inject;

/** Builds the media sources of ads for the player's event router. No ad service is reached in this build. */
public class AdSourceFactory {
    @Inject
    public AdSourceFactory() {
    }
}
