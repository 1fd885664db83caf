package app.system;

import android.content.Context;

/** Entry points to the system services the download manager uses. */
public final class SystemFacades {
    private static FileSystemFacadeImpl fileSystemFacade;

    private SystemFacades() {
    }

    public static synchronized FileSystemFacadeImpl getFileSystemFacade(Context context) {
        if (fileSystemFacade == null) {
            fileSystemFacade = new FileSystemFacadeImpl(context);
        }
        return fileSystemFacade;
    }

    public static SystemFacade getSystemFacade(Context context) {
        return new SystemFacade();
    }

    public static final class SystemFacade {
        /** The platform's default HTTP user agent, or null when it has none. */
        public String getUserAgent() {
            return System.getProperty("http.agent");
        }
    }
}
