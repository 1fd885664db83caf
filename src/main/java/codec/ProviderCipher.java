package codec;

/** The value mixer that MiscHelpers.mixWithProvider hands its sum to: only the call it makes. */
public interface ProviderCipher {
    int combine(int value, int argument);
}
