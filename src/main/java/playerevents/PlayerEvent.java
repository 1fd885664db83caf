package playerevents;

/** The events that move the player's ad controller from one state to the next. */
public enum PlayerEvent {
    INITIALIZE,
    NEXT_AD,
    VPAID_MANIFEST,
    VPAID_FINISH,
    AD_FINISH
}
