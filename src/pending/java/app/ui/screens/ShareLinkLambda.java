/*
 * Copies a labeled text to the clipboard through AdminScreenKt.copyToClipboard. Kinds 0 and 1 copy
 * one of two fixed links, and any other kind copies the backend base URL under the label "Host".
 */
package app.ui.screens;

import android.content.Context;
import com.ixverix.vicinity.data.Backend;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShareLinkLambda implements Function0 {
    // Selects which link this instance copies.
    public final int kind;
    public final s2.g1_2 clipboard;
    public final Context context;

    /**
     * The parameter order differs from the field order: context comes before clipboard.
     */
    public ShareLinkLambda(int kind, Context context, s2.g1_2 clipboard) {
        this.kind = kind;
        this.clipboard = clipboard;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AdminScreenKt.copyToClipboard(this.clipboard, this.context, "Web app link", "https://webapp.example");
                break;
            case 1:
                AdminScreenKt.copyToClipboard(this.clipboard, this.context, "Site link", "https://site.example");
                break;
            default:
                // The URL is read when the action runs, so the copy reflects the base URL current
                // at that moment, not at construction.
                String baseUrl = Backend.INSTANCE.getBaseUrl();
                AdminScreenKt.copyToClipboard(this.clipboard, this.context, "Host", baseUrl);
                break;
        }
        return Unit.INSTANCE;
    }
}
