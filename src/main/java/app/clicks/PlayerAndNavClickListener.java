/*
 * Dispatches clicks for player, navigation, account and cast-queue screens by an action number
 * fixed at construction, casting the stored target to the class each branch expects. Short actions
 * run inline in onClick, while sign-out and cast-queue handling live in private methods. Any
 * number outside 0 to 9 goes to ChallengeFragment.p along with the target and the view. A mismatch
 * between target type and action number throws ClassCastException only when the view is clicked.
 */
package app.clicks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.criteo.publisher.m0_2;
import com.facebook.login.LoginManager;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.my.target.f7_2;
import com.fenlanex.R;
import com.fenlanex.ui.login.LoginActivity;
import com.fenlanex.ui.moviedetails.MovieDetailsActivity;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.fenlanex.ui.player.cast.ExpandedControlsActivity;
import com.fenlanex.ui.profile.EditProfileActivity;
import com.fenlanex.ui.vallevo.EpisodeDetailsActivity;
import com.fenlanex.ui.settings.SettingsActivity;
import com.fenlanex.ui.splash.SplashActivity;
import com.stripe.android.stripe3ds2.views.ChallengeFragment;

import java.util.List;

import app.fragment.AccountFragment;
import app.fragment.MediaSubscriber;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;
import cast.CastQueueManager;
import cast.CastQueueAdapter;
import queueview.CastQueueItemFragment;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class PlayerAndNavClickListener implements View.OnClickListener {
    /**
     * Chooses the branch; the same listener instance always performs the same action.
     */
    public final int actionId;
    public final Object target;

    public PlayerAndNavClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0: f7_2.a((f7_2) target, view); break;
            case 1: accountSignOut(view); break;
            // Actions 2 and 3 delegate by calling performClick, which runs whatever listener is
            // attached to that other button.
            case 2: ((LoginActivity) target).mLoginButton.performClick(); break;
            case 3: ((MovieDetailsActivity) target).binding.actionButton.performClick(); break;
            case 4: ((EasyPlexMainPlayer) target).binding.closablePanel.setVisibility(View.GONE); break;
            case 5: castQueueItem(view); break;
            case 6: ((EditProfileActivity) target).finish(); break;
            case 7: ((EpisodeDetailsActivity) target).onBackPressed(); break;
            case 8: openDiscord(); break;
            // finishAffinity closes the splash activity together with the activities below it in
            // the task that share its affinity.
            case 9: ((SplashActivity) target).finishAffinity(); break;
            default: ChallengeFragment.p((ChallengeFragment) target, view); break;
        }
    }

    // case 1
    private void accountSignOut(View view) {
        AccountFragment account = (AccountFragment) target;

        // Google sign-out completes asynchronously; m0_2.i is its completion listener, tied to the
        // host activity.
        account.googleSignInClient.signOut().addOnCompleteListener(account.requireActivity(), m0_2.i);
        // The logout request runs on a new thread and delivers its result to MediaSubscriber on
        // the main thread; the local stores below are cleared without waiting for either call.
        account.repository.apiService.logout().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MediaSubscriber(account));

        //Destroy  Facebook Session + current access Token.
        LoginManager.getInstance().logOut();

        // Empties the auth, token, settings and profile stores before the splash screen is
        // started.
        account.authStore.clear();
        account.tokenStore.clear();
        account.settingsStore.clear();
        account.profileStore.clear();
        Intent intent = new Intent(account.requireActivity(), SplashActivity.class);
        account.startActivity(intent);
    }

    // case 5
    private void castQueueItem(View view) {
        CastQueueAdapter adapter = (CastQueueAdapter) target;
        // The item tag is only logged when a queue item is attached to the view; the id is read
        // from it for that log line.
        if (view.getTag(R.string.queue_tag_item) != null) {
            Timber.d(String.valueOf(((MediaQueueItem) view.getTag(R.string.queue_tag_item)).getItemId()), new Object[0]);
        }
        CastQueueAdapter.ItemListener itemListener = adapter.itemListener;
        // With no item listener the click does nothing; otherwise the listener's target is taken
        // as the queue fragment that holds the remote client and queue manager.
        if (itemListener != null) {
            CastQueueItemFragment fragment = (CastQueueItemFragment) ((MultiplexListener) itemListener).target;
            int resource = view.getId();
            // Branches on which child view was clicked: the row container, the play-pause button,
            // or one of the two upcoming-item buttons.
            if (resource == R.id.container) {
                Timber.Tree logger = Timber.asTree();
                logger.d("onItemViewClicked() container %s", view.getTag(R.string.queue_tag_item));
                RemoteMediaClient mediaClient = fragment.getRemoteMediaClient();
                if (mediaClient != null) {
                    MediaQueueItem mediaQueueItem = (MediaQueueItem) view.getTag(R.string.queue_tag_item);
                    CastQueueManager manager = fragment.queueManager;
                    // While the manager is detached, the whole local queue is loaded back onto the
                    // receiver, starting at the clicked item's index.
                    if (manager.detached) {
                        logger.d("Is detached: itemId = %s", mediaQueueItem.getItemId());
                        int startIndex = fragment.queueManager.indexOf(mediaQueueItem.getItemId());
                        List<MediaQueueItem> queueItems = fragment.queueManager.items;
                        MediaQueueItem[] items;
                        if (queueItems != null && !queueItems.isEmpty()) {
                            items = new MediaQueueItem[queueItems.size()];
                            for (int i = 0; i < queueItems.size(); i++) {
                                // copy each item without its id so the queue can be loaded again
                                items[i] = new MediaQueueItem.Builder(queueItems.get(i)).clearItemId().build();
                            }
                        } else {
                            // A missing or empty local list passes null items to queueLoad.
                            items = null;
                        }
                        // Loads with a repeat mode of 0 and no custom data.
                        mediaClient.queueLoad(items, startIndex, 0, null);
                    } else if (manager.getCurrentItemId() == mediaQueueItem.getItemId()) {
                        // Tapping the item that is already current opens expanded controls, but
                        // only while a cast session exists; tapping any other item jumps the
                        // receiver to it.
                        if (CastContext.getSharedInstance(fragment.getContext().getApplicationContext())
                                .getSessionManager().getCurrentCastSession() != null) {
                            fragment.startActivity(new Intent(fragment.getActivity(), ExpandedControlsActivity.class));
                        }
                    } else {
                        mediaClient.queueJumpToItem(mediaQueueItem.getItemId(), null);
                    }
                }
            } else if (resource == R.id.play_pause) {
                // The play-pause button toggles playback of the receiver as a whole, whichever row
                // it sits in.
                Timber.d("onItemViewClicked() play-pause %s", view.getTag(R.string.queue_tag_item));
                RemoteMediaClient mediaClient = fragment.getRemoteMediaClient();
                if (mediaClient != null) {
                    mediaClient.togglePlayback();
                }
            } else if (resource == R.id.play_upcoming) {
                CastQueueManager manager = fragment.queueManager;
                MediaQueueItem mediaQueueItem = (MediaQueueItem) view.getTag(R.string.queue_tag_item);
                // The upcoming-item buttons take the client from the queue manager rather than
                // from the fragment.
                RemoteMediaClient mediaClient = manager.getRemoteMediaClient();
                if (mediaClient != null) {
                    mediaClient.queueJumpToItem(mediaQueueItem.getItemId(), null);
                }
            } else if (resource == R.id.stop_upcoming) {
                CastQueueManager manager = fragment.queueManager;
                MediaQueueItem mediaQueueItem = (MediaQueueItem) view.getTag(R.string.queue_tag_item);
                RemoteMediaClient mediaClient = manager.getRemoteMediaClient();
                if (mediaClient != null) {
                    // removes the clicked item and every item after it from the queue
                    int firstIndex = manager.indexOf(mediaQueueItem.getItemId());
                    int queueCount = manager.getCount();
                    // For example, with 5 items and the tapped item at index 2, remainingItems is
                    // 3, and the ids at positions 2, 3 and 4 go out in one removal request.
                    int remainingItems = queueCount - firstIndex;
                    int[] remainingItemsIds = new int[remainingItems];
                    for (int i = 0; i < remainingItems; i++) {
                        remainingItemsIds[i] = manager.items.get(firstIndex + i).getItemId();
                    }
                    mediaClient.queueRemoveItems(remainingItemsIds, null);
                }
            }
        }
    }

    // case 8
    private void openDiscord() {
        SettingsActivity settingsActivity = (SettingsActivity) target;
        // Opens a fixed web address with ACTION_VIEW, so the system picks which app handles it.
        settingsActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://discord.gg/example")));
    }
}
