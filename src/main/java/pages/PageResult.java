package pages;

/** Answer of the settings and installs routes: the remote settings the settings manager keeps. */
public class PageResult extends com.fenlanex.data.model.settings.Settings {
}
