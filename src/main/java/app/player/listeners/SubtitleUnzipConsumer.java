/*
 * Extracts one entry of a zipped subtitle archive, given as a zip4j FileHeader, into the player's
 * external files directory under the fixed name 1.vtt. Each call reopens the archive from the
 * stored file. On a ZipException it prints the trace, deletes any 1.vtt in that directory and
 * returns without logging success.
 */
package app.player.listeners;

import android.os.Environment;

import com.google.android.exoplayer2.util.Log;
import com.fenlanex.ui.player.activities.EasyPlexPlayerActivity.PlayerSubtitleTask;

import java.io.File;
import java.util.function.Consumer;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.exception.ZipException;

public final class SubtitleUnzipConsumer implements Consumer {
    public final PlayerSubtitleTask owner;
    public final File subtitleFile;

    public SubtitleUnzipConsumer(PlayerSubtitleTask owner, File subtitleFile) {
        this.owner = owner;
        this.subtitleFile = subtitleFile;
    }

    @Override
    public final void accept(Object entry) {
        PlayerSubtitleTask owner = this.owner;
        File subtitleFile = this.subtitleFile;
        FileHeader fileHeader = (FileHeader) entry;
        // Extract the archive entry into the app's external files dir as "1.vtt"
        try {
            // Passing null as the password means the archive is opened without one.
            new ZipFile(subtitleFile, null)
                    .extractFile(fileHeader.getFileName(),
                    String.valueOf(owner.player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())),
                    "1.vtt");
        } catch (ZipException exception) {
            // A failed extraction leaves no 1.vtt behind, so an earlier title's is not applied.
            exception.printStackTrace();
            // Uses the same directory expression as the extraction, so the delete targets exactly
            // the file that extraction would have written.
            new File(String.valueOf(owner.player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())), "1.vtt").delete();
            return;
        }
        // Reached only on success, because the catch block returns early.
        Log.i("TAG", "file unzip completed");
    }
}
