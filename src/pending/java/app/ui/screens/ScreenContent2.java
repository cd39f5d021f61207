/*
 * Restarts one of two composables with arguments saved at construction. The LobbyViewModel
 * constructor fixes variant 1 and replays gameRoomScreen, while the String constructor fixes
 * variant 0 and replays ComposerBar. The generic fields hold different types in each mode, and
 * invoke casts them back according to the variant, so the two constructors and the two branches
 * must stay in step. Both branches pass the first flags word with bit 0 set and the second word
 * only through updateChangedFlags.
 */
package app.ui.screens;

public final class ScreenContent2 implements y7.p {
    public final int variant;
    /**
     * A LobbyViewModel in variant 1, a String in variant 0.
     */
    public final Object subject;
    /**
     * In variant 1 this is the second constructor argument; in variant 0 it is the eleventh,
     * passed after the text fields.
     */
    public final y7.a_2 onClick;
    public final Object secondValue;
    public final Object thirdValue;
    public final y7.l_2 onFirstChange;
    public final y7.l_2 onSecondChange;
    public final Object fourthValue;
    public final Object fifthValue;
    public final y7.l_2 onThirdChange;
    public final Object sixthValue;
    public final boolean flag;
    /**
     * Holds an r1.r_2 in variant 0 and a y7.a_2 in variant 1; the cast in invoke must match.
     */
    public final Object seventhValue;
    public final int changed;
    public final int changed1;

    public ScreenContent2(app.vicinity.ui.LobbyViewModel viewModel, y7.a_2 onClick, y7.a_2 secondValue, y7.p thirdValue, y7.l_2 onFirstChange, y7.l_2 onSecondChange, y7.p fourthValue, y7.p fifthValue, y7.l_2 onThirdChange, y7.a_2 sixthValue, boolean flag, y7.a_2 seventhValue, int changed, int changed1) {
        // The variant is not a parameter: choosing this constructor is what selects
        // gameRoomScreen.
        this.variant = 1;
        this.subject = viewModel;
        this.onClick = onClick;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.onFirstChange = onFirstChange;
        this.onSecondChange = onSecondChange;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
        this.onThirdChange = onThirdChange;
        this.sixthValue = sixthValue;
        this.flag = flag;
        this.seventhValue = seventhValue;
        this.changed = changed;
        this.changed1 = changed1;
    }

    public ScreenContent2(String subject, y7.l_2 onFirstChange, String secondValue, y7.l_2 onSecondChange, String thirdValue, y7.l_2 onThirdChange, boolean flag, String fourthValue, String fifthValue, String sixthValue, y7.a_2 onClick, r1.r_2 seventhValue, int changed, int changed1) {
        // Choosing this constructor selects ComposerBar.
        this.variant = 0;
        this.subject = subject;
        this.onFirstChange = onFirstChange;
        this.secondValue = secondValue;
        this.onSecondChange = onSecondChange;
        this.thirdValue = thirdValue;
        this.onThirdChange = onThirdChange;
        this.flag = flag;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
        this.sixthValue = sixthValue;
        this.onClick = onClick;
        this.seventhValue = seventhValue;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Only the first word gets the | 1; the second is passed through
                // updateChangedFlags as stored.
                int updateChangedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed1);
                // Arguments are read back in the String constructor's parameter order, not in
                // field declaration order.
                ScreenComponents.ComposerBar((String) this.subject, this.onFirstChange, (String) this.secondValue, this.onSecondChange, (String) this.thirdValue, this.onThirdChange, this.flag, (String) this.fourthValue, (String) this.fifthValue, (String) this.sixthValue, this.onClick, (r1.r_2) this.seventhValue, composer, updateChangedFlags, updateChangedFlags2);
                return i7.i0_2.a;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int updateChangedFlags4 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed1);
                // Arguments follow the LobbyViewModel constructor's order, so swapping fields in
                // either constructor changes what lands here.
                GameRoomScreenKt.gameRoomScreen((app.vicinity.ui.LobbyViewModel) this.subject, this.onClick, (y7.a_2) this.secondValue, (y7.p) this.thirdValue, this.onFirstChange, this.onSecondChange, (y7.p) this.fourthValue, (y7.p) this.fifthValue, this.onThirdChange, (y7.a_2) this.sixthValue, this.flag, (y7.a_2) this.seventhValue, composer2, updateChangedFlags3, updateChangedFlags4);
                return i7.i0_2.a;
        }
    }
}
