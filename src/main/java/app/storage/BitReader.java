/*
 * Cursor for LzwStringCodec.readBits: current character value, bit mask, next input index.
 */
package app.storage;

public final class BitReader {
    public char buffer;
    public int bitsLeft;
    public int position;
}
