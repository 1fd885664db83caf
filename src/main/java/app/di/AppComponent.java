/*
 * Builds the app's object graph once from an Application: a map from type to Provider, a map of
 * singletons built through @Inject constructors, named providers for types that several providers
 * give, and the view-model factories. get looks a type up in the bindings, then in the kept
 * singletons, then builds it reflectively with construct, which calls get again for each
 * constructor parameter. injectMembers walks a screen's class chain and fills its empty public
 * fields from the same lookups, choosing named providers by field name. Many bindings are lambdas
 * that call get, so their dependencies are resolved only when first asked for, not while the
 * constructor runs.
 */
package app.di;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.fenlanex.data.local.EasyPlexDatabase;
import com.fenlanex.ui.viewmodels.AnimeViewModel;
import com.fenlanex.ui.viewmodels.AnimeViewModel_Factory;
import com.fenlanex.ui.viewmodels.CastersViewModel;
import com.fenlanex.ui.viewmodels.CastersViewModel_Factory;
import com.fenlanex.ui.viewmodels.GenresViewModel;
import com.fenlanex.ui.viewmodels.GenresViewModel_Factory;
import com.fenlanex.ui.viewmodels.HomeViewModel;
import com.fenlanex.ui.viewmodels.HomeViewModel_Factory;
import com.fenlanex.ui.viewmodels.ViewModelFactory;
import com.google.gson.Gson;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

import adconfig.AdConfig;
import app.ads2.AdPlaybackController;
import app.ads2.ContentAdController;
import app.inject.ScopedProvider;
import app.network.ApiService;
import app.settings.AdConfigProvider;
import app.settings.AdPolicy;
import dao.MovieDao;
import dao.SerieDao;
import dao.SettingsDao;
import dao.UserDao;
import eventsources.EventSource;
import helpers.NetworkHelper;
import player.CastMediaProvider;
import repository.CastHelper;
import repository.HistoryRepository;
import settings.ActivityContext;
import store.SessionStore;
import trackers.MediaLoader;
import trackingservice.TrackingService;

/**
 * The app-wide graph, built once by EasyPlexApp: the providers of this package bound to the types
 * they give, the view-model factories, and classes with an {@code @Inject} constructor built on
 * demand (kept once when marked {@code @Singleton}). {@link #injectMembers} sets a screen's fields.
 */
public final class AppComponent {

    public final Application application;
    /**
     * Every factory below is given this one module instance.
     */
    public final AppModule module = new AppModule();
    private final Map<Class<?>, Provider<?>> bindings = new HashMap<>();
    private final Map<Class<?>, Object> singletons = new HashMap<>();
    /**
     * Keyed by view-model class and filled in the constructor.
     */
    public final Map<Class<? extends ViewModel>, Provider<?>> viewModels = new HashMap<>();

    // Values of a type several providers give, told apart by the name of the field they go in.
    public final Provider<ApplicationInfo> snifferApp;
    public final Provider<ApplicationInfo> rootApp;
    public final Provider<String> layoutMode;
    public final Provider<String> cuePoint;
    public final Provider<ApiService> guestApi;
    /**
     * vpnDetected and snifferDetected are plain lambdas, so each get() asks ConnectivityManager
     * again instead of reusing a start-up result.
     */
    public final Provider<Boolean> vpnDetected;
    public final Provider<Boolean> snifferDetected;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public AppComponent(Application application) {
        this.application = application;
        // This provider always returns the one Application passed in.
        Provider<Application> app = () -> application;
        Provider<EasyPlexDatabase> database = new ScopedProvider<>(() -> EasyPlexDatabase.getInstance(application));
        // tokens is made before the map is filled because the ApiService binding below takes it as
        // a dependency.
        Provider<AdPolicy> tokens = new ScopedProvider<>(new PackageScanner(module, app, 1));

        bindings.put(Application.class, app);
        bindings.put(EasyPlexDatabase.class, database);
        // Each get() calls getDefaultSharedPreferences again and gets the app's default
        // preferences file.
        bindings.put(SharedPreferences.class, () -> module.providePreferences(application));
        // edit() returns a new Editor on each call, so each receiver gets its own editor and must
        // commit or apply its own changes.
        bindings.put(SharedPreferences.Editor.class, () -> module.providePreferences(application).edit());
        bindings.put(AdPolicy.class, tokens);
        bindings.put(AdConfigProvider.class, new ScopedProvider<>(new DatabaseDaoFactory(module, app, 0)));
        bindings.put(ActivityContext.class, new ScopedProvider<>(() -> new ActivityContext(module.providePreferences(application))));
        bindings.put(NetworkHelper.class, new ScopedProvider<>(() -> new NetworkHelper(module.providePreferences(application))));
        bindings.put(MovieDao.class, new ScopedProvider<>(new DatabaseDaoFactory(module, database, 1)));
        bindings.put(UserDao.class, new ScopedProvider<>(new DatabaseDaoFactory(module, database, 2)));
        bindings.put(SerieDao.class, new ScopedProvider<>(new StorageServiceFactory(module, database, 1)));
        bindings.put(SettingsDao.class, new ScopedProvider<>(new RootDetectorFactory(module, database, 0)));
        bindings.put(ApiService.class, new ScopedProvider<>(new StorageServiceFactory(module, tokens, 2)));
        bindings.put(TrackingService.class, new ScopedProvider<>(new ApiServiceFactory2(module, 1)));
        bindings.put(EventSource.class, new ApiServiceFactory2(module, 0));
        bindings.put(MediaLoader.class, new ServiceFactory2(module, 1));
        bindings.put(SessionStore.class, new MiscFactory(module, 1));
        bindings.put(AdConfig.class, new MiscFactory(module, 2));
        // AdPlaybackController has no provider of its own: asking for it returns whatever get
        // gives for ContentAdController at that moment.
        bindings.put(AdPlaybackController.class, () -> get(ContentAdController.class));
        bindings.put(Gson.class, new ScopedProvider<>(new SimpleFactory(module, 0)));
        bindings.put(CastMediaProvider.class, new SimpleFactory(module, 1));
        // These stay out of the type map because a String or ApplicationInfo key could hold only
        // one provider; providerFor picks among them by field name.
        guestApi = new ScopedProvider<>(new ServiceFactory2(module, 0));
        snifferApp = new PackageScanner(module, app, 0);
        rootApp = new RootDetectorFactory(module, app, 1);
        layoutMode = new MiscFactory(module, 0);
        cuePoint = new StorageServiceFactory(module, app, 0);
        vpnDetected = () -> module.provideVpnDetected(application);
        snifferDetected = () -> module.provideSnifferDetected(application);

        // The factories get lambdas, not instances, so HistoryRepository, ActivityContext and
        // CastHelper are looked up only when a factory asks for them.
        Provider<HistoryRepository> repository = () -> get(HistoryRepository.class);
        Provider<ActivityContext> settings = () -> get(ActivityContext.class);
        viewModels.put(AnimeViewModel.class, new AnimeViewModel_Factory(() -> get(CastHelper.class), repository, settings));
        viewModels.put(CastersViewModel.class, new CastersViewModel_Factory(repository, guestApi, settings));
        viewModels.put(HomeViewModel.class, new HomeViewModel_Factory(repository, settings));
        viewModels.put(GenresViewModel.class, new GenresViewModel_Factory(repository, guestApi, settings));
        // ViewModelFactory is given this whole component, and the lambda builds it only when
        // invoked, after the view-model map is filled.
        bindings.put(ViewModelProvider.Factory.class, new ScopedProvider<>(() -> new ViewModelFactory(this)));
    }

    /** True when the graph can give a value of this type. */
    public boolean has(Class<?> type) {
        // Counts bound types and types with a public @Inject constructor; the named providers are
        // not counted.
        return bindings.containsKey(type) || injectConstructor(type) != null;
    }

    /** The value bound to this type, or one built with its {@code @Inject} constructor. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T get(Class<T> type) {
        // Bindings come before @Inject constructors, so binding a type here overrides how it would
        // be built.
        Provider<?> provider = bindings.get(type);
        if (provider != null) {
            return (T) provider.get();
        }
        // A @Singleton type built earlier is returned from here on later calls.
        Object single = singletons.get(type);
        if (single != null) {
            return (T) single;
        }
        // Example: a type with no binding and a public @Inject constructor is built here, each
        // parameter fetched through get in turn; with neither, IllegalArgumentException.
        Constructor<?> constructor = injectConstructor(type);
        if (constructor == null) {
            throw new IllegalArgumentException("No binding for " + type.getName());
        }
        // construct re-enters get for each parameter; synchronized is reentrant, so the same
        // thread can nest these calls while other threads wait.
        T value = (T) construct(constructor);
        // Types without @Singleton are built anew on every call.
        if (type.isAnnotationPresent(Singleton.class)) {
            singletons.put(type, value);
        }
        return value;
    }

    /** Calls the constructor with a value of the graph for each of its parameters. */
    public Object construct(Constructor<?> constructor) {
        // Parameters are resolved by exact class, in declaration order; a type the graph cannot
        // give throws IllegalArgumentException before the constructor runs.
        Class<?>[] types = constructor.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            args[i] = get(types[i]);
        }
        try {
            // An exception thrown inside the constructor arrives as InvocationTargetException and
            // is rethrown wrapped in IllegalStateException.
            return constructor.newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build " + constructor.getDeclaringClass().getName(), e);
        }
    }

    private static Constructor<?> injectConstructor(Class<?> type) {
        // getConstructors lists only public constructors, so a non-public @Inject constructor is
        // not found; the first annotated one listed is used.
        for (Constructor<?> constructor : type.getConstructors()) {
            if (constructor.isAnnotationPresent(Inject.class)) {
                return constructor;
            }
        }
        return null;
    }

    /**
     * Sets each public, non-static field of the target (and of its own superclasses) that is still
     * null and whose type the graph gives. Strings and ApplicationInfo come from several providers:
     * the field's name picks one, and a String field of any other name is left alone. A boolean
     * field named for a VPN or a sniffer gets the device's state; other primitives are left alone.
     */
    public void injectMembers(Object target) {
        // Stops at the first class from android, androidx, java or the material library, so only
        // the app's own classes in the chain are scanned.
        for (Class<?> c = target.getClass(); c != null && !isFramework(c); c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Final fields are skipped as well as private and static ones.
                if (!Modifier.isPublic(modifiers) || Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers)) {
                    continue;
                }
                try {
                    // Only primitive boolean is handled here. Example: useVpnCheck lowercases to
                    // usevpncheck and gets vpnDetected; a name holding both words gets the sniffer
                    // result last. A Boolean object field goes on to providerFor, finds no
                    // provider and stays null.
                    if (field.getType() == boolean.class) {
                        String name = field.getName().toLowerCase();
                        if (name.contains("vpn")) field.setBoolean(target, vpnDetected.get());
                        if (name.contains("sniffer")) field.setBoolean(target, snifferDetected.get());
                        continue;
                    }
                    // A field already set is kept, so a second call, or a field the screen set
                    // itself, is not replaced; other primitives such as int are never touched.
                    if (field.getType().isPrimitive() || field.get(target) != null) {
                        continue;
                    }
                    Provider<?> provider = providerFor(field);
                    if (provider != null) {
                        // The provider is called at once, so the field gets a value, not a
                        // wrapper.
                        field.set(target, provider.get());
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private Provider<?> providerFor(Field field) {
        Class<?> type = field.getType();
        String name = field.getName();
        // String and ApplicationInfo are matched by field name before any type lookup, since
        // several providers give them.
        if (type == String.class) {
            switch (name) {
                case "layoutMode":
                    return layoutMode;
                case "purchaseKey":
                case "emptyValue":
                case "prefKey":
                case "defaultValue":
                    // These four names all share the cuePoint provider.
                    return cuePoint;
                default:
                    return null;
            }
        }
        if (type == ApplicationInfo.class) {
            // Example: rootInfo lowercases to rootinfo and gets rootApp; any other ApplicationInfo
            // field gets snifferApp.
            return name.toLowerCase().contains("root") ? rootApp : snifferApp;
        }
        // ViewModel fields are left alone; view models come only through the factories in
        // viewModels.
        if (ViewModel.class.isAssignableFrom(type) || !has(type)) {
            return null;
        }
        // injectMembers calls this wrapper right away, so the type is resolved at injection time.
        return () -> get(type);
    }

    private static boolean isFramework(Class<?> c) {
        // Matched by class-name prefix, so any class whose name starts with one of these prefixes
        // ends the walk.
        String name = c.getName();
        return name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")
                || name.startsWith("com.google.android.material.");
    }
}
