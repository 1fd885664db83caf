package store;

/** The object app.di.MiscFactory provides under id 1; the code reads no member of it. */
public class SessionStore {
}
