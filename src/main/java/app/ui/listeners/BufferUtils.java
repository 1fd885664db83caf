package app.ui.listeners;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

/**
 * Float math, parcel and string-building helpers.
 */
public final class BufferUtils {

    /** (c - a * b) * d */
    public static float lerpScaled(float a, float b, float c, float d) {
        // Example: a=2, b=3, c=10, d=0.5 gives (10 - 6) * 0.5 = 2.
        return (c - (a * b)) * d;
    }

    /** Rounds (a + b) * c to an int. */
    public static int scaleRound(float a, float b, float c) {
        // Example: (1.2 + 0.3) * 3 = 4.5 before rounding to an int.
        return Math.round((a + b) * c);
    }

    /** Reads an IBinder, wraps it in an IObjectWrapper, and recycles the Parcel. */
    public static IObjectWrapper readWrapperFromParcel(Parcel src) {
        IBinder binder = src.readStrongBinder();
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(binder);
        // The binder is read before recycling. The caller must not read or recycle src after this
        // returns.
        src.recycle();
        return wrapper;
    }

    /** Opens a new StringBuilder initialised with {@code s}. */
    public static StringBuilder newBuilderWith(String s) {
        return new StringBuilder().append(s);
    }

    /** Same as newBuilderWith, under the name the player uses. */
    public static StringBuilder newBuilder(String s) {
        return newBuilderWith(s);
    }

    /** Appends the identifier to the builder and registers the result as an algorithm key. */
    public static void appendAndAddAlgorithm(StringBuilder sb, org.bouncycastle.asn1.ASN1ObjectIdentifier identifier, ConfigurableProvider jca, String factoryClass) {
        sb.append(identifier);
        // The key is the builder text after the append, so anything already in sb becomes its
        // prefix.
        jca.addAlgorithm(sb.toString(), factoryClass);
    }
}
