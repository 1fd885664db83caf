package app.tasks;

import io.reactivex.functions.Action;
import repository.HistoryRepository;

/** Clears the watch history kept on the device (run on a background thread). */
public final class RepositoryAction implements Action {
    public final int kind;
    public final HistoryRepository repository;

    public RepositoryAction(HistoryRepository repository, int kind) {
        this.kind = kind;
        this.repository = repository;
    }

    @Override
    public void run() {
        repository.clearHistory();
    }
}
