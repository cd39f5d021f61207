/*
 * Repeats one of two room-tile composables from GameRoomScreenKt. The constructor chosen fixes
 * classId, and the single field extra holds whichever argument the two calls don't share. For
 * lobbyTile (classId 0) that is a content lambda; for compactRoomTile (classId 1) it is a
 * Modifier. invoke casts extra back to the type that matches classId and forwards the remaining
 * fields.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CompositeRenderer implements Function2 {
    public final int classId;
    public final String title;
    public final String subtitle;
    public final long time;
    public final int count;
    public final Function0 onClick;
    /**
     * Only the two constructors write this final field, and each pairs it with its own classId.
     * That pairing is why the cast in invoke always matches: Function2 with 0, Modifier with 1.
     */
    public final Object extra;
    public final int changed;

    public CompositeRenderer(String title, String subtitle, long time, int count, Function0 onClick,
            Function2 content, int changed) {
        this.classId = 0;
        this.title = title;
        this.subtitle = subtitle;
        this.time = time;
        this.count = count;
        this.onClick = onClick;
        this.extra = content;
        this.changed = changed;
    }

    public CompositeRenderer(Modifier modifier, String title, String subtitle, long time, int count,
            Function0 onClick, int changed) {
        this.classId = 1;
        this.extra = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.time = time;
        this.count = count;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0 -> {
                Function2 content = (Function2) this.extra;
                Composer composer = (Composer) obj;
                int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                GameRoomScreenKt.lobbyTile(this.title, this.subtitle, this.time, this.count, this.onClick, content, composer, i);
            }
            default -> {
                Modifier modifier = (Modifier) this.extra;
                Composer composer = (Composer) obj;
                int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // compactRoomTile takes the modifier first, ahead of title. lobbyTile instead
                // takes its content lambda after onClick.
                GameRoomScreenKt.compactRoomTile(modifier, this.title, this.subtitle, this.time, this.count, this.onClick, composer, i);
            }
        }
        return Unit.INSTANCE;
    }
}
