package app.ui.listeners;

import com.explorestack.protobuf.CodedOutputStream;
import com.explorestack.protobuf.GeneratedMessageV3;
import com.explorestack.protobuf.LazyStringList;
import com.ironsource.mediationsdk.logger.IronLog;

import java.io.IOException;
import java.util.Objects;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

import app.codec.IntTable;
import app.extractor.DialogBuilder;
import settings.ActivityContext;

public final class ProtoStringUtils {
    /**
     * Integer math truncates after multiplying. For example, value 7, multiplier 3, divisor 2 and
     * offset 1 give 21/2=10, plus 1 = 11. A divisor of 0 throws ArithmeticException, and a large
     * product can overflow before the divide.
     */
    public static int scaleAndOffset(int value, int multiplier, int divisor, int offset) {
        return (value * multiplier / divisor) + offset;
    }

    public static int lookupWithOffset(int mask, int shift, int value, IntTable table, int extra) {
        return table.lookup(mask + shift + value, extra);
    }

    /**
     * The return value does not depend on the bytes written: it is nextIndex plus total.
     */
    public static int writeStringAt(LazyStringList strings, int index, CodedOutputStream out, int fieldNumber, int nextIndex, int total) throws IOException {
        GeneratedMessageV3.writeString(out, fieldNumber, strings.getRaw(index));
        return nextIndex + total;
    }

    public static String getConfigString(ActivityContext context, DialogBuilder builder) {
        String value = context.getSettings().getValue();
        // builder must be non-null, and the check runs only after the setting is read.
        Objects.requireNonNull(builder);
        return value;
    }

    public static StringBuilder buildStringBuilder(String prefix, String infix, String suffix) {
        return new StringBuilder().append(prefix).append(infix).append(suffix);
    }

    /**
     * Registers under key suffix everything the builder holds plus prefix and middle. It returns a
     * new empty builder, while the passed one keeps its contents.
     */
    public static StringBuilder addAlgorithmFromBuilder(StringBuilder builder, String prefix, String middle, ConfigurableProvider provider, String suffix) {
        builder.append(prefix);
        builder.append(middle);
        provider.addAlgorithm(suffix, builder.toString());
        return new StringBuilder();
    }

    public static void logConcat(String first, String second, IronLog log) {
        log.verbose(first + second);
    }
}
