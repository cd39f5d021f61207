/*
 * Restart callback that Compose runs to recompose one of three screen composables. invoke calls
 * the composable picked by mode with the stored text, onClick and modifier, then returns Unit.
 * Mode 0 picks ClassifiedsSearchField, 1 picks roomSearchField, and any other value picks
 * sortToggle.
 */
package app.ui.screens;

// Recomposition entry that re-invokes one of the screen composables selected by mode.
public final class ScreenContentRenderer implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final String text;
    public final kotlin.jvm.functions.Function1 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final int changedFlags;

    public ScreenContentRenderer(String text, kotlin.jvm.functions.Function1 onClick, androidx.compose.ui.Modifier modifier, int changedFlags, int mode) {
        this.mode = mode;
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        int mode = this.mode;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        ((Integer) flagsObj).getClass();
        switch (mode) {
            case 0:
                {
                    // Each branch ORs bit 0 into the stored flags to force the target to
                    // recompose, and passes the result through updateChangedFlags before the call.
                    int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    ScreenComponents.ClassifiedsSearchField(text, onClick, modifier, composer, updateChangedFlags);
                    break;
                }
            case 1:
                {
                    int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    DiscoverScreenKt.roomSearchField(text, onClick, modifier, composer, updateChangedFlags);
                    break;
                }
            default:
                {
                    int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    ScreenComponents.sortToggle(text, onClick, modifier, composer, updateChangedFlags);
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
