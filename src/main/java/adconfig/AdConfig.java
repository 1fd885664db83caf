/*
 * Caches one PlaybackState per class, building it on first request through its no-argument
 * constructor and returning that same object afterwards, so a state such as WebAdState keeps its
 * fields across transitions.
 */
package adconfig;

import java.util.HashMap;
import java.util.Map;

import playerevents.PlaybackState;

/** Hands out the ad controller's states, one instance of each kind. */
public class AdConfig {
    private final Map<Class<?>, PlaybackState> states = new HashMap<>();

    public <T extends PlaybackState> T get(Class<T> type) {
        PlaybackState state = states.get(type);
        if (state == null) {
            try {
                // A state class without an accessible no-argument constructor fails here, rethrown
                // as IllegalArgumentException carrying the class name.
                state = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(type.getName(), e);
            }
            states.put(type, state);
        }
        return type.cast(state);
    }
}
