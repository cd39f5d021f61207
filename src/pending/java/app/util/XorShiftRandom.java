/*
 * Produces pseudo-random ints from five xorshift state words plus a counter added to each output.
 * The constructor seeds from two ints and throws away the first 64 words. nextBits takes the top
 * bits of one nextWord.
 */
package app.util;

import java.io.Serializable;

public final class XorShiftRandom extends BaseRandom implements Serializable {

    public int x;

    public int y;

    public int z;

    public int w;

    public int v;

    public int addend;

    public XorShiftRandom(int x, int y) {
        super(0);
        int inverted = ~x;
        this.x = x;
        this.y = y;
        this.z = 0;
        this.w = 0;
        this.v = inverted;
        // Seeds the counter from shifted x and y; x=1, y=16 gives 1024 ^ 1 = 1025.
        this.addend = (x << 10) ^ (y >>> 4);
        if ((x | y | inverted) == 0) {
            throw new IllegalArgumentException("Initial state must have at least one non-zero element.");
        }
        int i = 0;
        while (true) {
            if (i >= 64) {
                return;
            }
            nextWord();
            i++;
        }
    }

    @Override
    public final int nextBits(int bitCount) {
        // (-bitCount >> 31) is all ones for bitCount 1 to 32 and zero for 0, so nextBits(0)
        // returns 0. Without it, Java would treat the shift by 32 as a shift by 0 and return the
        // whole word.
        return (-bitCount >> 31) & (nextWord() >>> (32 - bitCount));
    }

    @Override
    public final int nextWord() {
        int t = this.x;
        int t2 = t ^ (t >>> 2);
        this.x = this.y;
        this.y = this.z;
        this.z = this.w;
        int v = this.v;
        this.w = v;
        int v2 = (t2 ^ (t2 << 1)) ^ (v ^ (v << 4));
        this.v = v2;
        // The counter grows by 362437 per word and wraps on overflow; the output is the counter
        // plus the new v.
        this.addend += 362437;
        return this.addend + v2;
    }
}
