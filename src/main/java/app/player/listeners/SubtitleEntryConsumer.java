package app.player.listeners;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.function.Consumer;

import app.ads.callbacks.ItemListAdapter;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

/**
 * Unzips an entry of a downloaded VTT subtitle archive into the player's subtitle folder as
 * "1.vtt", where the follow-up task (DelayedRunnable kind 3) picks it up.
 */
public final class SubtitleEntryConsumer implements Consumer<FileHeader> {
    public final ItemListAdapter.ItemViewHolder holder;
    public final File archive;
    public final int kind;

    public SubtitleEntryConsumer(ItemListAdapter.ItemViewHolder holder, File archive, int kind) {
        this.holder = holder;
        this.archive = archive;
        this.kind = kind;
    }

    @Override
    public void accept(FileHeader header) {
        try {
            new ZipFile(archive).extractFile(header.getFileName(), String.valueOf(holder.this$0.context
                    .getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())), "1.vtt");
        } catch (ZipException e) {
            Log.w("Subtitles", "unzipping " + header.getFileName() + " failed", e);
        }
    }
}
