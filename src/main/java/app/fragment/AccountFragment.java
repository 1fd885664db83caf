/*
 * Builds the home screen inside a navigation drawer. onCreateView inflates the drawer binding,
 * takes both view models from the factory, attaches twelve horizontal rows to their adapters and
 * subscribes the downloads row to the download store. The home payload is one LiveData value that
 * many observers read, so each loadHome call, at start and on swipe refresh, reaches every home
 * row and hides the spinner. The account card branches on the session token, and a later observer
 * on the same user LiveData calls loadAds. preferences, historyRepository, sessionHolder and
 * activityContext are dereferenced during onCreateView, so they must be set before it runs.
 */
package app.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.EpisodesAdapter;
import app.ads.FeaturedAdapter;
import app.ads.HistoryAdapter;
import app.ads.LatestEpisodesAdapter;
import app.ads.MediaAdapter;
import app.ads.MediaAdapter2;
import app.ads.MediaAdapter3;
import app.ads.MediaListAdapter;
import app.ads.MediaListAdapter2;
import app.chooser.FinishedDownloadsAdapter;
import app.clicks.MultiplexListener;
import app.databinding.MainDrawerBindingImpl;
import app.databinding.NavHeaderBinding;
import app.settings.AdConfigProvider;
import app.settings.AdPolicy;
import app.ui.listeners.AdsHelper;
import app.util.PlayerUtils;

import com.fenlanex.R;
import com.fenlanex.data.model.settings.Settings;
import com.fenlanex.di.Injectable;
import com.fenlanex.ui.viewmodels.HomeViewModel;
import com.fenlanex.ui.viewmodels.MoviesListViewModel;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.exoplayer2.analytics.b0_2;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import repository.CastHelper;
import repository.HistoryRepository;
import settings.ActivityContext;
import storage.DataRepository;
import timber.log.Timber;

/**
 * The home page with the account drawer: the home feed rows (HomeViewModel, backend
 * media/homecontent), the continue-watching row (local history), the finished downloads row
 * (download manager), the account card with the subscription checks (MoviesListViewModel) and the
 * page's links.
 */
public class AccountFragment extends Fragment implements Injectable {

    public static final int REQUEST_CODE = 0;
    public static final int LIMIT = 0;
    public static final int DEFAULT_FLAG = 0;
    public static final int FLAGS = 0;
    public static final int state = 0;

    /**
     * Set in onCreateView and nulled in onDestroyView; anything touching it outside the view's
     * lifetime gets a NullPointerException.
     */
    public MainDrawerBindingImpl binding;
    /**
     * Wraps the drawer's first header view; every account-card button below is reached through it.
     */
    public NavHeaderBinding detailsBinding;
    public ViewModelProvider.Factory viewModelFactory;
    public HomeViewModel homeViewModel;
    public MoviesListViewModel viewModel;
    /** The same view model; its plans feed the plans dialog. */
    public MoviesListViewModel drawerToggle;

    public ActivityContext activityContext;
    public ActivityContext settingsManager;
    /**
     * Source of the contact link that AccountActionListener opens.
     */
    public ActivityContext appConfigHolder;
    public ActivityContext settingsStore;
    public ActivityContext cacheHolder;
    public ActivityContext profileStore;
    public ActivityContext adLauncher;
    /**
     * Its user info decides in loadAds whether ads are shown at all.
     */
    public AdConfigProvider adConfigProvider;
    public AdConfigProvider userHolder;
    public AdConfigProvider authStore;
    public AdPolicy adPolicy;
    /**
     * A non-null token from it selects the signed-in branch of the account card.
     */
    public AdPolicy sessionHolder;
    public AdPolicy tokenStore;
    public HistoryRepository historyRepository;
    public HistoryRepository repository;
    public HistoryRepository repositories;
    public CastHelper castHelper;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public GoogleSignInClient googleSignInClient;
    public GoogleSignInClient auth;
    /**
     * Released and cleared in onDestroyView when set, so a native ad does not outlive the view.
     */
    public NativeAd nativeAd;
    /** Plan settings of L5; no source in the app sets them. */
    public String planId, planKey, planValue, freePlan;
    /**
     * Together with a non-empty featured adapter, gates the scroll reset in loadFeatured.
     */
    public boolean featuredLoaded;

    public FeaturedAdapter featuredAdapter;
    public LatestEpisodesAdapter latestEpisodesAdapter;
    public MediaListAdapter thisweekAdapter;
    public EpisodesAdapter episodesAdapter;
    public MediaAdapter top10Adapter;
    public MediaAdapter3 recentsAdapter;
    public MediaAdapter2 trendingAdapter;
    public HistoryAdapter recommendedAdapter;
    public MediaListAdapter2 pinnedAdapter;
    public app.ui.listeners.MediaAdapter adapter;
    public app.player.options.HistoryAdapter optionsAdapter;
    public FinishedDownloadsAdapter downloadsAdapter;
    /**
     * Kept so onDestroyView can dispose the downloads subscription.
     */
    private Disposable downloads;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MainDrawerBindingImpl.inflate(inflater, container);
        detailsBinding = new NavHeaderBinding(binding.navigationView.getHeaderView(0));
        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar.toolbar);

        // Scoped to this fragment, so the same view model instances come back across configuration
        // changes and each time the view is recreated.
        ViewModelProvider provider = new ViewModelProvider(this, viewModelFactory);
        homeViewModel = provider.get(HomeViewModel.class);
        viewModel = provider.get(MoviesListViewModel.class);
        drawerToggle = viewModel;
        editor = preferences.edit();
        googleSignInClient = GoogleSignIn.getClient(requireActivity(),
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build());
        auth = googleSignInClient;

        featuredAdapter = new FeaturedAdapter();
        latestEpisodesAdapter = new LatestEpisodesAdapter();
        thisweekAdapter = new MediaListAdapter();
        episodesAdapter = new EpisodesAdapter();
        top10Adapter = new MediaAdapter();
        recentsAdapter = new MediaAdapter3();
        trendingAdapter = new MediaAdapter2();
        recommendedAdapter = new HistoryAdapter();
        pinnedAdapter = new MediaListAdapter2();
        adapter = new app.ui.listeners.MediaAdapter();
        optionsAdapter = new app.player.options.HistoryAdapter();
        optionsAdapter.setup(requireActivity(), settingsManager, adConfigProvider, adPolicy, historyRepository, castHelper);
        row(binding.featuredList, featuredAdapter);
        row(binding.recyclerLatestEpisodes, latestEpisodesAdapter);
        row(binding.recyclerLatestNews, thisweekAdapter);
        row(binding.recyclerLastAnime, episodesAdapter);
        row(binding.recyclerCatsHome, top10Adapter);
        row(binding.recyclerLastMovies, recentsAdapter);
        row(binding.recyclerLastTvshow, trendingAdapter);
        row(binding.recyclerFavs, recommendedAdapter);
        row(binding.recyclerWatchin, pinnedAdapter);
        row(binding.recyclerLastGames, adapter);
        row(binding.recycler, optionsAdapter);
        downloadsAdapter = new FinishedDownloadsAdapter(requireActivity(), settingsManager);
        row(binding.recyclerDownloads, downloadsAdapter);
        // Reads the download store on the io scheduler and applies results on the main thread;
        // each emission replaces the row's items and shows the label only for a non-empty list,
        // e.g. an empty list hides it.
        downloads = DataRepository.getInstance(requireActivity()).observeAllInfoAndPieces()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    downloadsAdapter.setItems(list);
                    binding.downloadsLabel.setVisibility(downloadsAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                });

        // Observers bound to the view lifecycle stop with the view, so a recreated view does not
        // keep receiving through the old view's observers.
        LifecycleOwner owner = getViewLifecycleOwner();
        // All these observers share homeViewModel.home, so one setValue in loadHome reaches each
        // of them, and a repeated call refills every row at once.
        homeViewModel.home.observe(owner, new FeaturedObserver(this, 2));
        homeViewModel.home.observe(owner, new FeaturedObserver(this, 1));
        homeViewModel.home.observe(owner, new LatestEpisodesObserver(this, 0));
        homeViewModel.home.observe(owner, new LatestEpisodesObserver(this, 1));
        homeViewModel.home.observe(owner, new MediaAdapterObserver(this, 0));
        homeViewModel.home.observe(owner, new MediaListObserver(this, 0));
        homeViewModel.home.observe(owner, new MediaListObserver(this, 1));
        homeViewModel.home.observe(owner, new PaymentObserver(this, 1));
        homeViewModel.home.observe(owner, new PlansObserver(this, 2));
        homeViewModel.home.observe(owner, new ScreenObserver(this, 0));
        // The spinner hides when a home value arrives; if the first loadHome fails, nothing is set
        // and it stays visible.
        homeViewModel.home.observe(owner, home -> binding.progress.setVisibility(View.GONE));
        // Continue-watching comes from the local history DAO and updates independently of the
        // network request.
        historyRepository.historyDao.getAllHistory().observe(owner, new MediaAdapterObserver(this, 1));
        loadHome();
        binding.swipeContainer.setOnRefreshListener(() -> {
            loadHome();
            // The refresh indicator is cleared at once, not when the request finishes, so the rows
            // may update after it disappears.
            binding.swipeContainer.setRefreshing(false);
        });

        // The account card: the signed-in user's record, or the guest placeholder.
        if (sessionHolder.get().getToken() != null) {
            // Signed-in users lose the sign-in button; the user and plans are fetched and
            // delivered through viewModel.user.
            binding.signintwo.setVisibility(View.GONE);
            viewModel.user.observe(owner, new SubscriptionDataObserver(this, 0));
            viewModel.getUser();
            viewModel.fetchPlans();
        } else {
            viewModel.user.observe(owner, new FeaturedObserver(this, 0));
            // Guests get a null user pushed in, so the guest observer and the loadAds observer
            // both run once the view starts; setValue is allowed here because onCreateView runs on
            // the main thread.
            viewModel.user.setValue(null);
        }
        // The ads follow the account: the observers above have stored the user when this runs.
        viewModel.user.observe(owner, user -> loadAds());

        // The toggle links the drawer to the toolbar's home button; syncState after registering it
        // makes the icon match the drawer's current open state.
        DrawerToggle toggle = new DrawerToggle(this, requireActivity(), binding.drawer, binding.toolbar.toolbar,
                R.string.drawer_open, R.string.drawer_close);
        binding.drawer.addDrawerListener(toggle);
        toggle.syncState();
        binding.navigationView.setNavigationItemSelectedListener(new MultiplexListener(this, 0));
        binding.signintwo.setOnClickListener(new LoginActionListener(this, 0));
        binding.signintwo2.setOnClickListener(new SubscribeActionListener(this, 0));
        // A listener class is reused with different ints for different buttons, e.g.
        // SignOutActionListener for both plans and contact, so a class name alone does not tell
        // which action a button runs.
        detailsBinding.editProfileButton.setOnClickListener(new EditProfileActionListener(this, 0));
        detailsBinding.telegramButton.setOnClickListener(new EditProfileActionListener(this, 1));
        detailsBinding.plansButton.setOnClickListener(new SignOutActionListener(this, 0));
        detailsBinding.contactButton.setOnClickListener(new SignOutActionListener(this, 1));
        detailsBinding.rulesButton.setOnClickListener(new LinkActionListener(this, 0));
        detailsBinding.inviteButton.setOnClickListener(new LinkActionListener(this, 1));
        detailsBinding.websiteButton.setOnClickListener(new LoginActionListener(this, 1));
        detailsBinding.termsButton.setOnClickListener(new ProfileActionListener(this, 1));
        detailsBinding.restartButton.setOnClickListener(new ProfileActionListener(this, 0));
        detailsBinding.exitButton.setOnClickListener(new SettingsActionListener(this, 0));
        detailsBinding.subscribeLinkButton.setOnClickListener(new SettingsActionListener(this, 2));
        detailsBinding.clearHistoryButton.setOnClickListener(new SettingsActionListener(this, 3));
        detailsBinding.pageButton.setOnClickListener(new SettingsActionListener(this, 4));
        return binding.getRoot();
    }

    /**
     * Each row set up through this scrolls horizontally in normal order.
     */
    private void row(RecyclerView list, RecyclerView.Adapter rowAdapter) {
        list.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(rowAdapter);
    }

    /** Backend media/homecontent/{code}. */
    public final void loadHome() {
        // The request runs on the io scheduler and its disposable joins the view model's rather
        // than the view's; errors are only logged, leaving home unchanged, and each swipe adds
        // another request, whichever succeeds last setting the value.
        homeViewModel.disposables.add(bf.g_2.e(historyRepository.api.getHomeContent(activityContext.getSettings().apiKey)
                .subscribeOn(Schedulers.io()))
                .subscribe(homeViewModel.home::setValue, t -> Timber.d("In onError()%s", t.getMessage())));
    }

    /** The home's native ad (b0_2) and banner, for users without premium, as the settings say. */
    public final void loadAds() {
        // Premium 1 skips both ads; any other value goes on to the settings checks.
        if (adConfigProvider.getUserInfo().getPremium() == 1) {
            return;
        }
        Settings settings = activityContext.getSettings();
        // Native and banner are checked independently, so either, both or none may load.
        if (settings.getAdUnitIdNative() != null) {
            new AdLoader.Builder(requireActivity(), settings.getAdUnitIdNative())
                    .forNativeAd(new b0_2(this, 0))
                    .withAdListener(new AdLoadFailureListener(this))
                    .build()
                    .loadAd(AdsHelper.createAdRequest());
        }
        // A banner needs both a unit id and the banner flag 1; an id with flag 0 loads nothing.
        if (settings.getAdUnitIdBanner() != null && settings.getAdBanner() == 1) {
            PlayerUtils.loadBannerAd(requireActivity(), binding.bannerContainer, settings.getAdUnitIdBanner());
        }
    }

    /** The featured carousel is filled: the first card is shown. */
    public final void loadFeatured() {
        // Both conditions are needed, so an empty carousel or one not yet marked loaded is left
        // where it is.
        if (featuredLoaded && featuredAdapter.getItemCount() > 0) {
            binding.featuredList.scrollToPosition(0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops download updates from reaching an adapter whose list is being torn down; without
        // it the subscription keeps running after the view is gone.
        downloads.dispose();
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        // Nulled after the cleanup so the fragment no longer holds the destroyed view hierarchy.
        binding = null;
    }
}
