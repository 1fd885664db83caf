/*
 * Implements ten unrelated callback and factory interfaces from media, ad, payment, Firebase,
 * RxJava and OkHttp libraries in one class, so a shared preset instance can be passed wherever one
 * of them is expected. The presets differ only in kind, and fromBundle alone reads it to choose
 * which ExoPlayer creator restores a bundle; every other method acts the same on all instances.
 */
package app.runtime;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import io.reactivex.functions.Consumer;

import okhttp3.OkHttpClient;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.appnext.core.callbacks.OnVideoEnded;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Rating;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.paypal.pyplcheckout.interfaces.Progression;
import com.paypal.pyplcheckout.interfaces.SDKInterceptFinishListener;
import com.paypal.pyplcheckout.interfaces.SDKInterceptor;
import com.paypal.pyplcheckout.model.DebugConfigManager;
import com.fenlanex.ui.downloadmanager.ui.browser.BrowserActivity;
import com.fenlanex.ui.vallevo.ValleVoActivity;

import app.fragment.AccountFragment;

import javax.inject.Provider;

import java.util.Map;

import timber.log.Timber;

import player.PlayerHost;

public final class FactoryVariant
        implements Provider,
        com.criteo.publisher.s_2.a_2,
        Bundleable.Creator,
        ExtractorsFactory,
        LibraryVersionComponent.VersionExtractor,
        SDKInterceptor,
        OnVideoEnded,
        Consumer,
        OnCompleteListener,
        MaxAdRevenueListener {

    /**
     * Shared presets numbered by kind; only variant2 and variant3 change what fromBundle restores,
     * and variant11 also serves as revenueListener.
     */
    public static final FactoryVariant variant0 = new FactoryVariant(0);
    public static final FactoryVariant variant1 = new FactoryVariant(1);
    public static final FactoryVariant variant2 = new FactoryVariant(2);
    public static final FactoryVariant variant3 = new FactoryVariant(3);
    public static final FactoryVariant variant4 = new FactoryVariant(4);
    public static final FactoryVariant variant5 = new FactoryVariant(5);
    public static final FactoryVariant variant6 = new FactoryVariant(6);
    public static final FactoryVariant variant7 = new FactoryVariant(7);
    public static final FactoryVariant variant8 = new FactoryVariant(8);
    public static final FactoryVariant variant9 = new FactoryVariant(9);
    public static final FactoryVariant variant10 = new FactoryVariant(10);
    public static final FactoryVariant variant11 = new FactoryVariant(11);
    /** The revenue listener of the series screen's banner. */
    public static final FactoryVariant revenueListener = variant11;

    /**
     * Set once in the constructor and read only by fromBundle.
     */
    public final int kind;

    public FactoryVariant(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object obj) {
        // The cast throws ClassCastException for anything that is not a Throwable, so this
        // consumer suits error callbacks; the full stack trace is logged at debug level through
        // Timber.
        Throwable throwable = (Throwable) obj;
        int state = BrowserActivity.state;
        Timber.d(Log.getStackTraceString(throwable), new Object[0]);
    }

    @Override
    public Object a() {
        return new com.criteo.publisher.i0.b_2();
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Kind 2 restores a MediaItem and kind 3 a Rating; any other kind, for example variant5,
        // falls to the default and restores a DefaultTrackSelector.SelectionOverride.
        switch (kind) {
            case 2:
                return MediaItem.CREATOR.fromBundle(bundle);
            case 3:
                return Rating.CREATOR.fromBundle(bundle);
            default:
                return DefaultTrackSelector.SelectionOverride.CREATOR.fromBundle(bundle);
        }
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // The interface default forwards to the no-argument overload, so the URI and headers are
        // ignored and the same empty array comes back.
        return ExtractorsFactory.super.createExtractors(uri, map);
    }

    @Override
    public Extractor[] createExtractors() {
        // An empty array offers no extractor for any input.
        return new Extractor[0];
    }

    @Override
    public Object get() {
        // Builds a new client on every call, each with its own connection pool and dispatcher;
        // wrapped in ProviderFactory, that means one client per request.
        return new OkHttpClient();
    }

    @Override
    public void videoEnded() {
        int state = PlayerHost.Defaults.state;
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        int state = ValleVoActivity.state;
    }

    @Override
    public void intercept(Progression progression, SDKInterceptFinishListener listener) {
        // Both arguments pass unchanged to DebugConfigManager.b.
        DebugConfigManager.b(progression, listener);
    }

    @Override
    public void onComplete(Task task) {
        int state = AccountFragment.state;
    }

    @Override
    public String a(Object obj) {
        // The argument must be a Context or the cast throws.
        Context context = (Context) obj;
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // When the package manager reports no installer, the result is an empty string and
        // FirebaseCommonRegistrar.a is not called.
        return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
    }
}
