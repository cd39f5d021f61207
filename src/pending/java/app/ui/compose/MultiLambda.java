/*
 * Lets one class repeat four different composable calls by storing the arguments in the untyped
 * first and second fields and letting kind decide how invoke casts them back. Each constructor
 * fixes which object lands in which field, so the casts in invoke hold only when kind matches the
 * objects stored.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.shared.AppScaffold;
import app.ui.icons.TintedIcons;
import app.ui.screens.LabelRows;
import app.ui.vector.VectorImage;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Kinds 0 and 1 draw scaffold parts, kind 2 a label row, any other kind a tinted icon. */
public final class MultiLambda implements Function2 {
    public final int kind;
    public final int changed;
    /**
     * Holds the content for kind 0, the text for kind 1, the label for kind 2 and the VectorImage
     * for any other kind.
     */
    public final Object first;
    /**
     * Holds the Modifier for every kind except 2, where it holds the title string.
     */
    public final Object second;
    /**
     * Forwarded unchanged to whichever call invoke makes.
     */
    public final long amount;

    /**
     * General constructor: the caller chooses kind, so first must match it, a String for kind 1
     * and a VectorImage for any kind other than 0, 1 or 2; a mismatch shows up only as a
     * ClassCastException when invoke runs.
     */
    public MultiLambda(Object first, Modifier modifier, long amount, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = modifier;
        this.amount = amount;
        this.changed = changed;
    }

    /**
     * Fixes kind 2 and stores the title in second and the label in first, the reverse of their
     * parameter order; invoke reads them back so LabelValueRow still gets title then label.
     */
    public MultiLambda(String title, String label, long amount, int changed) {
        this.kind = 2;
        this.second = title;
        this.first = label;
        this.amount = amount;
        this.changed = changed;
    }

    /**
     * Fixes kind 0 for the scaffold panel, storing the content in first.
     */
    public MultiLambda(Modifier modifier, long amount, y7.q_2 content, int changed) {
        this.kind = 0;
        this.second = modifier;
        this.amount = amount;
        this.first = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.kind) {
            case 0: {
                Modifier modifier = (Modifier) this.second;
                y7.q_2 content = (y7.q_2) this.first;
                Composer composer = (Composer) composerValue;
                ((Number) changedValue).intValue();
                AppScaffold.Panel(modifier, this.amount, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            case 1: {
                String text = (String) this.first;
                Modifier modifier = (Modifier) this.second;
                Composer composer = (Composer) composerValue;
                ((Number) changedValue).intValue();
                AppScaffold.Label(text, modifier, this.amount, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            case 2: {
                String title = (String) this.second;
                String label = (String) this.first;
                Composer composer = (Composer) composerValue;
                ((Number) changedValue).intValue();
                LabelRows.LabelValueRow(title, label, this.amount, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            default: {
                VectorImage image = (VectorImage) this.first;
                Modifier modifier = (Modifier) this.second;
                Composer composer = (Composer) composerValue;
                ((Number) changedValue).intValue();
                TintedIcons.TintedIcon(image, modifier, this.amount, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
