package app.prefs;

/** The download manager's settings as the settings screens read them. */
public interface SettingsRepository {
    String getNotifySound();
}
