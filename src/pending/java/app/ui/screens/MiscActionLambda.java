/*
 * Runs one of four no-argument actions chosen by kind, using the shared first, second and number
 * fields. Kind 0 sends a ttl frame through ChatViewModel, stores the seconds in its uiState and
 * clears a MutableState flag. Kind 1 calls into a g2.a_2 and then passes number to a callback.
 * Kind 2 and every higher kind delegate to static methods on EnumDescriptor and Http2Connection.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;
import app.vicinity.ui.ChatUiState;
import app.vicinity.ui.ChatViewModel;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObjectBuilder;

import okhttp3.internal.http2.Http2Connection;

import java.util.List;

public final class MiscActionLambda implements y7.a_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int number;

    /**
     * The general constructor takes number before kind; the other two constructors fix kind at 2
     * and 1.
     */
    public MiscActionLambda(int number, int kind, Object first, Object second) {
        this.kind = kind;
        this.number = number;
        this.first = first;
        this.second = second;
    }

    public MiscActionLambda(int number, String first, EnumDescriptor second) {
        this.kind = 2;
        this.number = number;
        this.first = first;
        this.second = second;
    }

    public MiscActionLambda(g2.a_2 first, y7.l_2 second, int number) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.number = number;
    }

    @Override // y7.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ChatViewModel chatViewModel = (ChatViewModel) this.first;
                MutableState mutableState = (MutableState) this.second;
                // With number 30 the frame sent is {"action":"ttl","seconds":30}.
                JsonObjectBuilder builder = new JsonObjectBuilder();
                JsonElementBuildersKt.put(builder, "action", "ttl");
                int seconds = this.number;
                JsonElementBuildersKt.put(builder, "seconds", Integer.valueOf(seconds));
                chatViewModel.sendFrame(builder.build());
                // The local state update happens after the send, and seconds goes into the copy's
                // second argument.
                n8.u0_2 uiState = chatViewModel.uiState;
                Object value;
                // retry until the state update wins the compare-and-set
                do {
                    value = uiState.getValue();
                } while (!uiState.h(value, ChatUiState.copy((ChatUiState) value, null, seconds, false, 0L, false, false, null, false, false, false, false, false, 0L, false, false, 0, null, false, 524285)));
                // The flag is cleared only after the new ttl is stored in uiState.
                mutableState.setValue(Boolean.FALSE);
                return i7.i0_2.a;
            // The g2.a_2 call always runs before the callback receives number.
            case 1:
                ((g2.a_2) this.first).a(9);
                ((y7.l_2) this.second).invoke(Integer.valueOf(this.number));
                return i7.i0_2.a;
            case 2:
                return EnumDescriptor.d(this.number, (String) this.first, (EnumDescriptor) this.second);
            // The casts throw ClassCastException if first and second do not match the types this
            // kind expects.
            default:
                return Http2Connection.g((Http2Connection) this.first, this.number, (List) this.second);
        }
    }
}
