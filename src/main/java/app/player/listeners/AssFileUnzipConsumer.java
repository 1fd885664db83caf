package app.player.listeners;

import android.os.Environment;

import com.google.android.exoplayer2.util.Log;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

import java.io.File;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Extracts one archive entry into the activity's external files directory. It always uses the
 * fixed name "1.ass".
 */
public final class AssFileUnzipConsumer
implements Consumer {
    public final EasyPlexMainPlayer.PlayerSubtitleTask callback;
    public final File targetDir;

    public AssFileUnzipConsumer(EasyPlexMainPlayer.PlayerSubtitleTask playerSubtitleTask, File file) {
        this.callback = playerSubtitleTask;
        this.targetDir = file;
    }

    @Override
    public final void accept(Object object) {
        EasyPlexMainPlayer.PlayerSubtitleTask playerSubtitleTask = this.callback;
        File file = this.targetDir;
        ql.b_2 header = (ql.f_2) object;
        Objects.requireNonNull(playerSubtitleTask);
        try {
            new il.a_2(file, null).e(header.j, String.valueOf(playerSubtitleTask.activity.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())), "1.ass");
        }
        catch (ml.a_2 zipException) {
            zipException.printStackTrace();
        }
        Log.i("TAG", "file unzip completed");
    }
}
