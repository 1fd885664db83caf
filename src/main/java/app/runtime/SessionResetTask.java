/*
 * Clears the session's updateInProgress flag first, so the following update(false) call runs with
 * it already false.
 */
package app.runtime;

public class SessionResetTask implements Runnable {

    public final Session session;

    public SessionResetTask(Session session) {
        this.session = session;
    }

    @Override
    public void run() {
        session.updateInProgress.set(false);
        session.update(false);
    }
}
