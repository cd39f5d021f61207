/*
 * Replays one of three composables that take the same argument list: a flags int, the long color,
 * the composer, two strings and a modifier. caseId 0 selects PartyShared.drawOutcome, 1 selects
 * AdminScreenKt.StatChip and any other value selects AdminScreenKt.StatTile.
 */
package app.ui.compose;

import app.ui.screens.AdminScreenKt;

public final class TextContentLambda implements y7.p {
    public final int caseId;
    public final long color;
    public final String label;
    public final String description;
    public final r1.r_2 modifier;
    public final int changedFlags;

    /**
     * Fixes caseId to 0; the color comes first here, unlike in the other constructor.
     */
    public TextContentLambda(long color, String label, String description, r1.r_2 modifier, int changedFlags) {
        this.caseId = 0;
        this.color = color;
        this.label = label;
        this.description = description;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * Takes caseId explicitly, so it can select any of the three branches, including 0.
     */
    public TextContentLambda(String label, String description, long color, r1.r_2 modifier, int changedFlags, int caseId) {
        this.caseId = caseId;
        this.label = label;
        this.description = description;
        this.color = color;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int caseId = this.caseId;
        int changedFlags = this.changedFlags;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        // Each branch ORs 1 into changedFlags before updateChangedFlags, so 2 becomes 3, and
        // requires p2 to be a non-null Integer.
        switch (caseId) {
            case 0:
                ((Integer) p2).getClass();
                PartyShared.drawOutcome(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), this.color, composer, this.label, this.description, this.modifier);
                break;
            case 1:
                ((Integer) p2).getClass();
                AdminScreenKt.StatChip(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), this.color, composer, this.label, this.description, this.modifier);
                break;
            default:
                ((Integer) p2).getClass();
                AdminScreenKt.StatTile(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), this.color, composer, this.label, this.description, this.modifier);
                break;
        }
        return i7.i0_2.a;
    }
}
