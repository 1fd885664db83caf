package core;

// Entry point of injection: InjectionHelper.inject(screen) sets the screen's injected fields from the app graph (app.di.AppComponent), by field type.
// Activities call dagger-android's AndroidInjection.inject(this) before super.onCreate (EasyPlexApp hands this injector to it); services do the same.
// Fragments that implement com.fenlanex.di.Injectable are injected when they attach; any other object may call InjectionHelper.inject(this).

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.fenlanex.EasyPlexApp;
import com.fenlanex.di.Injectable;

public final class InjectionHelper {

    private InjectionHelper() {
    }

    public static void inject(Object target) {
        ((EasyPlexApp) EasyPlexApp.appContext).component.injectMembers(target);
    }

    /** Injects every Injectable fragment of the app's activities as it attaches. */
    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
                if (activity instanceof FragmentActivity) {
                    ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                            new FragmentManager.FragmentLifecycleCallbacks() {
                                @Override
                                public void onFragmentPreAttached(@NonNull FragmentManager fm, @NonNull Fragment f,
                                        @NonNull Context context) {
                                    if (f instanceof Injectable) {
                                        inject(f);
                                    }
                                }
                            }, true);
                }
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }
}
