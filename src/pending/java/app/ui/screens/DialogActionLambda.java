/*
 * Runs one dialog action chosen by kind and writes dialogState to close the dialog. Kind 0 clears
 * the dialog and then calls CallScreenUi.requestCameraThenAct with CallAction.Group. Kind 1 clears
 * the dialog, sets target to true and then hands the scope and a new ActionCoroutine for the
 * person and message to k8.e0_2.z. Kind 2 puts text on the clipboard, shows a toast and only then
 * sets dialogState to null. Each constructor fixes its own kind, and the Object fields change
 * meaning with it.
 */
package app.ui.screens;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;
import app.ui.compose.ActionCoroutine;
import app.vicinity.ui.CallViewModel;
import com.ixverix.vicinity.data.Person;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class DialogActionLambda implements Function0 {
    // Selects which action this instance performs.
    public final int kind;
    /**
     * Kinds 0 and 1 write false here while kind 2 writes null, so kind 2 needs a state that
     * accepts null.
     */
    public final MutableState dialogState;
    public final Object owner;
    public final Object subject;
    public final Object extra;
    public final Object target;

    public DialogActionLambda(Context owner, MutableState dialogState, MutableState target, c.l_2 subject, CallViewModel extra) {
        this.kind = 0;
        this.dialogState = dialogState;
        this.owner = owner;
        this.subject = subject;
        this.extra = extra;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Context context = (Context) this.owner;
                c.l_2 launcher = (c.l_2) this.subject;
                CallViewModel viewModel = (CallViewModel) this.extra;
                MutableState state = (MutableState) this.target;
                this.dialogState.setValue(Boolean.FALSE);
                CallScreenUi.requestCameraThenAct(context, launcher, viewModel, state, CallAction.Group);
                break;
            }
            case 1: {
                CoroutineScope scope = (CoroutineScope) this.owner;
                MutableState state = (MutableState) this.target;
                Person person = (Person) this.subject;
                String message = (String) this.extra;
                this.dialogState.setValue(Boolean.FALSE);
                // The target is set to true before k8.e0_2.z is called, so it is already true once
                // that call starts.
                state.setValue(Boolean.TRUE);
                k8.e0_2.z(scope, null, new ActionCoroutine(person, message, null, 6), 3);
                break;
            }
            default: {
                s2.g1_2 clipboard = (s2.g1_2) this.target;
                String text = (String) this.subject;
                Context context = (Context) this.owner;
                String toastText = (String) this.extra;
                c3.g_2 annotatedText = new c3.g_2(text);
                ((s2.i_2) clipboard).a(annotatedText);
                // Duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(context, toastText, 1).show();
                this.dialogState.setValue(null);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public DialogActionLambda(CoroutineScope owner, MutableState dialogState, MutableState target, Person subject, String extra) {
        this.kind = 1;
        this.owner = owner;
        this.dialogState = dialogState;
        this.target = target;
        this.subject = subject;
        this.extra = extra;
    }

    public DialogActionLambda(s2.g1_2 target, String subject, Context owner, String extra, MutableState dialogState) {
        this.kind = 2;
        this.target = target;
        this.subject = subject;
        this.owner = owner;
        this.extra = extra;
        this.dialogState = dialogState;
    }
}
