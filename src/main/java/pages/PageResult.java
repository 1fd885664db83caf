package pages;

/** Answer of the settings and installs routes; the app reads none of its members from this type. */
public class PageResult {
}
