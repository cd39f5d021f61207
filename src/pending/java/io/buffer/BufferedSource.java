/*
 * Contract for a buffered byte source that is also a ReadableByteChannel, offering typed reads,
 * searches, peeking and option selection over its Buffer.
 */
package io.buffer;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends Source, ReadableByteChannel {
    Buffer buffer();

    ByteString readByteString();

    boolean exhausted();

    InputStream inputStream();

    long indexOfByteString(long fromIndex, ByteString bytes);

    void readInto(Buffer sink, long byteCount) throws EOFException;

    String readString(Charset charset);

    String readUtf8(long byteCount);

    String readUtf8Line();

    /**
     * request reports too few bytes by returning false, while require and the fixed-size reads
     * declare EOFException instead.
     */
    boolean request(long byteCount);

    void require(long byteCount) throws EOFException;

    ByteString readByteString(long byteCount) throws EOFException;

    PeekSource peek();

    boolean rangeEquals(long offset, ByteString bytes);

    byte readByte() throws EOFException;

    void readFully(byte[] sink) throws EOFException;

    int readInt() throws EOFException;

    long readLong() throws EOFException;

    long readLongLe() throws EOFException;

    short readShort() throws EOFException;

    void skip(long byteCount);

    /**
     * Options come as a prebuilt SegmentList of ByteStrings, and the answer is an int.
     */
    int select(SegmentList options);

    long readAll(BufferedSink sink);

    byte[] readByteArray() throws EOFException;

    long readDecimalLong() throws EOFException;
}
