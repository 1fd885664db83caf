package engine;

/** Told of the engine's state: the task list changed, all work is done, or a lookup failed. */
public interface TaskListener {
    void onTasksChanged();

    void onIdle();

    void onError();
}
