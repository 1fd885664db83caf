package reporting;

import org.acra.ACRA;
import org.acra.ErrorReporter;
import org.acra.scheduler.SenderScheduler;

/**
 * The app's crash reporter: hands every call on to ACRA's current reporter, so a report made
 * before or after ACRA is set up in the application goes to the right one.
 */
public final class CrashReporter implements ErrorReporter {

    public static final CrashReporter reporter = new CrashReporter();

    private CrashReporter() {
    }

    @Override
    public String putCustomData(String key, String value) {
        return ACRA.getErrorReporter().putCustomData(key, value);
    }

    @Override
    public String removeCustomData(String key) {
        return ACRA.getErrorReporter().removeCustomData(key);
    }

    @Override
    public void clearCustomData() {
        ACRA.getErrorReporter().clearCustomData();
    }

    @Override
    public String getCustomData(String key) {
        return ACRA.getErrorReporter().getCustomData(key);
    }

    @Override
    public void handleSilentException(Throwable e) {
        ACRA.getErrorReporter().handleSilentException(e);
    }

    @Override
    public void setEnabled(boolean enabled) {
        ACRA.getErrorReporter().setEnabled(enabled);
    }

    @Override
    public void handleException(Throwable e, boolean endApplication) {
        ACRA.getErrorReporter().handleException(e, endApplication);
    }

    @Override
    public void handleException(Throwable e) {
        ACRA.getErrorReporter().handleException(e);
    }

    @Override
    public SenderScheduler getReportScheduler() {
        return ACRA.getErrorReporter().getReportScheduler();
    }
}
