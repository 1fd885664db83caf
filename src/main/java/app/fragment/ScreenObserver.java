/*
 * LiveData observer that routes each emitted value to a screen chosen by the type given at
 * construction. Types 0 to 4 update app screens: the account media list, the season and browse
 * paged lists, the player's resume position and the streaming genre filter. Types 5 to 7, and any
 * other value, pass the target and value to static methods of payment sheet and challenge classes.
 * The target and the value are cast per type, so each observer must be registered on LiveData
 * carrying the matching value type.
 */
package app.fragment;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.browse.BrowseFragment;
import app.browse.SeasonFragment;
import player.CastMediaProvider;
import app.home.model.HomeData;
import app.streaming.GenreSpinnerListener;
import app.streaming.StreamingFragment;
import app.ui.listeners.MediaAdapter;
import app.util.PlayerUtils;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.genres.GenresByID;
import com.fenlanex.data.model.media.Resume;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.fenlanex.ui.player.activities.EasyPlexPlayerActivity;
import com.stripe.android.paymentsheet.PaymentSheetActivity;
import com.stripe.android.paymentsheet.ui.BaseSheetActivity;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;
import com.stripe.android.stripe3ds2.transaction.ChallengeRequestResult;
import com.stripe.android.stripe3ds2.views.ChallengeFragment;
import com.stripe.android.view.PaymentMethodsActivity;

import java.util.List;
import java.util.Objects;
import androidx.paging.PagedList;

public final class ScreenObserver implements Observer {
    /**
     * The receiving object; its class must match type, for example AccountFragment for 0 or
     * EasyPlexMainPlayer for 3.
     */
    public final Object target;
    public final int type;

    public ScreenObserver(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                AccountFragment accountFragment = (AccountFragment) target;
                HomeData homeData = (HomeData) obj;
                MediaAdapter mediaAdapter = accountFragment.adapter;
                List<Media> list = homeData.getAnime();
                FragmentActivity activity = accountFragment.requireActivity();
                // The adapter's list is replaced wholesale with the home anime list, and
                // notifyDataSetChanged redraws every row because no diff is computed.
                mediaAdapter.items = list;
                mediaAdapter.context = activity;
                mediaAdapter.notifyDataSetChanged();
                return;
            case 1:
                SeasonFragment seasonFragment = (SeasonFragment) target;
                seasonFragment.binding.adapter.submitList((PagedList) obj);
                return;
            case 2:
                BrowseFragment browseFragment = (BrowseFragment) target;
                browseFragment.binding.adapter.submitList((PagedList) obj);
                return;
            case 3:
                Resume resume = (Resume) obj;
                // The target must be an EasyPlexMainPlayer, because the resume branch below also
                // calls seekContent on that class.
                EasyPlexPlayerActivity playerActivity = (EasyPlexMainPlayer) target;
                int requestCode = EasyPlexMainPlayer.REQUEST_CODE;
                Objects.requireNonNull(playerActivity);
                // A null Resume leaves the player position untouched, while a Resume with a null
                // device id restarts playback at 0.
                if (resume != null) {
                    if (resume.getDeviceId() != null) {
                        // A saved position is used only when both the device id matches this
                        // device's (PlayerUtils.getDeviceId) and the account id matches. Any
                        // mismatch restarts playback at 0.
                        if (!resume.getDeviceId().equals(PlayerUtils.getDeviceId(playerActivity)) || !Objects.equals(PlayerUtils.getAccountId(playerActivity), resume.getAccountId())) {
                            playerActivity.player.seekTo(0L);
                            return;
                        } else if (resume.getPosition().intValue() < 0) {
                            playerActivity.player.seekTo(0L);
                            return;
                        } else {
                            ((EasyPlexMainPlayer) playerActivity).seekContent(resume.getPosition().intValue());
                            return;
                        }
                    }
                    playerActivity.player.seekTo(0L);
                    return;
                }
                return;
            case 4:
                StreamingFragment streamingFragment = (StreamingFragment) target;
                GenresByID genresByID = (GenresByID) obj;
                int initialState = StreamingFragment.INITIAL_STATE;
                Objects.requireNonNull(streamingFragment);
                // A non-empty genre list shows the filter button and fills the spinner, selecting
                // the first genre before the listener is attached; an empty list shows the empty
                // state and hides the recycler view instead.
                if (!genresByID.getGenres().isEmpty()) {
                    streamingFragment.binding.filterBtn.setVisibility(0);
                    streamingFragment.binding.genreSpinner.setItem(genresByID.getGenres());
                    streamingFragment.binding.genreSpinner.setSelection(0);
                    streamingFragment.binding.genreSpinner.setOnItemSelectedListener(new GenreSpinnerListener(streamingFragment));
                    return;
                }
                streamingFragment.binding.emptyState.setVisibility(0);
                streamingFragment.binding.recyclerView.setVisibility(8);
                return;
            case 5:
                // From here on the branches only cast the target and value and pass them on; any
                // type above 7 ends in the default branch.
                PaymentSheetActivity.G((PaymentSheetActivity) target, (BaseSheetViewModel.Event) obj);
                return;
            case 6:
                BaseSheetActivity.m((BaseSheetActivity) target, (Boolean) obj);
                return;
            case 7:
                ChallengeFragment.k((ChallengeFragment) target, (ChallengeRequestResult) obj);
                return;
            default:
                PaymentMethodsActivity.p((PaymentMethodsActivity) target, obj);
                return;
        }
    }
}
