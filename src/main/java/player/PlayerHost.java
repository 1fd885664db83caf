package player;

/** The player host's defaults; the Appnext video-end callback reads its state. */
public final class PlayerHost {
    private PlayerHost() {
    }

    public static final class Defaults {
        public static final int state = 0;
    }
}
