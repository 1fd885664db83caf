package app.codec;

/** The table that ProtoStringUtils.lookupWithOffset reads at a summed index: only the call it makes. */
public interface IntTable {
    int lookup(int index, int extra);
}
