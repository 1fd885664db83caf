/*
 * Observer attached by AccountFragment where kind picks the handler. Kind 0 applies a plan
 * configuration, 1 opens a bottom dialog showing plans, and any other value fills the pinned list.
 * Kind 0 stores either the paid or the free plan value under planKey; on the free path it also
 * rewrites the ad network settings held by activityContext. The dialog's two rows and close button
 * get listeners built from the same fragment, and the row with id whatsapp uses
 * ActionClickListener kind 0 to open a web address.
 */
package app.fragment;

import app.ui.listeners.DismissClickListener3;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;

import java.util.List;
import java.util.Objects;

import app.ads.MediaListAdapter2;
import app.clicks.ClickAction;
import app.util.PlayerUtils;
import app.model.config.AdConfig2;
import app.home.model.HomeData;

public final class PlansObserver implements Observer {
    public final int kind;
    public final AccountFragment fragment;

    public PlansObserver(AccountFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }


    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        AccountFragment fragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = AccountFragment.REQUEST_CODE;
                AdConfig2 config = (AdConfig2) obj;
                Objects.requireNonNull(fragment);
                // A null config is skipped, with nothing written. When the config id equals planId
                // parsed as an integer, the paid planValue and the "brx" value are stored. Any
                // other id, such as config 2 against planId "5", stores freePlan and replaces the
                // five ad settings below.
                if (config != null) {
                    if (config.getConfig().getId().intValue() == Integer.parseInt(fragment.planId)) {
                        fragment.editor.putString(fragment.planKey, fragment.planValue).apply();
                        fragment.editor.putString("brx", config.getBrx()).apply();
                        return;
                    } else {
                        fragment.editor.putString(fragment.planKey, fragment.freePlan).apply();
                        int defaultFlag = PlayerUtils.DEFAULT_FLAG;
                        fragment.activityContext.getSettings().setAppId("YOUR_UNITY_GAME_ID");
                        fragment.activityContext.getSettings().setNetwork("UnityAds");
                        fragment.activityContext.getSettings().setBannerUnit("BANNER_PLACEMENT_ID");
                        fragment.activityContext.getSettings().setInterstitialUnit("INTERSTITIAL_PLACEMENT_ID");
                        fragment.activityContext.getSettings().setRewardedUnit("REWARDED_PLACEMENT_ID");
                        return;
                    }
                }
                return;
            case 1:
                int i3 = AccountFragment.REQUEST_CODE;
                // The HomeData value only triggers the dialog; none of its fields are read.
                HomeData plans = (HomeData) obj;
                Objects.requireNonNull(fragment);
                Dialog dialog = new Dialog(fragment.requireActivity());
                // Feature 1 is FEATURE_NO_TITLE and ColorDrawable(0) is transparent. Gravity 80 is
                // Gravity.BOTTOM, and -1 is MATCH_PARENT for both width and height.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_plans_display);
                // setCancelable(true) lets the back key close the dialog as well as bt_close.
                dialog.setCancelable(true);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                layoutParams.gravity = 80;
                layoutParams.width = -1;
                layoutParams.height = -1;
                ImageView dialogImage = dialog.findViewById(R.id.planos);
                Glide.with(fragment).load("https://assets.images.example/t/p/w500/planos/planos.png").into(dialogImage);
                LinearLayout dialogDiscord = (LinearLayout) dialog.findViewById(R.id.driscord);
                LinearLayout dialogWhat = (LinearLayout) dialog.findViewById(R.id.whatsapp);
                dialogDiscord.setOnClickListener(new ClickAction(fragment, 3));
                dialogWhat.setOnClickListener(new ActionClickListener(fragment, 0));
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener3(dialog, 2));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                return;
            default:
                HomeData show = (HomeData) obj;
                // The pinned list replaces the adapter's previous list rather than being merged
                // into it.
                List<Media> pinned = show.getPinned();
                FragmentActivity context = fragment.requireActivity();
                MediaListAdapter2 pinnedAdapter = fragment.pinnedAdapter;
                pinnedAdapter.items = pinned;
                pinnedAdapter.context = context;
                pinnedAdapter.notifyDataSetChanged();
        }
    }
}
