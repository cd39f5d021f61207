package io.buffer;

public abstract class Base642 {

    public static final byte[] ALPHABET;

    static {
        ByteString empty = ByteString.EMPTY;
        // Standard alphabet: index n holds the character for the 6-bit value n.
        ALPHABET = io.sentry.util.g_2.r("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        // The URL-safe alphabet is encoded as well, but its result is not kept.
        io.sentry.util.g_2.r("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
