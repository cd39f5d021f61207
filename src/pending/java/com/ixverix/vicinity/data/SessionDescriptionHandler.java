/*
 * Turns a SessionDescription callback into one of two CallEngine calls, passing on the connection,
 * engine and session id captured at construction. Kind 0 sends a renegotiation offer; any other
 * kind calls sendOffer. The argument is cast, so another type throws ClassCastException.
 */
package com.ixverix.vicinity.data;

import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;

import y7.l_2;

public final class SessionDescriptionHandler implements l_2 {

    public final int kind;

    public final PeerConnection connection;

    public final CallEngine engine;

    public final String sessionId;

    public SessionDescriptionHandler(PeerConnection connection, CallEngine engine, String sessionId, int i) {
        this.kind = i;
        this.connection = connection;
        this.engine = engine;
        this.sessionId = sessionId;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result;
        switch (this.kind) {
            case 0:
                // The result of the CallEngine call is returned unchanged to the caller.
                result = CallEngine.sendRenegotiationOffer(this.connection, this.engine, this.sessionId, (SessionDescription) obj);
                break;
            default:
                result = CallEngine.sendOffer(this.connection, this.engine, this.sessionId, (SessionDescription) obj);
                break;
        }
        return result;
    }
}
