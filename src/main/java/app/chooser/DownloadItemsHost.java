/*
 * Shows the download manager's entries in a RecyclerView built in code, with no layout file.
 * onCreateView must run first, because it sets viewModel and adapter, which onStart and showItems
 * read. Between onStart and onStop a subscription to the view model's item stream is held in
 * disposables. The adapter reports row taps and menu choices back through
 * DownloadListAdapter.ClickListener. A tap on a finished entry opens its file in another app, and
 * a tap on any other entry pauses or resumes it; the menu deletes an entry or shares its URL.
 */
package app.chooser;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlanex.R;
import com.fenlanex.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.fenlanex.ui.downloadmanager.ui.main.DownloadItem;

import java.util.Collections;
import java.util.List;

import app.clicks.MultiplexListener;
import app.patterns.PatternHolder;
import downloads.DownloadsViewModel;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/** The download manager's list of downloads. */
public class DownloadItemsHost extends Fragment implements DownloadListAdapter.ClickListener {
    /** The manifest's FileProvider, which hands downloaded files to other apps as content:// addresses. */
    public static final String FILE_PROVIDER = "com.fenlanex.fileprovider";
    public DownloadsViewModel viewModel;
    public DownloadListAdapter adapter;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ViewModelProvider(this) scopes the view model to this fragment, so asking again on a
        // later onCreateView returns the same instance for as long as the fragment lives.
        viewModel = new ViewModelProvider(this).get(DownloadsViewModel.class);
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new DownloadListAdapter(this);
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Results are moved to the main thread because they end up changing views; the
        // subscription is made again on every onStart.
        disposables.add(viewModel.observeItems()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MultiplexListener(this, 7)));
    }

    @Override
    public void onStop() {
        // clear() disposes the held subscriptions but leaves the container usable, so the next
        // onStart can add to it again.
        disposables.clear();
        super.onStop();
    }

    public void showItems(List<DownloadItem> items) {
        // The whole list is replaced each time, never merged with the rows already shown.
        adapter.setItems(items);
    }

    /** A finished download opens, any other one pauses or resumes. */
    @Override
    public void onItemClicked(DownloadItem item) {
        DownloadInfo info = item.info;
        // Every status other than STATUS_SUCCESS, including the error codes, goes to
        // pauseResumeDownload.
        if (info.statusCode != DownloadInfo.STATUS_SUCCESS) {
            viewModel.pauseResumeDownload(item);
            return;
        }
        try {
            Uri uri = "content".equals(info.dirPath.getScheme()) ? DocumentFile.fromTreeUri(requireContext(), info.dirPath).findFile(info.fileName).getUri()
                    : FileProvider.getUriForFile(requireContext(), FILE_PROVIDER, info.getFile());
            // The read grant lets the receiving app open the content URI without having storage
            // permission of its own.
            startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        } catch (RuntimeException e) {
            // The catch covers findFile returning null, a path the FileProvider does not serve
            // (IllegalArgumentException) and no app able to view the file
            // (ActivityNotFoundException); the path is shown instead.
            Toast.makeText(requireContext(), info.getFile().getAbsolutePath(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onItemMenuClicked(int menuId, DownloadItem item) {
        // Both delete entries take one path, and the consumer's flag is true only for
        // delete_with_file_menu.
        if (menuId == R.id.delete_menu || menuId == R.id.delete_with_file_menu) {
            // The consumer takes a list, so the single entry is wrapped in a one-element list.
            List<DownloadInfo> infos = Collections.singletonList(item.info);
            disposables.add(Single.just(infos).subscribe(new DownloadListConsumer(viewModel, menuId == R.id.delete_with_file_menu)));
        } else if (menuId == R.id.share_url_menu) {
            // Menu ids other than the two delete entries and share_url_menu are ignored.
            startActivity(Intent.createChooser(PatternHolder.makeShareUrlIntent(item.info.url), getString(R.string.share_via)));
        }
    }
}
