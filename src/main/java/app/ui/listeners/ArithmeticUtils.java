package app.ui.listeners;

import java.math.BigInteger;
import java.security.spec.ECParameterSpec;

import com.google.common.base.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Scheduler;
import io.reactivex.Completable;

/**
 * Arithmetic, string, null-check, scheduling and elliptic-curve helpers.
 */
public final class ArithmeticUtils {

    /** base - (a + b) * scale */
    public static int computeLinear(int a, int b, int scale, int base) {
        // Example: a=2, b=3, scale=4, base=30 gives 30 - 20 = 10. int overflow wraps silently.
        int sum = a + b;
        return base - sum * scale;
    }

    /** Appends a string then a char, returns the builder's text. */
    public static String appendCharAndString(StringBuilder sb, String text, char suffix) {
        // A null text appends "null".
        sb.append((Object) text);
        sb.append(suffix);
        return sb.toString();
    }

    /** Null-checks three values, each with its own message. */
    public static void applyThreeValues(Object host, String hostMessage, Object slot,
                                        String slotMessage, Object state, String stateMessage) {
        // Checks run host, slot, state, so the first null throws and later values are not checked.
        Preconditions.checkNotNull(host, hostMessage);
        Preconditions.checkNotNull(slot, slotMessage);
        Preconditions.checkNotNull(state, stateMessage);
    }

    /** Runs the action on the scheduler, starts it and adds the result to the container. */
    public static void writeOutput(Completable action, Scheduler scheduler, CompositeDisposable disposables) {
        // The started result is kept only in the container. Nothing here holds another reference
        // to it.
        disposables.add(action.subscribeOn(scheduler).subscribe());
    }

    /** Whether the value equals the affine X coordinate of the curve's generator. */
    public static boolean isGeneratorX(ECParameterSpec spec, BigInteger value) {
        // A null value throws NullPointerException. Only X is compared, so any point sharing that
        // X also matches.
        return value.equals(spec.getGenerator().getAffineX());
    }
}
