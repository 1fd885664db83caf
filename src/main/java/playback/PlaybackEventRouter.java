package playback;

import javax.inject.Inject;

import adsources.AdSourceFactory;
import adsources.WebViewController;
import app.ads.callbacks.AppConfigHolder;
import contracts.ControllerListener;
import contracts.PlayerContract;
import core.AdEventListener;

/** Hands the ad controller's events to the player screen and to the ad views. */
public class PlaybackEventRouter implements AdEventListener {
    public AdSourceFactory adSourceFactory;
    public PlayerContract playerContract;
    public AppConfigHolder configHolder;
    public WebViewController webViewController;
    public ControllerListener controllerListener;

    @Inject
    public PlaybackEventRouter() {
    }
}
