package contracts;

import javax.inject.Inject;

/** Listens to the player's controller for the event router. */
public class ControllerListener {
    @Inject
    public ControllerListener() {
    }
}
