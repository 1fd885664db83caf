/*
 * Extracts one entry of a zip archive as an ASS subtitle file named "1.ass" in the activity's
 * external files directory, and serves as a java.util.function.Consumer over archive entries. Each
 * entry arrives as a FileHeader, and the archive itself is the file given to the constructor. If
 * extraction fails, the exception is printed and any "1.ass" at the destination is deleted, so no
 * file from a failed run remains under that name.
 */
package app.player.listeners;

import android.os.Environment;

import com.google.android.exoplayer2.util.Log;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

import java.io.File;
import java.util.Objects;
import java.util.function.Consumer;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.exception.ZipException;

public final class AssFileUnzipConsumer
implements Consumer {
    public final EasyPlexMainPlayer.PlayerSubtitleTask callback;
    /**
     * Despite the name, this is the zip archive itself: it is opened with ZipFile and a null
     * password.
     */
    public final File targetDir;

    public AssFileUnzipConsumer(EasyPlexMainPlayer.PlayerSubtitleTask playerSubtitleTask, File file) {
        this.callback = playerSubtitleTask;
        this.targetDir = file;
    }

    @Override
    public final void accept(Object object) {
        EasyPlexMainPlayer.PlayerSubtitleTask playerSubtitleTask = this.callback;
        File file = this.targetDir;
        FileHeader header = (FileHeader) object;
        Objects.requireNonNull(playerSubtitleTask);
        try {
            // The header's name locates the entry inside the archive, but the entry is written
            // under the fixed name "1.ass", so every extraction targets the same file.
            new ZipFile(file, null).extractFile(header.getFileName(), String.valueOf(playerSubtitleTask.activity.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())), "1.ass");
        }
        catch (ZipException zipException) {
            zipException.printStackTrace();
            // The delete uses the same directory expression as the extraction, so it removes
            // exactly the file the extraction would have written.
            new File(String.valueOf(playerSubtitleTask.activity.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())), "1.ass").delete();
            return;
        }
        Log.i("TAG", "file unzip completed");
    }
}
