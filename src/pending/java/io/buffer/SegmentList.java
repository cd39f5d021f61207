/*
 * RandomAccess list over an array of ByteString options, sized by that array and paired with an
 * int table that this class stores but never reads. Its lookups reject non-ByteString arguments up
 * front and pass the rest to the inherited implementations.
 */
package io.buffer;

import java.util.RandomAccess;

public final class SegmentList extends j7.e_2 implements RandomAccess {

    public final ByteString[] byteStrings;

    public final int[] table;

    public SegmentList(ByteString[] byteStrings, int[] table) {
        super(0);
        this.byteStrings = byteStrings;
        this.table = table;
    }

    @Override
    public final boolean contains(Object obj) {
        // Any other type, null included, gives false before the inherited search runs.
        if (!(obj instanceof ByteString)) {
            return false;
        }
        return super.contains((ByteString) obj);
    }

    @Override
    public final Object get(int index) {
        // An index outside the array throws ArrayIndexOutOfBoundsException straight from the array
        // access.
        return this.byteStrings[index];
    }

    @Override
    public final int getSize() {
        return this.byteStrings.length;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof ByteString)) {
            return -1;
        }
        return super.indexOf((ByteString) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof ByteString)) {
            return -1;
        }
        return super.lastIndexOf((ByteString) obj);
    }
}
