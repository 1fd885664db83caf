/*
 * Reacts to LiveData changes with one of eleven behaviors, chosen by the type fixed at
 * construction, casting target and the emitted value to the types that branch expects. Types 0 and
 * 2 to 4 pass a PagedList to an adapter, including the adapter that AnimeSpinnerListener creates
 * for type 0. Types 1, 5 and 7 build and show dialogs, with 5 and 7 branching on whether a
 * Resource reports SUCCESS. Type 6 refreshes a favourites list, and 8, 9 and the default case hand
 * the value to Stripe library methods.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.login.PasswordForget;
import com.fenlanex.ui.payment.PaymentDetails;
import com.stripe.android.paymentsheet.PaymentOptionsActivity;
import com.stripe.android.paymentsheet.ui.BaseSheetActivity;
import com.stripe.android.paymentsheet.ui.PrimaryButton;
import com.stripe.android.stripe3ds2.views.ChallengeFragment;

import app.browse.BrowseFragment;
import app.browse.SeasonFragment;
import app.browse.SeasonsCastFragment;
import app.clicks.MultiActionClickListener;
import app.clicks.NavigationClickListener;
import app.model.user.SeriesResult;
import app.databinding.EpisodesListBinding;
import app.favorites.MediaListAdapter;
import app.favorites.MoviesFavouritesFragment;
import app.fragment.AccountActionListener;
import app.fragment.LinkActionListener;
import app.fragment.AccountFragment;
import app.home.model.HomeData;
import app.network.Resource;
import androidx.paging.PagedList;
import app.util.DialogUtils;

import java.util.List;
import java.util.Objects;

/**
 * Observer whose reaction to a change is chosen by {@link #type}.
 */
public final class ViewObserver implements Observer {
    /**
     * Any value from 10 upward falls to the default case, which needs a ChallengeFragment target
     * and a String value.
     */
    public final int type;

    public final Object target;

    public ViewObserver(Object obj, int i) {
        type = i;
        target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0 -> {
                AnimeSpinnerListener listener = (AnimeSpinnerListener) target;
                PagedList page = (PagedList) obj;
                // Goes to the adapter currently in activity.analytics, which AnimeSpinnerListener
                // replaces on each selection before it observes again.
                listener.activity.analytics.submitPage(page);
            }
            case 1 -> {
                AccountFragment fragment = (AccountFragment) target;
                HomeData homeData = (HomeData) obj;
                int i = AccountFragment.REQUEST_CODE;
                Objects.requireNonNull(fragment);
                Dialog dialog = new Dialog(fragment.requireActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_plans_display);
                dialog.setCancelable(true);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The window's current attributes are copied, then changed, then set back after
                // show(), so the settings that are not changed are kept.
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.copyFrom(dialog.getWindow().getAttributes());
                // Bottom gravity with MATCH_PARENT in both directions makes the dialog cover the
                // whole window.
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                ImageView imageView = dialog.findViewById(R.id.planos);
                Glide.with(fragment).load("https://assets.images.example/t/p/w500/planos/planos.png").into(imageView);
                LinearLayout ln = dialog.findViewById(R.id.driscord);
                ln.setOnClickListener(new LinkActionListener(fragment, 1));
                LinearLayout ln2 = dialog.findViewById(R.id.whatsapp);
                ln2.setOnClickListener(new AccountActionListener(fragment, 4));
                // Its bt_close button only dismisses the dialog; the other two buttons hand the
                // fragment to the listeners, with codes 1 and 4.
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener2(dialog, 2));
                dialog.show();
                dialog.getWindow().setAttributes(params);
            }
            case 2 -> {
                SeasonFragment fragment = (SeasonFragment) target;
                PagedList page = (PagedList) obj;
                fragment.holder.liveData.submitPage(page);
            }
            case 3 -> {
                BrowseFragment fragment = (BrowseFragment) target;
                PagedList page = (PagedList) obj;
                fragment.holder.liveData.submitPage(page);
            }
            case 4 -> {
                SeasonsCastFragment fragment = (SeasonsCastFragment) target;
                PagedList page = (PagedList) obj;
                fragment.holder.liveData.submitPage(page);
            }
            case 5 -> {
                PasswordForget activity = (PasswordForget) target;
                Resource resource = (Resource) obj;
                int i = PasswordForget.REQUEST_CODE;
                Objects.requireNonNull(activity);
                // Any status other than SUCCESS counts as failure: the loader is hidden, the token
                // entry shown again and a failure dialog opened.
                if (resource.status == Resource.Status2.SUCCESS) {
                    Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_password_updated);
                    dialog.setCancelable(true);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                    params.copyFrom(dialog.getWindow().getAttributes());
                    params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    // WRAP_CONTENT sizing keeps the dialog only as large as its layout; bt_getcode
                    // and bt_close get their own listeners, both built with the activity.
                    dialog.findViewById(R.id.bt_getcode).setOnClickListener(new NavigationClickListener(activity, 1));
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new MultiActionClickListener(activity, 5));
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                } else {
                    activity.loader.setVisibility(View.GONE);
                    activity.tokenEnter.setVisibility(View.VISIBLE);
                    DialogUtils.showResetFailed(activity);
                }
            }
            case 6 -> {
                MoviesFavouritesFragment fragment = (MoviesFavouritesFragment) target;
                SeriesResult result = (SeriesResult) obj;
                MediaListAdapter adapter = fragment.adapter;
                List<Media> mediaList = result.getMediaList();
                FragmentActivity fragmentActivity = fragment.requireActivity();
                // The list and context are set directly on the adapter, so notifyDataSetChanged()
                // is needed for the rows to redraw.
                adapter.mediaList = mediaList;
                adapter.context = fragmentActivity;
                adapter.notifyDataSetChanged();
                fragment.binding.list.setAdapter(fragment.adapter);
                EpisodesListBinding binding = fragment.binding;
                // The empty view is shown in place of the list when the adapter has no items.
                binding.list.setEmptyView(binding.emptyView);
            }
            case 7 -> {
                PaymentDetails activity = (PaymentDetails) target;
                Resource resource = (Resource) obj;
                int i = PaymentDetails.REQUEST_CODE;
                Objects.requireNonNull(activity);
                if (resource.status == Resource.Status2.SUCCESS) {
                    Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_success_payment);
                    // Not cancelable, so back or an outside tap cannot close it;
                    // btn_start_watching is its only control.
                    dialog.setCancelable(false);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                    params.copyFrom(dialog.getWindow().getAttributes());
                    params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    dialog.findViewById(R.id.btn_start_watching).setOnClickListener(new NavigationClickListener(activity, 2));
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                } else {
                    // Any status other than SUCCESS shows the failure dialog.
                    DialogUtils.showPaymentFailed(activity);
                }
            }
            case 8 -> {
                // Passes the primary button and the emitted Boolean straight to the library
                // method.
                PaymentOptionsActivity.w((PrimaryButton) target, (Boolean) obj);
            }
            case 9 -> {
                BaseSheetActivity.p((BaseSheetActivity) target, (Boolean) obj);
            }
            default -> {
                // Default branch: the value must be a String and the target a ChallengeFragment.
                ChallengeFragment.m((ChallengeFragment) target, (String) obj);
            }
        }
    }
}
