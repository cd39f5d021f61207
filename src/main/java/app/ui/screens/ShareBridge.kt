package app.ui.screens

import android.content.Context
import android.content.Intent
import android.webkit.JavascriptInterface

// Exposed to the web view's JavaScript: opens the system share sheet for the given text.
class ShareBridge(private val context: Context) {
    @JavascriptInterface
    fun share(text: String) {
        if (text.isBlank()) return
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        runCatching {
            // NEW_TASK lets a non-activity context start the chooser, and runCatching drops any
            // failure to launch it.
            context.startActivity(
                Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            )
        }
    }
}
