/*
 * Stores a 128-bit identifier as two longs. It orders identifiers as unsigned values with the high
 * half first, compares both halves for equality, and prints a 36-character hyphenated text form.
 */
package uuid

import java.io.Serializable

public class Uuid(public val mostSignificantBits: Long, public val leastSignificantBits: Long) :
    Comparable<Uuid>,
    Serializable {

    override fun compareTo(other: Uuid): Int {
        val msb1 = mostSignificantBits
        val msb2 = other.mostSignificantBits
        // XOR with Long.MIN_VALUE flips the sign bit so that the signed compare gives unsigned
        // order; for example, 0x8000000000000000 then sorts after 0x7FFFFFFFFFFFFFFF.
        if (msb1 != msb2) return java.lang.Long.compare(msb1.xor(Long.MIN_VALUE), msb2.xor(Long.MIN_VALUE))
        val lsb1 = leastSignificantBits
        val lsb2 = other.leastSignificantBits
        return java.lang.Long.compare(lsb1.xor(Long.MIN_VALUE), lsb2.xor(Long.MIN_VALUE))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return (other is Uuid &&
            mostSignificantBits == other.mostSignificantBits &&
            leastSignificantBits == other.leastSignificantBits)
    }

    /**
     * XORs the two halves, then folds the 64-bit result to 32 bits as Long.hashCode does.
     */
    override fun hashCode(): Int = java.lang.Long.hashCode(mostSignificantBits.xor(leastSignificantBits))
    override fun toString(): String {
        // Thirty-six bytes hold the thirty-two hex digits plus the four separators.
        val bytes = ByteArray(36)
        u6.c_2.u(mostSignificantBits, bytes, 0, 0, 4)
        // '-' separators at 8, 13, 18 and 23
        bytes[8] = 45
        u6.c_2.u(mostSignificantBits, bytes, 9, 4, 6)
        bytes[13] = 45
        u6.c_2.u(mostSignificantBits, bytes, 14, 6, 8)
        bytes[18] = 45
        u6.c_2.u(leastSignificantBits, bytes, 19, 0, 2)
        bytes[23] = 45
        u6.c_2.u(leastSignificantBits, bytes, 24, 2, 8)
        return h8.u_2.Z(bytes)
    }

    public companion object {
        public val NIL: Uuid = Uuid(0L, 0L)
    }
}
