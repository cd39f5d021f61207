/*
 * Re-runs ChatScreenKt.chatTopBar with eighteen captured values and two words of changed flags.
 * invoke takes the Composer from its first argument and casts the second to Integer, discarding
 * it. It then forwards the captured values in constructor order.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.vicinity.ui.ChatViewModel;

public final class ScaffoldLambda implements y7.p {
    public final ChatViewModel $state;
    /**
     * $flags is passed to chatTopBar as an ordinary argument and is not adjusted. The changed
     * flags live in $changedFlags and $changedFlagsTwo.
     */
    public final int $flags;
    public final boolean $enabled;
    public final int $style;
    public final boolean $checked;
    public final boolean $selected;
    public final y7.a_2 $onClick;
    public final y7.a_2 $onLongClick;
    public final y7.a_2 $onDismiss;
    public final y7.a_2 $leadingIcon;
    public final y7.a_2 $trailingIcon;
    public final y7.a_2 $onFocus;
    public final boolean $readOnly;
    public final String $text;
    public final y7.a_2 $prefix;
    public final y7.a_2 $suffix;
    public final y7.a_2 $supporting;
    public final r1.r_2 $modifier;
    /**
     * Two flag words are carried because the eighteen parameters, at three bits each, do not fit
     * in one 32-bit int.
     */
    public final int $changedFlags;
    public final int $changedFlagsTwo;

    public ScaffoldLambda(ChatViewModel chatViewModel, int i, boolean z, int i2, boolean z2, boolean z3, y7.a_2 clickAction, y7.a_2 clickAction2, y7.a_2 clickAction3, y7.a_2 clickAction4, y7.a_2 clickAction5, y7.a_2 clickAction6, boolean z4, String str, y7.a_2 clickAction7, y7.a_2 clickAction8, y7.a_2 clickAction9, r1.r_2 modifier, int i3, int i4) {
        this.$state = chatViewModel;
        this.$flags = i;
        this.$enabled = z;
        this.$style = i2;
        this.$checked = z2;
        this.$selected = z3;
        this.$onClick = clickAction;
        this.$onLongClick = clickAction2;
        this.$onDismiss = clickAction3;
        this.$leadingIcon = clickAction4;
        this.$trailingIcon = clickAction5;
        this.$onFocus = clickAction6;
        this.$readOnly = z4;
        this.$text = str;
        this.$prefix = clickAction7;
        this.$suffix = clickAction8;
        this.$supporting = clickAction9;
        this.$modifier = modifier;
        this.$changedFlags = i3;
        this.$changedFlagsTwo = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Only the first word gets the lowest bit set. The second word goes through
        // updateChangedFlags as stored. Example: $changedFlags 0 becomes updateChangedFlags(1).
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags | 1);
        int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$changedFlagsTwo);
        ChatScreenKt.chatTopBar(this.$state, this.$flags, this.$enabled, this.$style, this.$checked, this.$selected, this.$onClick, this.$onLongClick, this.$onDismiss, this.$leadingIcon, this.$trailingIcon, this.$onFocus, this.$readOnly, this.$text, this.$prefix, this.$suffix, this.$supporting, this.$modifier, (Composer) obj, iUpdateChangedFlags, iUpdateChangedFlags2);
        return i7.i0_2.a;
    }
}
