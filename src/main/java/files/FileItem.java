package files;

import java.io.File;

/** A row of the file manager: ".." for the parent, a folder (type 0) or a file (type 1). */
public class FileItem {
    public static final int TYPE_DIR = 0;
    public static final int TYPE_FILE = 1;

    public final String name;
    public final int type;

    public FileItem(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public FileItem(File file) {
        this(file.getName(), file.isDirectory() ? TYPE_DIR : TYPE_FILE);
    }
}
