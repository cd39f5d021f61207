/*
 * Shows a web page inside a WebView, with a header back button, a loading overlay and an offline
 * panel that has a retry action. The URL is built once from the saved profile. WebViewClient
 * callbacks update the `loading` and `failed` state, and that state decides which overlay covers
 * the page. The WebView instance is kept in `wvRef` so that back navigation, retry and disposal
 * can all reach it.
 */
package app.ui.screens

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.ixverix.vicinity.data.t
import com.ixverix.vicinity.AppGraph
import com.ixverix.vicinity.ui.theme.TelaColors
import java.net.URLEncoder

private val MutedText = Color(0xFFC9963C)
private val Bg = Color(0xFF0B0906)

@Composable
private fun RealmsOffline(onRetry: () -> Unit) {
    Box(Modifier.fillMaxSize().background(Bg), contentAlignment = Alignment.Center) {
        Column(
            Modifier.padding(32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text("⚔", color = MutedText.copy(alpha = 0.5f), fontSize = 40.sp)
            Spacer(Modifier.height(16.dp))
            Text(
                t("realms.offline"),
                color = TelaColors.textSecondary,
                fontSize = 15.sp,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(20.dp))
            // `clip` comes before `clickable`, so the touch ripple stays inside the pill.
            // `padding` comes after it, so the whole padded area can be tapped.
            Text(
                t("realms.retry"),
                Modifier
                    .clip(RoundedCornerShape(999.dp))
                    .border(1.dp, MutedText.copy(alpha = 0.45f), RoundedCornerShape(999.dp))
                    .clickable(onClick = onRetry)
                    .padding(horizontal = 22.dp, vertical = 11.dp),
                color = MutedText,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
            )
        }
    }
}

@Composable
fun RealmsScreen(onBack: () -> Unit) {
    // `remember` has no keys, so the URL is computed once while the screen stays in composition. A
    // profile change made while the screen is open is not picked up. URLEncoder uses form
    // encoding, so a nickname such as "a b" is sent as "a+b".
    val url = remember {
        val store = AppGraph.profileStore
        val p = store.loadProfile()
        // Profile parameters are only sent for a complete profile
        if (p != null && p.nickname.isNotBlank() && p.age > 0) {
            "https://realms-web.example/realms?app=1&u=${URLEncoder.encode(store.userId, "UTF-8")}&n=${URLEncoder.encode(p.nickname, "UTF-8")}&age=${p.age}&as=${URLEncoder.encode(p.avatarStyle, "UTF-8")}&ad=${URLEncoder.encode(p.avatarSeed, "UTF-8")}"
        } else {
            "https://realms-web.example/realms?app=1"
        }
    }
    // `loading` starts as true, so the spinner covers the page until the first `onPageFinished`
    // callback.
    var loading by remember { mutableStateOf(true) }
    var failed by remember { mutableStateOf(false) }
    // This is a plain state holder rather than a delegated property, so the callbacks and lambdas
    // below always read the current WebView.
    val wvRef = remember { mutableStateOf<WebView?>(null) }

    // System back first steps back through the web history and calls `onBack` only when there is
    // no history. The header arrow calls `onBack` directly.
    BackHandler(onBack = { wvRef.value?.takeIf { it.canGoBack() }?.goBack() ?: onBack() })
    // The reference is cleared after `destroy`, so later back presses or retries do not touch a
    // destroyed view.
    DisposableEffect(Unit) { onDispose { wvRef.value?.destroy(); wvRef.value = null } }

    Column(Modifier.fillMaxSize().background(Bg).statusBarsPadding()) {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onBack) { Icon(Icons.Filled.ArrowBack, null, tint = TelaColors.textSecondary) }
            Text(t("realms.title"), Modifier.weight(1f), color = TelaColors.textSecondary,
                fontSize = 17.sp, fontWeight = FontWeight.Medium)
        }
        Box(Modifier.fillMaxSize().navigationBarsPadding(), contentAlignment = Alignment.TopStart) {
            // `factory` runs once when the view is created. There is no update block, so
            // recomposition never reloads the page.
            AndroidView(factory = {
                WebView(it).apply {
                    setBackgroundColor(android.graphics.Color.TRANSPARENT)
                    webViewClient = object : WebViewClient() {
                        override fun onPageFinished(view: WebView?, url: String?) {
                            // This also fires after a failed load, which ends the spinner in both
                            // cases.
                            loading = false
                        }
                        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                            // Only main-frame errors show the offline panel. A failed image or
                            // script inside the page is ignored.
                            if (request?.isForMainFrame == true) { failed = true; loading = false }
                        }
                    }
                    settings.apply {
                        javaScriptEnabled = true; domStorageEnabled = true
                        mediaPlaybackRequiresUserGesture = false
                        loadsImagesAutomatically = true; blockNetworkImage = false
                    }
                    // The page's share button hands its text to the system share sheet.
                    addJavascriptInterface(ShareBridge(it), "TelaShare")
                    // The reference is stored before `loadUrl`, so it is already set if the client
                    // callbacks, back handler or retry need it.
                    wvRef.value = this
                    loadUrl(url)
                }
            }, modifier = Modifier.fillMaxSize())

            // These overlays come after the AndroidView inside the Box, so they draw on top of it.
            // Retry clears `failed` and sets `loading`, so the spinner replaces the panel while
            // the same URL reloads.
            if (failed) RealmsOffline { failed = false; loading = true; wvRef.value?.loadUrl(url) }

            // While `failed` is true, the spinner is hidden and only the offline panel shows.
            if (loading && !failed) {
                Box(Modifier.fillMaxSize().background(Bg), contentAlignment = Alignment.Center) {
                    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                        CircularProgressIndicator(color = MutedText)
                        Spacer(Modifier.height(16.dp))
                        Text(t("realms.loading"), color = MutedText.copy(alpha = 0.9f), fontSize = 13.sp)
                    }
                }
            }
        }
    }
}
