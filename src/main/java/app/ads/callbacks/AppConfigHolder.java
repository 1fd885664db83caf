package app.ads.callbacks;

/** The player screen as the in-player lists hold it. */
public interface AppConfigHolder {
}
