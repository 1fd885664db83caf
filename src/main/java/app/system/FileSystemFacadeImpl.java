package app.system;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

/** File system helpers of the download manager: default folder and chosen directory URIs. */
public class FileSystemFacadeImpl {
    public final Context appContext;
    public final FsResolver fsResolver;

    public FileSystemFacadeImpl(Context context) {
        this.appContext = context.getApplicationContext();
        this.fsResolver = new FsResolver();
    }

    public String getDefaultDownloadPath() {
        File dir = appContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(appContext.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** Picks the module that handles a directory URI. */
    public final class FsResolver {
        public FsModule resolve(Uri uri) {
            return new FsModule();
        }
    }

    public final class FsModule {
        /** Keeps read and write access to a directory chosen with the system picker. */
        public void takePermissions(Uri uri) {
            if ("content".equals(uri.getScheme())) {
                appContext.getContentResolver().takePersistableUriPermission(uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }

        public String getDirName(Uri uri) {
            String path = uri.getPath();
            if ("file".equals(uri.getScheme()) || path == null) {
                return path;
            }
            // A tree URI ends with "volume:dir/sub"; the part after the colon is the folder
            int colon = path.lastIndexOf(':');
            return colon >= 0 ? path.substring(colon + 1) : path;
        }
    }
}
