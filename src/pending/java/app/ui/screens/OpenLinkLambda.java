/*
 * Runs one link action on the stored context. Kinds 0 and 2 open a link and kinds 1 and 3 share
 * one; kinds 0 and 1 use the first fixed address, and kinds 2 and 3 use the second. Any other kind
 * returns ChipListKt.fromContext(context) instead of Unit.
 */
package app.ui.screens;

import android.content.Context;
import app.ui.chips.ChipListKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenLinkLambda implements Function0 {
    // Selects which action this instance performs.
    public final int kind;
    public final Context context;

    public OpenLinkLambda(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AdminScreenKt.openLink(this.context, "https://webapp.example");
                return Unit.INSTANCE;
            case 1:
                AdminScreenKt.shareLink(this.context, "https://webapp.example");
                return Unit.INSTANCE;
            case 2:
                AdminScreenKt.openLink(this.context, "https://site.example");
                return Unit.INSTANCE;
            case 3:
                AdminScreenKt.shareLink(this.context, "https://site.example");
                return Unit.INSTANCE;
            default:
                // This is the only branch whose result is not Unit, so callers that pick this kind
                // receive whatever fromContext yields.
                return ChipListKt.fromContext(this.context);
        }
    }
}
