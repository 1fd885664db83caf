/*
 * Holds a Firebase component factory that builds the heartbeat controller. It also carries
 * separate static helpers for parcels, protobuf field descriptors, shared preferences, string
 * building, ad setup and locale checks.
 */
package app.heartbeat;

import android.content.Context;
import android.os.Parcel;

import settings.ActivityContext;

import com.appodeal.ads.Appodeal;
import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.platforminfo.UserAgentPublisher;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

import java.util.Objects;

import java.util.LinkedHashSet;
import java.util.Locale;

public final class HeartBeatComponentFactory implements ComponentFactory {
  /**
   * The factory keeps no state, so one shared instance serves every registration.
   */
  public static final HeartBeatComponentFactory INSTANCE = new HeartBeatComponentFactory();

  @Override
  public Object a(ComponentContainer componentContainer) {
    // The controller is assembled from the Context and a FirebaseApp value taken from the
    // container, plus the HeartBeatConsumer and UserAgentPublisher entries requested from it.
    return new DefaultHeartBeatController(componentContainer.a(Context.class), componentContainer.a(FirebaseApp.class).c(), componentContainer.c(HeartBeatConsumer.class), componentContainer.d(UserAgentPublisher.class));
  }

  /** Reads one string from the parcel into the set and returns the advanced index. */
  public static int addParcelString(Parcel parcel, LinkedHashSet set, int index, int step) {
    set.add(parcel.readString());
    // The index advances by step even when the string was already in the set, because a
    // LinkedHashSet keeps only the first copy. For example, index 3 with step 1 gives 4.
    return index + step;
  }

  public static FieldDescriptor buildFieldDescriptor(AtProtobuf protobuf, FieldDescriptor.Builder builder) {
    builder.b(protobuf.a());
    return builder.a();
  }

  public static String getPreferenceString(Context context, String message, String preferencesName, int mode, String key, String defaultValue) {
    // A null context throws NullPointerException carrying message before any preferences are read.
    // A missing key returns defaultValue.
    Objects.requireNonNull(context, message);
    return context.getSharedPreferences(preferencesName, mode).getString(key, defaultValue);
  }

  public static String concat(String prefix, int number, String suffix) {
    // For example, prefix "Episode ", number 4 and suffix "" give "Episode 4".
    return prefix + number + suffix;
  }

  public static void initializeAppodeal(ActivityContext settings, EasyPlexMainPlayer player, int adTypes) {
    Appodeal.initialize(player, settings.getSettings().getAppodealAppKey(), adTypes);
  }

  public static boolean isCurrentLocale(String locale) {
    // Compares against the full toString form of the default locale, so "en" does not match a
    // default of "en_US".
    return Locale.getDefault().toString().equals(locale);
  }
}
