package contracts;

/** Listens to the player's controller for the event router. */
public class ControllerListener {
}
