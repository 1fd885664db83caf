package app.ads2;

import javax.inject.Inject;

import adconfig.AdConfig;

/**
 * The player's ad controller: the content plays in InitialAdState and the ad states hand back to
 * it. The player gets it as its playerManager.
 */
public class ContentAdController extends TimedEventController {
    @Inject
    public ContentAdController(AdConfig adConfig) {
        super(adConfig);
    }
}
