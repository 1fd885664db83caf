/*
 * Lists the MediaItem2 entries for one Media, showing each by label with a download button routed
 * through ClickRouter. The holder offers two download paths, and both read the adapter's public
 * fields. showDownloadOptions opens a bottom dialog that either hands the URL to an installed
 * external downloader through OptionClickListener or shows an install link. addDownload fills
 * AddInitParams from the launching intent, the media and stored preferences, shows
 * AddDownloadDialog, builds a Download record, then runs a background action. context and media
 * must be set before either path runs.
 */
package ui.download;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.ClickHandler;
import app.clicks.EventCallback;
import settings.ActivityContext;
import repository.HistoryRepository;
import app.databinding.ItemDownloadBinding;
import app.downloader.DownloaderProvider;
import com.fenlanex.ui.downloadmanager.ui.adddownload.AddDownloadDialog;
import app.extractor.DialogBuilder;
import app.fragment.DialogDismissListener;
import app.model.MediaItem2;
import app.prefs.DownloadLocation;
import app.ui.click.ClickRouter;
import app.ui.listeners.ArithmeticUtils;
import app.ui.listeners.MiscUtils;
import app.util.PlayerUtils;

import com.fenlanex.R;
import com.fenlanex.data.local.entity.Download;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.genres.Genre;
import com.fenlanex.ui.downloadmanager.ui.adddownload.AddInitParams;

import java.util.List;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Completable;

public class DownloadAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Replaced with a fresh record on every addDownload call.
     */
    public Download download;
    public DialogBuilder qualityPicker;
    public List<MediaItem2> items;
    public Media media;
    public HistoryRepository repository;
    /**
     * Written by the genre loop in addDownload. It keeps its earlier value when the media lists no
     * genres.
     */
    public String genre;
    /**
     * Holds the dialog found by its tag or newly created. Looking it up by tag first keeps a
     * second copy from being shown while one is attached.
     */
    public AddDownloadDialog addDownloadDialog;
    public ActivityContext casts;
    /**
     * Collects the subscriptions started by addDownload's background action.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public int getItemCount() {
        // A null items list counts as empty, so no rows are shown until it is set.
        return items != null?items.size():0;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final ItemDownloadBinding binding = (ItemDownloadBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_download, parent, false);
        return new DownloadViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DownloadViewHolder viewHolder = (DownloadViewHolder) holder;
        // This local shadows the items field and holds only this row's entry.
        MediaItem2  items = this.items.get(position);
        viewHolder.binding.name.setText(items.getLabel());
        // ClickRouter receives both the holder and this row's entry, so its handler can reach the
        // holder's download methods and the chosen item.
        viewHolder.binding.download.setOnClickListener(new ClickRouter(viewHolder,items, 10));
    }


    public class DownloadViewHolder extends RecyclerView.ViewHolder {
        /**
         * All three names point to the same enclosing adapter instance.
         */
        public final DownloadAdapter outer = DownloadAdapter.this, this$0 = DownloadAdapter.this, adapter = DownloadAdapter.this;
        public final ItemDownloadBinding binding;
        /**
         * The adapter does not override getItemViewType, so 0 matches its single view type.
         */
        public static final int VIEW_TYPE = 0;
        public DownloadViewHolder(ItemDownloadBinding binding ) {
            super(binding.getRoot());
            this.binding = binding;

        }

        /**
         * Lets the static helper and the listener classes reach the adapter's context, media and
         * casts through a holder.
         */
        DownloadAdapter outerAdapter() {
            return DownloadAdapter.this;
        }

        /**
         * Static, so callers pass the holder explicitly. The dialog is built on the adapter's
         * context, which must be able to host a window. item is not read here; only url is passed
         * on.
         */
        public static void showDownloadOptions(DownloadViewHolder viewHolder, MediaItem2 item, String url) {
            WindowManager.LayoutParams lp;

            Dialog idmDialog = new Dialog(viewHolder.outerAdapter().context);
            lp = androidx.appcompat.widget.c_2.b(0, MiscUtils
                    .createDialogWindow(idmDialog, 1, R.layout.dialog_download_options, false));
            android.support.v4.media.a_2.e(idmDialog, lp);
            // The dialog is anchored to the bottom and stretched to fill the window in both
            // directions.
            lp.gravity = Gravity.BOTTOM;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            LinearLayout bt_idm = idmDialog
                    .findViewById(R.id.with1DM);
            // Either edition of the download manager enables the direct option; otherwise an install link is shown.
            boolean idm = PlayerUtils.isPackageInstalled("idm.internet.download.manager.plus", viewHolder.outerAdapter().context.getPackageManager())
                    | PlayerUtils.isPackageInstalled("idm.internet.download.manager", viewHolder.outerAdapter().context.getPackageManager());
            LinearLayout bt_link = idmDialog.findViewById(R.id.linktoinstall);

            LinearLayout bt_text = idmDialog.findViewById(R.id.installtext);
            // Exactly one option becomes visible. Either the direct button hands url to
            // OptionClickListener mode 0, or the install link and its text are shown.
            if (idm) {
                bt_idm.setVisibility(View.VISIBLE);
                bt_idm.setOnClickListener(new OptionClickListener(viewHolder, url, idmDialog, 0));
            }else {
                bt_link.setVisibility(View.VISIBLE);
                bt_text.setVisibility(View.VISIBLE);
                bt_link.setOnClickListener(new ClickHandler(viewHolder,idmDialog, 10));
            }
            idmDialog.show();
            // Attributes are applied after show, so the sizing set above overrides whatever the
            // window uses when first displayed.
            idmDialog.getWindow().setAttributes((WindowManager.LayoutParams) lp);

            // DialogDismissListener receives this dialog so the close button can dismiss it. The
            // second show and setAttributes pair reapplies the same params to the already showing
            // dialog.
            idmDialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(idmDialog, 3));
            idmDialog.show();
            idmDialog.getWindow().setAttributes(
                    (WindowManager.LayoutParams) lp);

        }
        /**
         * Runs on the holder but writes the adapter's genre, addDownloadDialog, download and
         * disposables. context must be a FragmentActivity, or the casts below throw
         * ClassCastException.
         */
        public final void addDownload(MediaItem2 item, String url) {
            // media.getGenres() must not be null. Only the last name survives the loop, e.g.
            // genres [Drama, Action] leave genre as Action.
            for (Genre genres : media.getGenres()) {
                genre = genres.getName();
            }
            FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
            addDownloadDialog = (AddDownloadDialog) fragmentManager.findFragmentByTag("add_download_dialog");
            // When a dialog with this tag already exists, no new one is built or shown. The
            // Download record below is still rebuilt and the background action still runs.
            if (addDownloadDialog == null) {
                AddInitParams initParams = null;

                {
                    Intent intent = ((FragmentActivity) context).getIntent();
                    if (intent != null) {
                        // Parameters from the activity's intent come first. Every field below is
                        // filled only while still null, so values from the intent are never
                        // overwritten.
                        initParams = intent.getParcelableExtra("init_params");
                    }
                    if (initParams == null) {
                        initParams = new AddInitParams();
                    }
                }

                {

                    // destinations and sharedPref supply the fallbacks for the directory and the
                    // option flags below.
                    DownloadLocation destinations = DownloaderProvider.getDownloadLocation(context);
                    SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);

                    if (initParams.url == null) {
                        initParams.url = url;
                    }

                    // An item user agent or referer that is null or empty is skipped, leaving the
                    // parameter null.
                    if (item.getUserAgent() != null && !item.getUserAgent().isEmpty()) {
                        if (initParams.userAgent == null) {
                            initParams.userAgent = item.getUserAgent();
                        }
                    }

                    if (item.getReferer() != null && !item.getReferer().isEmpty()) {
                        if (initParams.referer == null) {
                            initParams.referer = item.getReferer();
                        }
                    }

                    if (initParams.mediaType == null) {
                        // The string "0" is the same value written to download.mediaType further
                        // down.
                        initParams.mediaType = "0";
                    }

                    if (initParams.mediaId == null) {
                        initParams.mediaId = media.getId();
                    }

                    if (initParams.fileName == null) {
                        // Only ASCII letters, digits, underscore and hyphen are kept, e.g. "Top
                        // Gun: Maverick" becomes "TopGunMaverick". A title made only of other
                        // characters yields an empty file name.
                        initParams.fileName = media.getTitle().replaceAll("[^a-zA-Z0-9_-]", "");
                    }

                    if (initParams.title == null) {
                        initParams.title = media.getTitle();
                    }

                    if (initParams.posterPath == null) {
                        initParams.posterPath = media.getPosterPath();
                    }


                    if (initParams.dirPath == null) {
                        // The saved location string is parsed as a Uri, so getSaveDownloadsIn must
                        // not return null here.
                        initParams.dirPath = Uri.parse(destinations.getSaveDownloadsIn());
                    }

                    // The three boolean flags fall back to stored preferences, with defaults of
                    // retry true, replaceFile false and unmeteredConnectionsOnly false.
                    if (initParams.retry == null) {
                        initParams.retry =
                                MiscUtils.getBooleanPreference(
                                        context,
                                        R.string.add_download_retry_flag,
                                        sharedPref,
                                        true);
                    }

                    if (initParams.replaceFile == null) {
                        initParams.replaceFile =
                                MiscUtils.getBooleanPreference(
                                        context,
                                        R.string.add_download_replace_file_flag,
                                        sharedPref,
                                        false);
                    }

                    if (initParams.unmeteredConnectionsOnly == null) {
                        initParams.unmeteredConnectionsOnly =
                                MiscUtils.getBooleanPreference(
                                        context,
                                        R.string.add_download_unmetered_only_flag,
                                        sharedPref,
                                        false);
                    }

                    if (initParams.numPieces == null) {
                        // The piece count defaults to 1 when the preference was never stored.
                        initParams.numPieces =
                                sharedPref.getInt(
                                        context.getString(R.string.add_download_num_pieces), 1);
                    }


                    // The dialog is created only after every field is filled, so it receives the
                    // complete parameters.
                    addDownloadDialog = AddDownloadDialog.newInstance(initParams);
                }
                addDownloadDialog.show(fragmentManager, "add_download_dialog");
            }
            // The first two arguments are both the media id, and the last is an empty string. The
            // fields after this line copy the remaining media metadata plus the item's server.
            download = new Download(media.getId(), media.getId(), media.getPosterPath(), media.getTitle(), "");
            download.mediaType = "0";
            download.setBackdropPath(media.getBackdropPath());
            download.setOverview(media.getOverview());
            download.setReleaseDate(media.getReleaseDate());
            download.rating = media.getRating();
            download.setServer(item.getServer());
            // genre holds the last name from the loop above, or a value from an earlier call when
            // this media lists none.
            download.genreName = genre;
            download.setRuntime(media.getRuntime());
            // An EventCallback bound to this holder is wrapped in a Completable. It is handed over
            // with Schedulers.io() and the shared disposables, so the action can run off the main
            // thread and be tracked.
            ArithmeticUtils.writeOutput(Completable.fromAction(new EventCallback(this, 7)), Schedulers.io(), disposables);
        }
    }
}
