/*
 * Runs update(false) on its session, but does nothing when SessionUtil.isEmpty reports the session
 * key empty.
 */
package app.runtime;

public class SessionUpdateTask implements Runnable {

    public final Session session;

    public SessionUpdateTask(Session session) {
        this.session = session;
    }

    @Override
    public void run() {
        if (SessionUtil.isEmpty(session.key)) return;
        session.update(false);
    }
}
