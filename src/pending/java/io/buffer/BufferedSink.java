/*
 * Contract for a buffered byte sink that is also a WritableByteChannel; each write method returns
 * a BufferedSink, so calls can be chained.
 */
package io.buffer;

import java.io.OutputStream;
import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends Sink, WritableByteChannel {
    Buffer buffer();

    BufferedSink emit();

    @Override
    void flush();

    OutputStream outputStream();

    BufferedSink write(byte[] source);

    BufferedSink write(byte[] source, int offset, int byteCount);

    long writeAll(Source source);

    BufferedSink writeByte(int value);

    BufferedSink writeByteString(ByteString byteString);

    BufferedSink writeDecimalLong(long value);

    BufferedSink writeHexadecimal(long value);

    BufferedSink writeInt(int value);

    BufferedSink writeShort(int value);

    /**
     * Unlike the other writers, this one takes the slice bounds before the string they index.
     */
    BufferedSink writeStringSlice(int beginIndex, int endIndex, String string);

    BufferedSink writeUtf8(String string);

    BufferedSink writeUtf8CodePoint(int codePoint);
}
