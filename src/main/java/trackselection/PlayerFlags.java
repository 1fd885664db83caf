package trackselection;

/** Switches of the built-in player. */
public final class PlayerFlags {
    /** Keeps the description web view's page when the player is released. Off unless set. */
    public static boolean enabled;

    private PlayerFlags() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
