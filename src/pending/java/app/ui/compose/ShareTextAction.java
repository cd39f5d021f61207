/*
 * Opens the system share chooser for plain text, building an ACTION_SEND intent from the stored
 * strings and starting it through the stored context. Modes 0 and 1 take the same path: they send
 * the subject and text as extras, under the stored title as chooser heading. Any other mode builds
 * a room-invite message from title, subject and text and shows it under a fixed chooser heading.
 * Each call to invoke() starts a new chooser.
 */
package app.ui.compose;

import android.content.Context;
import android.content.Intent;
import app.closing.ResourceHelpers;
import core.Unit;
import functions.ClickAction;

public final class ShareTextAction implements ClickAction {
    public final int mode;
    public final Context context;
    public final String title;
    public final String subject;
    public final String text;

    public ShareTextAction(Context context, String title, String subject, String text, int mode) {
        this.mode = mode;
        this.context = context;
        this.title = title;
        this.subject = subject;
        this.text = text;
    }

    @Override // functions.ClickAction
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Wrapping the send intent in a chooser makes the user pick a target app every
                // time. The title is the chooser heading, not part of the message.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", this.subject);
                intent.putExtra("android.intent.extra.TEXT", this.text);
                Intent createChooser = Intent.createChooser(intent, this.title);
                Context context = this.context;
                // No new-task flag is added, so the stored context must be able to start an
                // activity on its own, as an Activity can.
                context.startActivity(createChooser);
                return Unit.INSTANCE;
            case 1:
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setType("text/plain");
                intent2.putExtra("android.intent.extra.SUBJECT", this.subject);
                intent2.putExtra("android.intent.extra.TEXT", this.text);
                Intent createChooser2 = Intent.createChooser(intent2, this.title);
                Context context2 = this.context;
                context2.startActivity(createChooser2);
                return Unit.INSTANCE;
            default:
                Intent intent3 = new Intent("android.intent.action.SEND");
                intent3.setType("text/plain");
                // Here the title fills the quoted room-name slot and the subject fills the slot
                // after the code label. The builder returned for these five pieces, which end in a
                // blank line, then gets the text field and a fixed trailing string. Unlike modes 0
                // and 1, no subject extra is set.
                StringBuilder message = ResourceHelpers.buildFiveStrings40("Join my private room \"", this.title, "\" on Roomly, code: ", this.subject, "\n\n");
                message.append(this.text);
                message.append(" https://roomly.example");
                intent3.putExtra("android.intent.extra.TEXT", message.toString());
                Intent createChooser3 = Intent.createChooser(intent3, "Share room code");
                Context context3 = this.context;
                context3.startActivity(createChooser3);
                return Unit.INSTANCE;
        }
    }
}
