/*
 * Back-navigation action over a MutableState and an onBack callback, with the mode picking the
 * steps. Modes 0, 6, 7 and 8 write FALSE into the state and then call onBack. Modes 1 to 5 call
 * onBack first and then set the state false through ChatScreenKt.setBooleanState. Any other mode
 * treats the state as holding a WebView and navigates inside it. The two-argument constructor
 * fixes mode 9, which falls into that last case.
 */
package app.ui.screens;

import android.webkit.WebView;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WebViewBackAction implements Function0 {

    public final Function0 onBack;
    /**
     * Holds a Boolean for modes 0 to 8 but is read as a WebView in the default branch, so the
     * constructor chosen must match what the state holds.
     */
    public final MutableState webViewRef;

    public WebViewBackAction(MutableState webViewRef, Function0 onBack) {
        this.mode = 9;
        this.webViewRef = webViewRef;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                this.webViewRef.setValue(Boolean.FALSE);
                this.onBack.invoke();
                break;
            case 1:
                this.onBack.invoke();
                ChatScreenKt.setBooleanState(this.webViewRef, false);
                break;
            case 2:
                this.onBack.invoke();
                ChatScreenKt.setBooleanState(this.webViewRef, false);
                break;
            case 3:
                this.onBack.invoke();
                ChatScreenKt.setBooleanState(this.webViewRef, false);
                break;
            case 4:
                this.onBack.invoke();
                ChatScreenKt.setBooleanState(this.webViewRef, false);
                break;
            case 5:
                this.onBack.invoke();
                ChatScreenKt.setBooleanState(this.webViewRef, false);
                break;
            case 6:
                this.webViewRef.setValue(Boolean.FALSE);
                this.onBack.invoke();
                break;
            case 7:
                this.webViewRef.setValue(Boolean.FALSE);
                this.onBack.invoke();
                break;
            case 8:
                this.webViewRef.setValue(Boolean.FALSE);
                this.onBack.invoke();
                break;
            default:
                // Navigate back inside the WebView when it has history, otherwise leave the screen
                WebView webView = (WebView) this.webViewRef.getValue();
                // A null value, when no WebView is stored, falls back to onBack just like a
                // WebView with no history. For example, on the first loaded page canGoBack is
                // false, so the screen is left.
                if (webView == null || !webView.canGoBack()) {
                    this.onBack.invoke();
                } else {
                    webView.goBack();
                }
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    public final int mode;

    public WebViewBackAction(Function0 onBack, MutableState webViewRef, int mode) {
        this.mode = mode;
        this.onBack = onBack;
        this.webViewRef = webViewRef;
    }
}
