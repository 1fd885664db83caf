/*
 * Runs one of two unrelated tap actions, chosen by which constructor built the listener: the
 * download constructor sets branch 0 and the subtitle constructor sets branch 1, so the generic
 * Object fields mean different things per branch. Branch 0 sends a download link to an external
 * video app through an explicit ACTION_VIEW intent that carries the title, the poster and a
 * User-Agent header. Branch 1 applies a chosen subtitle inside the running EasyPlexMainPlayer. A
 * zipped subtitle is downloaded and finished by a delayed task. Otherwise playback restarts from a
 * MediaIntentBuilder repository rebuilt from the current CastMediaProvider state with the new
 * subtitle link.
 */
package app.chooser;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ObservableField;

import com.fenlanex.R;
import com.fenlanex.data.local.entity.Download;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

import app.ads.callbacks.ItemListAdapter;
import app.clicks.CallbackAdapter;
import app.media.MediaIntentBuilder;
import player.CastMediaProvider;
import app.tasks.DelayedRunnable;

import data.subtitles.ServerEntry;

import app.util.DownloadHelper2;
import app.util.PlayerUtils;

public final class ExternalPlayerClickListener implements View.OnClickListener {
    // Selects which captured action onClick runs
    public final int branch;
    /**
     * Holds a DownloadHandler for branch 0 and an ItemListAdapter.ItemViewHolder for branch 1; the
     * holder's this$0 supplies the context, the callback and the repository field written in
     * onClick.
     */
    public final Object owner;
    /**
     * Holds a Download for branch 0 and a ServerEntry for branch 1; the ServerEntry's getZip()
     * value decides how the subtitle is loaded.
     */
    public final Object item;
    public final String link;
    /**
     * Branch 0 stores the Context used to start activities here; branch 1 stores the subtitle
     * language String, which onClick casts back.
     */
    public final Object context;
    /**
     * Branch 0 stores the Dialog to hide here; branch 1 stores the subtitle URI String, which
     * later becomes a file path through PlayerUtils.getPath.
     */
    public final Object dialog;

    /**
     * Used for the download action; it fixes branch at 0 so that onClick casts owner to
     * DownloadHandler and context to Context.
     */
    public ExternalPlayerClickListener(DownloadHandler handler, String link, Download download, Context context, Dialog dialog) {
        this.branch = 0;
        this.owner = handler;
        this.link = link;
        this.item = download;
        this.context = context;
        this.dialog = dialog;
    }

    /**
     * Used for the subtitle action; it fixes branch at 1 and packs the two trailing Strings into
     * the context and dialog fields, which onClick casts back to String.
     */
    public ExternalPlayerClickListener(ItemListAdapter.ItemViewHolder holder, ServerEntry subtitles, String subtitleLink, String subtitleLang, String subtitleUri) {
        this.branch = 1;
        this.owner = holder;
        this.item = subtitles;
        this.link = subtitleLink;
        this.context = subtitleLang;
        this.dialog = subtitleUri;
    }

    @Override
    public final void onClick(View v) {
        switch (this.branch) {
            case 0: {
                DownloadHandler handler = (DownloadHandler) this.owner;
                String passedlink = this.link;
                Download media = (Download) this.item;
                Context context = (Context) this.context;
                Dialog dialog = (Dialog) this.dialog;

                Intent shareIntent = new Intent(Intent.ACTION_VIEW);
                shareIntent.setDataAndType(Uri.parse(passedlink), "video/*");
                // setPackage makes the intent explicit to one app; if that app is missing,
                // startActivity throws ActivityNotFoundException and the catch below takes over.
                shareIntent.setPackage("com.mxtech.videoplayer.ad");
                shareIntent.putExtra("title", media.getTitle());
                shareIntent.putExtra("poster", media.getPosterPath());
                Bundle b = new Bundle();
                // The User-Agent comes from the settings manager, reached through the handler at
                // tap time.
                b.putString("User-Agent", handler.holder.this$0.settingsManager.getSettings().getUserAgent());
                shareIntent.putExtra("android.media.intent.extra.HTTP_HEADERS", b);
                // The same Bundle goes under the platform HTTP-headers key and under a plain
                // headers key, so a receiver reading either key finds it.
                shareIntent.putExtra("headers", b);
                shareIntent.putExtra("secure_uri", true);
                try {
                    context.startActivity(shareIntent);
                    // The dialog is hidden only after a successful launch, so it stays open when
                    // the store page is shown instead.
                    dialog.hide();
                } catch (ActivityNotFoundException notInstalled) {
                    // Player not installed: open its store page
                    shareIntent = new Intent(Intent.ACTION_VIEW);
                    shareIntent.setData(Uri.parse("market://details?id=com.mxtech.videoplayer.ad"));
                    context.startActivity(shareIntent);
                }
                return;
            }
            // Any branch other than 0 lands here; of the two constructors, only the subtitle one
            // produces such a value (1).
            default: {
                ItemListAdapter.ItemViewHolder holder = (ItemListAdapter.ItemViewHolder) this.owner;
                ServerEntry subtitles = (ServerEntry) this.item;
                String subtitleLink = this.link;
                String subtitleLang = (String) this.context;
                String subtitleUri = (String) this.dialog;
                // A getZip() value of exactly 1 takes the archive path. The archive is written as
                // subs.zip under the external files directory, and a CallbackAdapter built from
                // the holder and the subtitle link receives the result. A toast then names the
                // subtitle and the progress indicator is hidden. A DelayedRunnable, built from the
                // holder, the link, the language and the value 3, is posted to the main looper to
                // run 4000 ms later.
                if (subtitles.getZip() == 1) {
                    // Zipped subtitle: download the archive, then continue after a short delay
                    DownloadHelper2 downloadHelper2 = new DownloadHelper2(holder.this$0.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip", new CallbackAdapter(holder, subtitleLink));
                    downloadHelper2.execute(new String[]{subtitles.getLink()});
                    Toast.makeText(holder.this$0.context, "The " + subtitles.getName() + holder.this$0.context.getString(R.string.ready_5sec), Toast.LENGTH_LONG).show();
                    ((EasyPlexMainPlayer) holder.this$0.callback).hideSubtitleProgress(true);
                    (new Handler(Looper.getMainLooper())).postDelayed(new DelayedRunnable(holder, subtitleLink, subtitleLang, 3), 4000L);
                } else if (((CastMediaProvider) ((EasyPlexMainPlayer) holder.this$0.context).getMediaProvider()).getMediaType().equals("0") && subtitleLink != null) {
                    // Reached when the provider's media type equals "0" and a subtitle link
                    // exists. Each value below is read from the provider again through the same
                    // cast chain, so it reflects the provider's state at tap time.
                    String mediaId = ((CastMediaProvider) ((EasyPlexMainPlayer) holder.this$0.context).getMediaProvider()).getMediaId();
                    String mediaType = ((CastMediaProvider) ((EasyPlexMainPlayer) holder.this$0.context).getMediaProvider()).getMediaType();
                    String mediaName = ((CastMediaProvider) ((EasyPlexMainPlayer) holder.this$0.context).getMediaProvider()).getMediaName();
                    String seasonId = String.valueOf(((CastMediaProvider) ((EasyPlexMainPlayer) holder.this$0.context).getMediaProvider()).getSeasonId());
                    String poster = ((CastMediaProvider) ((EasyPlexMainPlayer) holder.this$0.context).getMediaProvider()).getMediaPoster();
                    String premium = String.valueOf(((CastMediaProvider) ((EasyPlexMainPlayer) holder.this$0.context).getMediaProvider()).getMediaPremium());
                    // The repository is stored on the holder's parent and then handed to
                    // startSimplePlayback. On this path the episode arguments stay null and the
                    // language argument is the chosen subtitleLang. PlayerUtils.getPath turns the
                    // subtitle URI into the path argument.
                    holder.this$0.repository = MediaIntentBuilder.create(mediaId, subtitleLang, mediaName, mediaType, poster, premium, seasonId,
                            String.valueOf(PlayerUtils.getPath(holder.this$0.context, Uri.parse(subtitleUri))), null,
                            null, null, null, null, null, null, null,
                            ((CastMediaProvider) ((EasyPlexMainPlayer) holder.this$0.context).getMediaProvider()).getMediaGenre(),
                            ((CastMediaProvider) ((EasyPlexMainPlayer) holder.this$0.context).getMediaProvider()).mediaRating.get(), subtitleLink,
                            ((CastMediaProvider) ((EasyPlexMainPlayer) holder.this$0.context).getMediaProvider()).getHlsMode(),
                            ((CastMediaProvider) ((EasyPlexMainPlayer) holder.this$0.context).getMediaProvider()).getDrmMode(),
                            ((CastMediaProvider) ((EasyPlexMainPlayer) holder.this$0.context).getMediaProvider()).drmUuid.get(),
                            ((CastMediaProvider) ((EasyPlexMainPlayer) holder.this$0.context).getMediaProvider()).drmLicenseUrl.get(),
                            ((CastMediaProvider) ((EasyPlexMainPlayer) holder.this$0.context).getMediaProvider()).getEmbedMode(), null,
                            ((CastMediaProvider) ((EasyPlexMainPlayer) holder.this$0.context).getMediaProvider()).mediaDuration.get(),
                            ((CastMediaProvider) ((EasyPlexMainPlayer) holder.this$0.context).getMediaProvider()).getSupportedHosts(),
                            ((CastMediaProvider) ((EasyPlexMainPlayer) holder.this$0.context).getMediaProvider()).getExternalId(),
                            ((CastMediaProvider) ((EasyPlexMainPlayer) holder.this$0.context).getMediaProvider()).currentPosition.get());
                    ((EasyPlexMainPlayer) holder.this$0.context).startSimplePlayback(holder.this$0.repository);
                    ((EasyPlexMainPlayer) holder.this$0.callback).hideSubtitleProgress(true);
                    // Setting this ObservableField notifies its observers of the new language; it
                    // is set only after startSimplePlayback has been called.
                    ObservableField<String> subtitleField = ((CastMediaProvider) ((EasyPlexMainPlayer) holder.this$0.context).getMediaProvider()).selectedSubtitle;
                    subtitleField.set(subtitleLang);
                } else {
                    // Reached when the media type is not "0", or when it is "0" but subtitleLink
                    // is null. This variant fills the episode arguments from the provider and
                    // passes the provider's current subtitle as the language argument instead of
                    // subtitleLang.
                    String mediaId = ((CastMediaProvider) ((EasyPlexMainPlayer) holder.this$0.context).getMediaProvider()).getMediaId();
                    String currentSubtitle = ((CastMediaProvider) ((EasyPlexMainPlayer) holder.this$0.context).getMediaProvider()).getCurrentSubtitle();
                    String mediaType = ((CastMediaProvider) ((EasyPlexMainPlayer) holder.this$0.context).getMediaProvider()).getMediaType();
                    String mediaName = ((CastMediaProvider) ((EasyPlexMainPlayer) holder.this$0.context).getMediaProvider()).getMediaName();
                    String seasonId = String.valueOf(((CastMediaProvider) ((EasyPlexMainPlayer) holder.this$0.context).getMediaProvider()).getSeasonId());
                    String poster = ((CastMediaProvider) ((EasyPlexMainPlayer) holder.this$0.context).getMediaProvider()).getMediaPoster();
                    String premium = String.valueOf(((CastMediaProvider) ((EasyPlexMainPlayer) holder.this$0.context).getMediaProvider()).getMediaPremium());
                    // Integer.parseInt throws NumberFormatException if getEpisodeNumber does not
                    // return a decimal integer string, and it does so before the repository is
                    // replaced. getSeasonName and getEpisodeName are each passed twice, and
                    // getNextEpisode fills the slot that the other path leaves null.
                    holder.this$0.repository = MediaIntentBuilder.create(mediaId, currentSubtitle, mediaName, mediaType, poster, premium, seasonId, String.valueOf(PlayerUtils.getPath(holder.this$0.context, Uri.parse(subtitleUri))), Integer.parseInt(((CastMediaProvider) ((EasyPlexMainPlayer) holder.this$0.context).getMediaProvider()).getEpisodeNumber()), null, ((CastMediaProvider) ((EasyPlexMainPlayer) holder.this$0.context).getMediaProvider()).getEpisodeName(), ((CastMediaProvider) ((EasyPlexMainPlayer) holder.this$0.context).getMediaProvider()).getSeasonName(), ((CastMediaProvider) ((EasyPlexMainPlayer) holder.this$0.context).getMediaProvider()).getEpisodeId(), ((CastMediaProvider) ((EasyPlexMainPlayer) holder.this$0.context).getMediaProvider()).getSeasonName(), ((CastMediaProvider) ((EasyPlexMainPlayer) holder.this$0.context).getMediaProvider()).episodePosition.get(), ((CastMediaProvider) ((EasyPlexMainPlayer) holder.this$0.context).getMediaProvider()).getEpisodeName(), ((CastMediaProvider) ((EasyPlexMainPlayer) holder.this$0.context).getMediaProvider()).getMediaGenre(), ((CastMediaProvider) ((EasyPlexMainPlayer) holder.this$0.context).getMediaProvider()).mediaRating.get(), subtitleLink, ((CastMediaProvider) ((EasyPlexMainPlayer) holder.this$0.context).getMediaProvider()).getHlsMode(), ((CastMediaProvider) ((EasyPlexMainPlayer) holder.this$0.context).getMediaProvider()).getDrmMode(), ((CastMediaProvider) ((EasyPlexMainPlayer) holder.this$0.context).getMediaProvider()).drmUuid.get(), ((CastMediaProvider) ((EasyPlexMainPlayer) holder.this$0.context).getMediaProvider()).drmLicenseUrl.get(), ((CastMediaProvider) ((EasyPlexMainPlayer) holder.this$0.context).getMediaProvider()).getEmbedMode(), ((CastMediaProvider) ((EasyPlexMainPlayer) holder.this$0.context).getMediaProvider()).getNextEpisode(), ((CastMediaProvider) ((EasyPlexMainPlayer) holder.this$0.context).getMediaProvider()).mediaDuration.get(), ((CastMediaProvider) ((EasyPlexMainPlayer) holder.this$0.context).getMediaProvider()).getSupportedHosts(), ((CastMediaProvider) ((EasyPlexMainPlayer) holder.this$0.context).getMediaProvider()).getExternalId(), ((CastMediaProvider) ((EasyPlexMainPlayer) holder.this$0.context).getMediaProvider()).currentPosition.get());
                    ((EasyPlexMainPlayer) holder.this$0.context).startSimplePlayback(holder.this$0.repository);
                    ((EasyPlexMainPlayer) holder.this$0.callback).hideSubtitleProgress(true);
                    // selectedSubtitle still receives subtitleLang, so it can differ from the
                    // language argument given to create above.
                    ObservableField<String> subtitleField = ((CastMediaProvider) ((EasyPlexMainPlayer) holder.this$0.context).getMediaProvider()).selectedSubtitle;
                    subtitleField.set(subtitleLang);
                }
                return;
            }
        }
    }
}
