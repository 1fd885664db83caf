package app.ui.listeners;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.browse.GenreSpinnerListener;
import app.browse.SeasonFragment;
import app.browse.SeasonsCastFragment;
import app.browse.SeasonsDetailsFragment;
import app.databinding.EpisodesListBinding;
import app.favorites.StreamingFragment;
import app.favorites.StreamingHomeAdapter;
import app.network.Resource;
import androidx.paging.PagedList;
import app.ui.click.ActionClickListener;
import app.ui.click.ClickRouter;
import app.util.PlayerUtils;
import utils.SpacingItemDecoration;
import person.CastMember;

import com.fenlanex.ui.casts.CastDetailsActivity;
import com.fenlanex.ui.login.PasswordForget;
import com.fenlanex.ui.player.activities.EasyPlexPlayerActivity;
import com.fenlanex.ui.player.activities.EpisodesCallback;
import com.stripe.android.paymentsheet.PaymentSheetActivity;
import com.stripe.android.paymentsheet.ui.BaseSheetActivity;
import com.stripe.android.view.PaymentMethodsActivity;

import java.util.List;
import java.util.Objects;
import androidx.lifecycle.Observer;

/**
 * One observer serves several screens, and type picks how the emitted value is cast and applied to
 * target. target and obj must match the types the chosen case casts to, or the first emission
 * throws ClassCastException.
 */
public final class LiveDataObserver implements Observer {
    public final int type;

    public final Object target;

    public LiveDataObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            // target is an EpisodeSpinnerListener. The pages go to the adapter that its enclosing
            // fragment built for the current season selection.
            case 0:
                ((EpisodesFragment.EpisodeSpinnerListener) this.target).getFragment().episodesAdapter.submitItems((PagedList) obj);
                return;

            case 1:
                CastDetailsActivity castDetailsActivity = (CastDetailsActivity) this.target;
                CastMember castMember = (CastMember) obj;
                // Buttons are wired before loaded is set and the content shown, so the content
                // becomes visible only with listeners bound to this cast member.
                castDetailsActivity.binding.infoButton.setOnClickListener(new ClickRouter(castDetailsActivity, castMember, 0));
                castDetailsActivity.binding.actionButton.setOnClickListener(new ActionClickListener(castDetailsActivity, castMember, 0));
                castDetailsActivity.binding.detailsButton.setOnClickListener(new ActionClickListener2(castDetailsActivity, castMember, 2));
                castDetailsActivity.loaded = true;
                // 8 and 0 are View.GONE and View.VISIBLE: hide the progress bar, then reveal the
                // content.
                castDetailsActivity.binding.progressBar.setVisibility(8);
                castDetailsActivity.binding.contentLayout.setVisibility(0);
                return;

            case 2:
                ((SeasonFragment) this.target).fragment.adapter.submitList((PagedList) obj);
                return;

            case 3:
                GenreSpinnerListener genreSpinnerListener = (GenreSpinnerListener) this.target;
                PagedList pagedItems = (PagedList) obj;
                Objects.requireNonNull(genreSpinnerListener);
                // A null page list is ignored. A non-null one gets a three-column grid, spacing
                // and a cache of 12 rows, and its items are submitted before the adapter is
                // attached.
                if (pagedItems != null) {
                    genreSpinnerListener.fragment.binding.recyclerView.setLayoutManager(new GridLayoutManager(genreSpinnerListener.fragment.getActivity(), 3));
                    SeasonsDetailsFragment seasonsDetailsFragment = genreSpinnerListener.fragment;
                    SpacingItemDecoration.removeFrom(seasonsDetailsFragment.binding.recyclerView);
                    seasonsDetailsFragment.binding.recyclerView.addItemDecoration(new SpacingItemDecoration(3, PlayerUtils.getSpacing(seasonsDetailsFragment.requireActivity(), 0), true));
                    genreSpinnerListener.fragment.binding.recyclerView.setItemViewCacheSize(12);
                    genreSpinnerListener.fragment.adapter.submitList(pagedItems);
                    SeasonsDetailsFragment detailsFragment = genreSpinnerListener.fragment;
                    detailsFragment.binding.recyclerView.setAdapter(detailsFragment.adapter);
                    return;
                }
                return;

            case 4:
                ((SeasonsCastFragment) this.target).fragment.adapter.submitList((PagedList) obj);
                return;

            case 5:
                PasswordForget passwordForget = (PasswordForget) this.target;
                Resource resource = (Resource) obj;
                int requestCode = PasswordForget.REQUEST_CODE;
                Objects.requireNonNull(passwordForget);
                // Any status other than SUCCESS counts as failure, so the toast shows and the
                // email form returns. A null resource throws here.
                if (resource.status == Resource.Status.SUCCESS) {
                    passwordForget.emailForget.setVisibility(8);
                    passwordForget.tokenEnter.setVisibility(0);
                    passwordForget.loader.setVisibility(8);
                    return;
                }
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(passwordForget, "Nenhum Email encontrado", 0).show();
                passwordForget.loader.setVisibility(8);
                passwordForget.emailForget.setVisibility(0);
                return;

            case 6:
                StreamingFragment streamingFragment = (StreamingFragment) this.target;
                List list = (List) obj;
                // The list replaces the adapter's items wholesale, and notifyDataSetChanged
                // redraws every row. setEmptyView then shows emptyView while the list is empty.
                streamingFragment.binding.listView.setAdapter(streamingFragment.gridAdapter);
                StreamingHomeAdapter streamingHomeAdapter = streamingFragment.gridAdapter;
                FragmentActivity requireActivity = streamingFragment.requireActivity();
                streamingHomeAdapter.streams = list;
                streamingHomeAdapter.context = requireActivity;
                streamingHomeAdapter.notifyDataSetChanged();
                EpisodesListBinding episodesListBinding = streamingFragment.binding;
                episodesListBinding.listView.setEmptyView(episodesListBinding.emptyView);
                return;

            case 7:
                EpisodesCallback episodesCallback = (EpisodesCallback) this.target;
                PagedList playerItems = (PagedList) obj;
                Objects.requireNonNull(episodesCallback);
                // A null page list is ignored. Orientation 0 with no reversal gives a horizontal
                // row with one-column spacing, and the adapter is attached before its items are
                // submitted.
                if (playerItems != null) {
                    episodesCallback.source.player.controller.activity.binding.recyclerView.setLayoutManager(new LinearLayoutManager(episodesCallback.source.player.controller.activity, 0, false));
                    EasyPlexPlayerActivity easyPlexPlayerActivity = episodesCallback.source.player.controller.activity;
                    SpacingItemDecoration.removeFrom(easyPlexPlayerActivity.binding.recyclerView);
                    easyPlexPlayerActivity.binding.recyclerView.addItemDecoration(new SpacingItemDecoration(1, PlayerUtils.getSpacing(easyPlexPlayerActivity, 0), true));
                    episodesCallback.source.player.controller.activity.binding.recyclerView.setAdapter(episodesCallback.source.player.controller.activity.trackSelectorHolder);
                    episodesCallback.source.player.controller.activity.trackSelectorHolder.submitItems(playerItems);
                    return;
                }
                return;

            case 8:
                // Types 8 and up, including any unknown type that falls to the default, require
                // obj to be a Boolean.
                PaymentSheetActivity.E((PaymentSheetActivity) this.target, (Boolean) obj);
                return;

            case 9:
                BaseSheetActivity.t((BaseSheetActivity) this.target, (Boolean) obj);
                return;

            default:
                PaymentMethodsActivity.q((PaymentMethodsActivity) this.target, (Boolean) obj);
                return;
        }
    }
}
