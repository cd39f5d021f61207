/*
 * Deferred action run through invoke(): it asks the Backend singleton for the URL of the message's
 * media id, passes that URL to onUrlReady, then returns Unit. Both switch branches do the same
 * lookup, so the mode value does not change the result.
 */
package app.ui.screens;

import com.ixverix.vicinity.data.Backend;
import com.ixverix.vicinity.data.ChatMessage;

// Resolves the message's media URL and hands it to the callback.
public final class MediaUrlAction implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final kotlin.jvm.functions.Function1 onUrlReady;
    public final ChatMessage message;

    /**
     * Only stores the callback, the message and the mode; nothing is looked up until invoke runs.
     */
    public MediaUrlAction(kotlin.jvm.functions.Function1 onUrlReady, ChatMessage message, int mode) {
        this.mode = mode;
        this.onUrlReady = onUrlReady;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                {
                    String url = Backend.INSTANCE.mediaUrl(message.getMediaId());
                    onUrlReady.invoke(url);
                    break;
                }
            default:
                {
                    String url = Backend.INSTANCE.mediaUrl(message.getMediaId());
                    onUrlReady.invoke(url);
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
