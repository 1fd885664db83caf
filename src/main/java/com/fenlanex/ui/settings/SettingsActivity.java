/*
 * Drives the settings screen. onCreate binds the account card views, starts the user and plan
 * requests only when an access token exists, and always attaches the observers that fill the card.
 * It then wires every row to a listener or a local method. The observers call back into
 * showPremiumDetails. Separate listeners call showClearMyList and subscribe directly, and
 * showUpdateDialog handles the server's settings. The wifi switch keeps its state in shared
 * preferences under wifi_check, reading through sharedPreferences and writing through the
 * preferences editor.
 */
package com.fenlanex.ui.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.fenlanex.R;
import com.fenlanex.ui.login.LoginActivity;
import com.fenlanex.ui.profile.EditProfileActivity;
import com.fenlanex.ui.viewmodels.MoviesListViewModel;
import com.fenlanex.ui.viewmodels.SettingsViewModel;

import java.io.File;
import java.text.ParseException;

import app.checkout.ViewClickListener;
import app.clicks.ActionClickHandler;
import app.clicks.ClickAction;
import app.clicks.MultiActionClickListener;
import app.clicks.PlayerAndNavClickListener;
import app.favorites.ChangeObserver;
import app.model.user.SeriesResult;
import app.settings.AdPolicy;
import app.ui.click.RoutingObserver;
import app.ui.listeners.ClickActionListener;
import app.ui.listeners.DetailsDismissClickListener;
import app.patterns.PatternHolder;
import app.settings.SettingsActionListener;
import app.util.PlayerUtils;
import dagger.android.AndroidInjection;
import dao.MovieDao;
import dao.SerieDao;
import dao.SettingsDao;
import dao.UserDao;
import pages.PageResult;
import repository.HistoryRepository;
import settings.ActivityContext;
import ui.listeners.LiveDataObserver;

/**
 * The settings screen: the account card (GET user through RoutingObserver kind 6), the
 * subscription checks and their ended notices, the upgrade box, and one row per action, each
 * handled by the first-commit listener of its kind (about, clear history, clear My List, clear all
 * data, storage permission, update check, community link, restart).
 */
public class SettingsActivity extends AppCompatActivity {
    public static final int requestCode = 0;

    public static final int FLAGS = 0;
    public static final int PERMISSION_REQUEST = 199;
    public static final int classInit = 0;

    public ViewModelProvider.Factory viewModelFactory;
    public SettingsViewModel viewModel;
    public MoviesListViewModel moviesListViewModel;
    public HistoryRepository historyRepository;
    public ActivityContext appConfig;
    public AdPolicy tokenManager;
    public SharedPreferences sharedPreferences;
    /**
     * Editor used to write wifi_check; each change is committed with apply.
     */
    public SharedPreferences.Editor preferences;
    public MovieDao favoritesStore;
    public UserDao historyStore;
    public SettingsDao downloadsStore;
    public SerieDao resumeStore;
    public Views binding;

    /** The views of the account card that the observers set. */
    public static final class Views {
        public final TextView nameText;
        public final TextView emailText;
        public final View noPremiumView;
        public final View premiumLayout;
        public final TextView premiumBadge;
        public final TextView validUntilText;
        public final View upgradeContainer;

        /**
         * Looks the views up on the activity, so it only works after setContentView; onCreate
         * builds it right after that call.
         */
        Views(Activity activity) {
            nameText = activity.findViewById(R.id.name_text);
            emailText = activity.findViewById(R.id.email_text);
            noPremiumView = activity.findViewById(R.id.no_premium_view);
            premiumLayout = activity.findViewById(R.id.premium_layout);
            premiumBadge = activity.findViewById(R.id.premium_badge);
            validUntilText = activity.findViewById(R.id.valid_until_text);
            upgradeContainer = activity.findViewById(R.id.upgrade_container);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        binding = new Views(this);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(SettingsViewModel.class);
        moviesListViewModel = new ViewModelProvider(this, viewModelFactory).get(MoviesListViewModel.class);

        // Both getToken and its access token are checked, so a stored token without an access
        // token counts as signed out and no account request is made.
        if (tokenManager.getToken() != null && tokenManager.getToken().getAccessToken() != null) {
            moviesListViewModel.getUser();
            moviesListViewModel.fetchPlans();
        }
        // The observers are attached even when signed out; they then only react if the view models
        // already hold or later receive values.
        moviesListViewModel.user.observe(this, new RoutingObserver(this, 6));
        moviesListViewModel.subscriptionState.observe(this, new LiveDataObserver(this, 7));
        moviesListViewModel.planState.observe(this, new ChangeObserver(this, 3));
        viewModel.fetchSettings();

        findViewById(R.id.close_settings).setOnClickListener(v -> finish());
        binding.noPremiumView.setOnClickListener(v -> startActivity(new Intent(this, LoginActivity.class)));
        binding.upgradeContainer.setOnClickListener(v -> subscribe());
        findViewById(R.id.edit_profile).setOnClickListener(v -> startActivity(new Intent(this, EditProfileActivity.class)));
        CompoundButton wifi = findViewById(R.id.wifi_switch);
        // The stored value is applied before the listener is attached, so restoring it does not
        // write it back; the default is false.
        wifi.setChecked(sharedPreferences.getBoolean("wifi_check", false));
        wifi.setOnCheckedChangeListener((button, checked) -> preferences.putBoolean("wifi_check", checked).apply());
        findViewById(R.id.storage_permission).setOnClickListener(new ClickActionListener(this, 7));
        findViewById(R.id.clear_history).setOnClickListener(new MultiActionClickListener(this, 9));
        findViewById(R.id.clear_mylist).setOnClickListener(v -> showClearMyList());
        findViewById(R.id.clear_cache).setOnClickListener(new ClickAction(this, 7));
        findViewById(R.id.check_update).setOnClickListener(new ViewClickListener(this, 3));
        findViewById(R.id.about_us).setOnClickListener(new ActionClickHandler(this, 11));
        findViewById(R.id.community).setOnClickListener(new PlayerAndNavClickListener(this, 8));
        findViewById(R.id.restart_app).setOnClickListener(new com.paypal.pyplcheckout.utils.a_2(this, 7));
    }

    /** The confirm dialog of "clear My List"; its button runs chooser ActionClickListener kind 12. */
    public void showClearMyList() {
        // No title bar, plus a transparent window background so only the layout's own shape shows.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.clear_mylist);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.findViewById(R.id.bt_getcode).setOnClickListener(new app.chooser.ActionClickListener(this, dialog, 12));
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DetailsDismissClickListener(dialog, 7));
        dialog.show();
    }

    /**
     * Shows the premium part of the card (the observer fills it) and checks the subscription as the
     * home page does: a card subscription with no payment left is cancelled (planState), any other
     * that the server says has expired too (subscriptionState); each observer says it has ended.
     */
    public void showPremiumDetails(SeriesResult user) throws ParseException {
        // The premium section is shown first, whatever the payment checks below later decide.
        binding.premiumLayout.setVisibility(View.VISIBLE);
        // One named card payment method goes through the card flow, and every other method,
        // including null, goes through the payment setup check.
        if ("stripe".equals(user.getPaymentMethod())) {
            moviesListViewModel.initStripe();
            moviesListViewModel.startStripePayment();
            moviesListViewModel.stripeState.observe(this, show -> {
                // A count of zero or below means no payment is left, and loadPlans follows.
                if (show.getCount() <= 0) moviesListViewModel.loadPlans();
            });
        } else {
            moviesListViewModel.loadPaymentSetup();
            moviesListViewModel.paymentSetupState.observe(this, state -> {
                // Only the exact status string expired clears the subscription; any other status
                // leaves it alone.
                if ("expired".equals(state.getStatus())) moviesListViewModel.clearSubscription();
            });
        }
    }

    /** The upgrade box, as the home page's Subscribe button: sign in first, then the plans dialog. */
    public void subscribe() {
        // Same sign-in test as onCreate; a signed-out user sees only a message, and no observer is
        // added.
        if (tokenManager.getToken() == null || tokenManager.getToken().getAccessToken() == null) {
            PlayerUtils.showMessage(this, getString(R.string.login_to_subscribe));
            return;
        }
        // Old observers are removed first so repeated taps do not stack them, because each one
        // opens its own dialog on every plans value.
        moviesListViewModel.plans.removeObservers(this);
        moviesListViewModel.plans.observe(this, plans -> {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_plans_display);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Glide.with(this).load("https://assets.images.example/t/p/w500/planos/planos.png").into((ImageView) dialog.findViewById(R.id.planos));
            dialog.findViewById(R.id.driscord).setOnClickListener(new ClickActionListener(this, 8));
            dialog.findViewById(R.id.whatsapp).setOnClickListener(new SettingsActionListener(this, 1));
            dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        });
    }

    /** Compares the version the server announces with the installed one. */
    public void showUpdateDialog(PageResult settings) {
        String latest = settings == null ? null : settings.getVersionName();
        // A null settings object, a missing or empty version, or an exact string match with the
        // installed version all count as up to date. The test is plain equality, so 2.0 and 2.0.0
        // are treated as different and show the dialog.
        if (latest == null || latest.isEmpty() || latest.equals(PatternHolder.getAppVersion(this))) {
            Toast.makeText(this, R.string.shell_up_to_date, Toast.LENGTH_SHORT).show();
            return;
        }
        // Reaching here means latest was non-null, so settings is non-null too. For latest 2.1,
        // the message is the update text followed by 2.1.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setMessage(getString(R.string.shell_update_available) + latest);
        // Without a non-empty app URL the dialog shows only the message, with no button.
        if (settings.getAppUrl() != null && !settings.getAppUrl().isEmpty()) {
            builder.setPositiveButton(android.R.string.ok,
                    (d, w) -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(settings.getAppUrl()))));
        }
        builder.show();
    }

    /** Deletes a file or a folder with all it holds; true when it is gone. */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            // list returns null when the folder cannot be read; then only deleting the folder
            // itself is tried.
            if (children != null) {
                for (String child : children) {
                    if (!deleteDir(new File(dir, child))) {
                        // The first child that cannot be deleted stops the walk, so whatever was
                        // removed before it stays removed.
                        return false;
                    }
                }
            }
            return dir.delete();
        }
        // A null path or one that does not exist yields false.
        return dir != null && dir.isFile() && dir.delete();
    }
}
