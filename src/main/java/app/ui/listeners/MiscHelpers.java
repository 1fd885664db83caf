package app.ui.listeners;

import settings.ActivityContext;
import codec.ProviderCipher;

import com.explorestack.protobuf.DescriptorProtos;
import com.ironsource.mediationsdk.logger.IronLog;

import java.util.HashMap;
import java.util.HashSet;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

public final class MiscHelpers {
   /**
    * Small static helpers that each fold a short sequence of calls into one: int arithmetic, a
    * protobuf descriptor lookup, string building that also registers with a provider or writes a
    * verbose log, map and set creation, and an emptiness check on an activity context's result.
    */
   public static final int sumOfFour(int first, int second, int third, int fourth) {
      // int addition wraps silently on overflow.
      return first + second + third + fourth;
   }

   public static final int mixWithProvider(int first, int second, int third, ProviderCipher cipher, int argument, int offset) {
      // Sums the first three, combines that sum with argument through the cipher, then adds
      // offset; 1, 2, 3 with offset 10 gives combine(6, argument) + 10.
      return cipher.combine(first + second + third, argument) + offset;
   }

   public static final Object getMessageType(int index) {
      // An index outside the message type list throws IndexOutOfBoundsException.
      return DescriptorProtos.getDescriptor().getMessageTypes().get(index);
   }

   public static final StringBuilder appendAndRegisterAlgorithm(StringBuilder builder, String suffix, ConfigurableProvider provider, String key, String next) {
      // Mutates the caller's builder, which keeps the suffix; its full text is registered under
      // key, and a new builder holding only next is returned.
      builder.append(suffix);
      provider.addAlgorithm(key, builder.toString());
      return new StringBuilder().append(next);
   }

   public static final HashMap singletonMap(String key, String value) {
      // Returns a mutable map holding one entry.
      HashMap map = new HashMap();
      map.put(key, value);
      return map;
   }

   public static final HashSet putAndCreateSet(HashMap map, String key, Object entry, int capacity) {
      // Overwrites any existing entry for key; the returned set is new and empty, and a negative
      // capacity throws IllegalArgumentException.
      map.put(key, entry);
      return new HashSet(capacity);
   }

   public static final void appendAll(StringBuilder builder, int first, String second, int third, String fourth) {
      builder.append(first);
      builder.append(second);
      builder.append(third);
      builder.append(fourth);
   }

   public static final void appendAndLogVerbose(StringBuilder builder, String first, String second, IronLog log) {
      builder.append(first);
      builder.append(second);
      // Logs the whole builder, including any text appended before this call.
      log.verbose(builder.toString());
   }

   public static final boolean isResultEmpty(ActivityContext context) {
      return context.getResult().getItems().isEmpty();
   }

   /** Same check as isResultEmpty, under the name the player uses. */
   public static final boolean isRestricted(ActivityContext context) {
      return isResultEmpty(context);
   }
}
