package com.ixverix.vicinity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.graphics.Color
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import coil3.ImageLoader
import coil3.SingletonImageLoader
import com.google.android.play.core.common.IntentSenderForResultStarter
import com.ixverix.vicinity.data.InviteBus
import com.ixverix.vicinity.data.LocalProfile
import com.ixverix.vicinity.data.NotifyBus
import com.ixverix.vicinity.data.NotifyService
import com.ixverix.vicinity.data.readTableInvite
import app.socket.ScreenCaptureListener
import kotlinx.coroutines.launch

class MainActivity : ComponentActivity() {

    // Permission launchers must be registered before the activity is STARTED
    // (Activity Result API requirement). Construction order is safe.
    val notificationPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {}

    // Screen-capture callbacks exist only from API 34.
    val screenCaptureCallback = if (Build.VERSION.SDK_INT >= 34) ScreenCaptureListener() else null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set up the shared container once per process.
        if (!AppGraph.initialized) {
            // The flag is set only after every member is assigned, so if a constructor throws, the
            // next onCreate builds the container again instead of finding it half set.
            AppGraph.init(applicationContext)
        }

        // Lets the update store start the Play update flow from this activity.
        AppGraph.updates.playStarter = IntentSenderForResultStarter { intentSender, _, _, _, _, _, _ ->
            startIntentSenderForResult(intentSender, 1771, null, 0, 0, 0)
        }

        // A failed version report is swallowed so the update check below still runs. The report is
        // always attempted first.
        lifecycleScope.launch {
            runCatching { AppGraph.api.reportVersion() }
            AppGraph.updates.checkAndStartIfEnabled()
        }

        // This runs in its own coroutine so a slow or failing room refresh does not hold up the
        // update check.
        lifecycleScope.launch { AppGraph.api.refreshAllRooms() }

        // Only for a user who already has a local profile.
        val profile: LocalProfile? = AppGraph.profileStore.loadProfile()
        if (profile != null) {
            lifecycleScope.launch { AppGraph.api.ensurePublicKeyPublished() }
        }

        // Android 13+: ask for POST_NOTIFICATIONS while it is not granted.
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
            != PackageManager.PERMISSION_GRANTED
        ) notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)

        // Notification tap → deep-link (cold start).
        handleNotifyIntent(intent)
        // Invite link → hand to InviteBus.
        handleViewIntent(intent)

        SingletonImageLoader.setSafe { context -> ImageLoader.Builder(context).build() }

        // Edge-to-edge: transparent status bar, default scrims on the navigation
        // bar, both following the system dark mode.
        val statusBarDarkMode: (Resources) -> Boolean = { resources ->
            (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES
        }
        val statusBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT, statusBarDarkMode)
        val navigationBarDarkMode: (Resources) -> Boolean = { resources ->
            (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES
        }
        val navigationBarStyle = SystemBarStyle.auto(Color.argb(0xe6, 0xFF, 0xFF, 0xFF), Color.argb(0x80, 0x1b, 0x1b, 0x1b), navigationBarDarkMode)
        // Per-API edge-to-edge implementation, chosen and cached by the library.
        enableEdgeToEdge(statusBarStyle, navigationBarStyle)

        // Reuse an existing compose host if there is one, else create and install it.
        val content = ComposableSingletonsMainActivityKt.rootContent
        val existingView = window.decorView
            .findViewById<ViewGroup>(android.R.id.content)
            ?.getChildAt(0) as? ComposeView
        // When a compose host is already installed, only its content is replaced. The early return
        // skips both setContentView and the owner setup below.
        if (existingView != null) {
            existingView.setParentCompositionContext(null)
            existingView.setContent(content)
            return
        }
        val composeView = ComposeView(this)
        composeView.setParentCompositionContext(null)
        composeView.setContent(content)
        val hostView = window.decorView
        // Each owner is attached only when the decor view has none, so an owner that is already
        // set is kept.
        if (hostView.findViewTreeLifecycleOwner() == null) hostView.setViewTreeLifecycleOwner(this)
        if (hostView.findViewTreeViewModelStoreOwner() == null) hostView.setViewTreeViewModelStoreOwner(this)
        if (hostView.findViewTreeSavedStateRegistryOwner() == null) {
            hostView.setViewTreeSavedStateRegistryOwner(this)
        }
        setContentView(composeView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Storing the new intent means a later getIntent returns this one rather than the launch
        // intent.
        setIntent(intent)
        handleNotifyIntent(intent)
        handleViewIntent(intent)
    }

    override fun onStart() {
        super.onStart()
        // Visibility is marked before the service starts, so the service starts with the app
        // already marked visible.
        NotifyBus.appVisible = true
        // (Re)start the notification service for a user with a local profile.
        if (AppGraph.profileStore.loadProfile() != null) {
            NotifyService.start(this)
        }
        AppGraph.updates.onAppVisible()
        // Screen-capture detection (API 34+), registered only while STARTED;
        // unregistered in onStop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            screenCaptureCallback?.let { registerScreenCaptureCallback(mainExecutor, it) }
        }
    }

    override fun onStop() {
        // Visibility is cleared and the callback removed before super.onStop, which mirrors the
        // order in onStart.
        NotifyBus.appVisible = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            screenCaptureCallback?.let { unregisterScreenCaptureCallback(it) }
        }
        super.onStop()
    }

    companion object {
        // VIEW intents: only a link that reads as a table invite is routed;
        // anything else is a no-op.
        fun handleViewIntent(intent: Intent?) {
            // A null intent has a null action, so it returns here too.
            if (intent?.action != Intent.ACTION_VIEW) return
            val token = readTableInvite(intent.data) ?: return
            InviteBus.offer(token)
            // Consume the link.
            intent.data = null
        }

        // Deep-link a notification tap into NotifyBus. The extras are removed
        // after reading.
        fun handleNotifyIntent(intent: Intent?) {
            val tab = intent?.getStringExtra("notifyTab") ?: return
            // An unknown tab opens nothing, but its extras are still removed below.
            when (tab) {
                "feed" -> NotifyBus.open(tab)
                "admin" -> NotifyBus.open(tab)
                "chats" -> NotifyBus.open(tab)
                "room" -> {
                    // A missing room id or name is passed as an empty string, not null.
                    NotifyBus.openRoom(
                        intent.getStringExtra("roomId").orEmpty(),
                        intent.getStringExtra("roomName").orEmpty(),
                    )
                }
            }
            // Removing the extras keeps a recreated activity from deep-linking the same tap again.
            intent.removeExtra("notifyTab")
            intent.removeExtra("roomId")
            intent.removeExtra("roomName")
        }
    }
}
