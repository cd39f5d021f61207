/*
 * Re-runs one of two composables with arguments captured from an earlier call. Kind 0 calls
 * ScreenComponents.PostCard for a FeedPost, and kind 1 calls ScreenComponents.RoomMessageBubble
 * for a UiChatMessage. Each constructor fixes its kind and stores its arguments in shared fields
 * whose types differ by kind. invoke casts them back and passes them in each composable's own
 * parameter order. Only the composer argument of invoke is used.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.vicinity.ui.UiChatMessage;
import com.ixverix.vicinity.data.FeedPost;
import com.ixverix.vicinity.data.Person;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.Map;

public final class PersonSheetContent implements Function2 {
    // Selects which composable this instance restarts.
    public final int kind;
    /**
     * Holds the FeedPost for kind 0 and the UiChatMessage for kind 1.
     */
    public final Object subject;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function0 firstAction;
    public final Function0 secondAction;
    /**
     * Holds a Function0 action for kind 0 and the sender Person for kind 1.
     */
    public final Object extra;
    /**
     * Holds a Function0 action for kind 0 and the reaction Map for kind 1.
     */
    public final Object payload;
    public final y7.l_2 callback;
    /**
     * Typed as Function so that it can hold a Function0 for kind 0 or a y7.l_2 for kind 1.
     */
    public final Function handler;
    public final r1.r_2 modifier;
    public final int changedFlags;

    /**
     * Fixes kind 0; extra, payload and handler hold the third, fourth and fifth card actions.
     */
    public PersonSheetContent(FeedPost post, boolean firstFlag, boolean secondFlag, Function0 firstAction, Function0 secondAction, Function0 extra, Function0 payload, y7.l_2 callback, Function0 handler, r1.r_2 modifier, int changedFlags) {
        this.kind = 0;
        this.subject = post;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.extra = extra;
        this.payload = payload;
        this.callback = callback;
        this.handler = handler;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.kind) {
            case 0: {
                FeedPost post = (FeedPost) this.subject;
                Function0 thirdAction = (Function0) this.extra;
                Function0 fourthAction = (Function0) this.payload;
                Function0 fifthAction = (Function0) this.handler;
                Composer composer = (Composer) o;
                // Setting the lowest bit forces the rerun to execute rather than skip.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ScreenComponents.PostCard(post, this.firstFlag, this.secondFlag, this.firstAction, this.secondAction, thirdAction, fourthAction, this.callback, fifthAction, this.modifier, composer, updateChangedFlags);
                break;
            }
            default: {
                UiChatMessage message = (UiChatMessage) this.subject;
                Person sender = (Person) this.extra;
                Map reactions = (Map) this.payload;
                y7.l_2 onReaction = (y7.l_2) this.handler;
                Composer composer = (Composer) o;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The order differs from PostCard's: sender and reactions follow firstFlag,
                // handler comes after callback, and secondFlag sits between firstAction and
                // secondAction.
                ScreenComponents.RoomMessageBubble(message, this.firstFlag, sender, reactions, this.callback, onReaction, this.firstAction, this.secondFlag, this.secondAction, this.modifier, composer, updateChangedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Fixes kind 1, so only kinds 0 and 1 ever occur and the default branch always handles
     * messages.
     */
    public PersonSheetContent(UiChatMessage message, boolean firstFlag, Person extra, Map payload, y7.l_2 callback, y7.l_2 handler, Function0 firstAction, boolean secondFlag, Function0 secondAction, r1.r_2 modifier, int changedFlags) {
        this.kind = 1;
        this.subject = message;
        this.firstFlag = firstFlag;
        this.extra = extra;
        this.payload = payload;
        this.callback = callback;
        this.handler = handler;
        this.firstAction = firstAction;
        this.secondFlag = secondFlag;
        this.secondAction = secondAction;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }
}
