/*
 * Each invokeSuspend stores the resumed value, sets the sign bit of label and re-enters
 * Walker.walk. It passes only null and false apart from itself, so walk must read any state it
 * needs from these fields.
 */
package app.net;

import io.buffer.j0_2;
import io.buffer.u_2;

import java.util.Iterator;

public final class SuspendContinuation extends o7.c_2 {
    public g8.m_2 L$0;
    public u_2 L$1;
    public j7.o_2 L$2;
    public j0_2 L$3;
    public Iterator iterator;
    public boolean Z$0;
    public boolean Z$1;
    public int I$0;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return Walker.walk(null, null, null, null, false, false, this);
    }

    public SuspendContinuation(m7.c_2 continuation) {
        super(continuation);
    }
}
