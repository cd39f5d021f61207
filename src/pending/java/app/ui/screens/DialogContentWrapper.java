/*
 * Stores all fourteen arguments of a ChatScreenKt.messageBubble call and repeats that call when
 * invoked with a Composer. The arguments are a UiChatMessage, four booleans, six callbacks, a
 * Modifier, the changed flags and the defaults mask, passed in the order of the fields. The second
 * invoke argument is unused.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.vicinity.ui.UiChatMessage;

public final class DialogContentWrapper implements Function2 {
    public final UiChatMessage $ride;
    public final boolean $isOwn;
    public final boolean $isAdmin;
    public final boolean $timelineStyle;
    public final Function0 $onDeleteEquipment;
    public final boolean $profileCard;
    public final Function0 $onDelete;
    public final Function1 $onApproveRequest;
    public final Function1 $onEnterJpegMode;
    public final Function0 $onMute;
    public final Function0 $onUnmute;
    /**
     * Passed in the messageBubble argument slot right after $onUnmute.
     */
    public final Modifier $theme;
    public final int $$changed;
    /**
     * Forwarded unchanged as the last argument. Only $$changed gets its lowest bit set and is run
     * through updateChangedFlags.
     */
    public final int $$default;

    /**
     * Parameters are copied into fields one to one. invoke must keep them in the order
     * messageBubble expects, because swapping two booleans or two Function0 callbacks would still
     * compile.
     */
    public DialogContentWrapper(UiChatMessage ride, boolean isOwn, boolean isAdmin, boolean timelineStyle,
            Function0 onDeleteEquipment, boolean profileCard, Function0 onDelete, Function1 onApproveRequest,
            Function1 onEnterJpegMode, Function0 onMute, Function0 onUnmute, Modifier theme, int changed,
            int defaults) {
        this.$ride = ride;
        this.$isOwn = isOwn;
        this.$isAdmin = isAdmin;
        this.$timelineStyle = timelineStyle;
        this.$onDeleteEquipment = onDeleteEquipment;
        this.$profileCard = profileCard;
        this.$onDelete = onDelete;
        this.$onApproveRequest = onApproveRequest;
        this.$onEnterJpegMode = onEnterJpegMode;
        this.$onMute = onMute;
        this.$onUnmute = onUnmute;
        this.$theme = theme;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object var1, Object var2) {
        Composer composer = (Composer) var1;
        ChatScreenKt.messageBubble(this.$ride, this.$isOwn, this.$isAdmin, this.$timelineStyle, this.$onDeleteEquipment, this.$profileCard, this.$onDelete, this.$onApproveRequest, this.$onEnterJpegMode, this.$onMute, this.$onUnmute, this.$theme, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
