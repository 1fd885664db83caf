/*
 * One small adapter stands in for several callback interfaces at once. It holds an owner and a
 * value and, for each interface method, forwards both to the matching owner-side code. Which owner
 * and value types are valid depends on which callback the instance is registered as. The method
 * that does real work is the download-complete handler, which turns a finished subtitle archive
 * into loaded subtitles by format.
 */
package app.clicks;

import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import app.ads.callbacks.ItemListAdapter;
import app.player.listeners.SubtitleEntryConsumer;
import app.player.listeners.SubtitleEntryHandler;
import app.player.listeners.VttSubtitleParser;

import com.google.android.exoplayer2.util.Log;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.my.target.a6_2;
import com.my.target.b5_2;
import com.my.target.d6_2;
import com.my.target.l0_2;
import com.my.target.t5_2;
import com.fenlanex.R;
import com.stripe.android.view.PaymentMethodsAdapter;

import app.util.DownloadHelper2;

import net.lingala.zip4j.model.FileHeader;

import net.lingala.zip4j.exception.ZipException;

import net.lingala.zip4j.ZipFile;

import java.io.File;

public final class CallbackAdapter implements a6_2.d_2, d6_2.a_2, OnSuccessListener, DownloadHelper2.DownloadCallback, AccessibilityViewCommand {
    /**
     * The owner is the object the callback acts on and the value is the extra argument it needs;
     * both are cast only when a callback fires, so registering with the wrong types fails late.
     */
    public final Object owner, value;

    public CallbackAdapter(Object owner, Object value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void a() {
        b5_2.a((b5_2)owner, (String)value);
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        // The accessibility action is passed straight to the payment methods adapter together with
        // the bound view holder, and its boolean result is returned unchanged as the outcome of
        // the action.
        return PaymentMethodsAdapter.f((PaymentMethodsAdapter)owner,
                (PaymentMethodsAdapter.ViewHolder.PaymentMethodViewHolder)value, view, arguments);
    }

    /**
     * Called once the subtitle archive has been downloaded. The owner is the list item's view
     * holder and the value is the subtitle format string. A ZipException from reading the archive
     * propagates to the download helper.
     */
    @Override
    public final void onDownloadComplete(File file) throws ZipException {
        ItemListAdapter.ItemViewHolder itemViewHolder = (ItemListAdapter.ItemViewHolder) owner;
        String str = (String) value;
        Log.i("TAG", "file download completed");
        // The header lookup uses the full path of subs.zip under the app's external files
        // directory as the entry name, so this branch runs only when the archive holds an entry
        // with that exact name.
        ZipFile zipExtractor = new ZipFile("subs.zip");
        FileHeader subtitleEntry = zipExtractor.getFileHeader(itemViewHolder.this$0.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip");
        // When that entry exists, it is extracted into the external files directory and no
        // format-specific parsing follows.
        if (subtitleEntry != null) {
            zipExtractor.extractFile(subtitleEntry, String.valueOf(itemViewHolder.this$0.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())));
        } else if (str != null && !str.isEmpty() && str.equals("vtt")) {
            new ZipFile(itemViewHolder.this$0.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip").getFileHeaders().forEach(new SubtitleEntryConsumer(itemViewHolder, file, 2));
        } else if (str != null && !str.isEmpty() && str.equals("ass")) {
            new ZipFile(itemViewHolder.this$0.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip").getFileHeaders().forEach(new SubtitleEntryHandler(itemViewHolder, file, 2));
        } else if (str != null && !str.isEmpty() && str.equals("srt")) {
            new ZipFile(itemViewHolder.this$0.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip").getFileHeaders().forEach(new VttSubtitleParser(itemViewHolder, file, 1));
        } else {
            Toast.makeText(itemViewHolder.this$0.context, R.string.cannot_load_subs, 0).show();
        }
    }

    @Override
    public final void d() {
        l0_2.b((l0_2)owner, (t5_2)value);
    }

    @Override
    public final void onSuccess(Object obj) {
        // The result of the successful task is cast to AppSetIdInfo, so this adapter must only be
        // attached to tasks that produce that type.
        com.my.tracker.obfuscated.b_2.a((com.my.tracker.obfuscated.b_2)owner, (com.my.tracker.obfuscated.l0_2)value, (AppSetIdInfo)obj);
    }
}
