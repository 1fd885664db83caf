package adsources;

import javax.inject.Inject;

/** Drives the web view a web ad plays in, for the player's event router. */
public class WebViewController {
    @Inject
    public WebViewController() {
    }
}
