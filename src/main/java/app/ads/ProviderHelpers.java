package app.ads;

import settings.ActivityContext;

import app.codec.IntTable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observable;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

public final class ProviderHelpers {

    /** Registers an algorithm mapping and returns the prefix joined with the suffix. */
    public static String registerAlgorithm(ConfigurableProvider provider,
             String algorithm, String className,
             String prefix, String suffix) {
        provider.addAlgorithm(algorithm, className);
        // The result does not depend on the provider; registration is the only side effect.
        return prefix + suffix;
    }

    /** Builds head, value and tail into a new builder. */
    public static StringBuilder concatWithLong(String head, long value, String tail) {
        // For example ("a", 42L, "b") yields a builder holding "a42b".
        return new StringBuilder().append(head).append(value).append(tail);
    }

    /**
     * Compares a name against the one held by the context's settings.
     */
    public static boolean nameMatches(ActivityContext context, String name) {
        return name.equals(context.getSettings().getName());
    }

    /**
     * Moves the source onto the default scheduler and prepares it.
     */
    public static Observable applyDefaultScheduler(Observable source) {
        return source.subscribeOn(AndroidSchedulers.mainThread()).cache();
    }

    /**
     * Looks up the entry at the summed index and adds an offset.
     */
    public static int offset2(int base, int terms, IntTable state,
             int i, int offset) {
        // For example base 2 and terms 3 look up (5, i), then offset is added.
        return state.lookup(base + terms, i) + offset;
    }

    /**
     * Length of the string's text form plus an extra amount.
     */
    public static int lengthWithCarry(String s, int extra) {
        // A null string counts as "null", so null with extra 1 gives 5.
        return String.valueOf(s).length() + extra;
    }
}
