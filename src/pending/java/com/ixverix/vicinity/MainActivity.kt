package com.ixverix.vicinity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.h1_2
import androidx.lifecycle.o0_2
import b.k0_2
import b.p
import b.s_2
import b.t_2
import b.u_2
import b.w_2
import b.x_2
import b.y_2
import b.z_2
import app.ui.e_2
import coil3.ImageLoader
import coil3.SingletonImageLoader
import com.ixverix.vicinity.data.CryptoBox
import com.ixverix.vicinity.data.DeviceInfo
import com.ixverix.vicinity.data.InviteBus
import com.ixverix.vicinity.data.LocalProfile
import com.ixverix.vicinity.data.LocationProvider
import com.ixverix.vicinity.data.NotifyBus
import com.ixverix.vicinity.data.NotifyService
import com.ixverix.vicinity.data.ProfileStore
import com.ixverix.vicinity.data.UpdateStore
import com.ixverix.vicinity.data.VicinityApi
import com.ixverix.vicinity.data.readTableInvite
import container.AppContainer
import app.socket.ComposableLambdas
import app.socket.ScreenCaptureListener
import kotlinx.coroutines.launch
import l6.a_2
import s2.k1_2
import v3.d_2

class MainActivity : p() {

    // Permission launchers must be registered before the activity is STARTED
    // (Activity Result API requirement). Construction order is safe.
    val notificationPermission =
        registerForActivityResult(h1_2(false, 5)) { }
    val resultLauncher =
        registerForActivityResult(h1_2(7)) {}

    // Screen-capture callbacks exist only from API 34.
    val screenCaptureCallback = if (Build.VERSION.SDK_INT >= 34) ScreenCaptureListener() else null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set up the shared container once per process.
        if (!AppContainer.initialized) {
            AppContainer.profileStore = ProfileStore(applicationContext)
            AppContainer.api = VicinityApi()
            AppContainer.locationProvider = LocationProvider(applicationContext)
            AppContainer.cryptoBox = CryptoBox(applicationContext)
            AppContainer.deviceInfo = DeviceInfo.facts(applicationContext)
            AppContainer.updates = UpdateStore(applicationContext)
            // The flag is set only after every member is assigned, so if a constructor throws, the
            // next onCreate builds the container again instead of finding it half set.
            AppContainer.initialized = true
        }

        // Lets the update store start the Play update flow from this activity.
        AppContainer.updates.playStarter = { intentSender ->
            startIntentSenderForResult(intentSender, 1771, null, 0, 0, 0)
        }

        // A failed version report is swallowed so the update check below still runs. The report is
        // always attempted first.
        o0_2.f(this).launch {
            runCatching { AppContainer.api.reportVersion() }
            AppContainer.updates.checkAndStartIfEnabled()
        }

        // This runs in its own coroutine so a slow or failing room refresh does not hold up the
        // update check.
        o0_2.f(this).launch { AppContainer.api.refreshAllRooms() }

        // Only for a user who already has a local profile.
        val profile: LocalProfile? = AppContainer.profileStore.loadProfile()
        if (profile != null) {
            o0_2.f(this).launch { AppContainer.api.ensureMyScriptPublished() }
        }

        // Android 13+: ask for POST_NOTIFICATIONS while it is not granted.
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= Build.VERSION_CODES.TIRAMISU &&
            d_2.a(this, Manifest.permission.POST_NOTIFICATIONS)
            != PackageManager.PERMISSION_GRANTED
        ) notificationPermission.a(Manifest.permission.POST_NOTIFICATIONS)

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
        val statusBarStyle = k0_2(0, 0, statusBarDarkMode)
        val navigationBarDarkMode: (Resources) -> Boolean = { resources ->
            (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES
        }
        val navigationBarStyle = k0_2(s_2.a, s_2.b, navigationBarDarkMode)
        val decorView = window.decorView
        val statusBarIsDark = statusBarDarkMode(decorView.resources)
        val navigationBarIsDark = navigationBarDarkMode(decorView.resources)
        // Per-API edge-to-edge implementation, created once and cached.
        var edgeToEdge: a_2? = s_2.c
        if (edgeToEdge == null) {
            // The checks run from the highest API level down, so the first level the device meets
            // picks the implementation.
            edgeToEdge = if (sdk >= 35) {
                z_2()
            } else if (sdk >= 30) {
                y_2()
            } else if (sdk >= 29) {
                x_2()
            } else if (sdk >= 28) {
                w_2()
            } else if (sdk >= 26) {
                u_2()
            } else {
                t_2()
            }
            // Caching on s_2 means later activity instances, such as after a rotation, reuse this
            // instance.
            s_2.c = edgeToEdge
        }
        edgeToEdge.W(statusBarStyle, navigationBarStyle, window, decorView, statusBarIsDark, navigationBarIsDark)
        edgeToEdge.p(window)

        // Reuse an existing compose host if there is one, else create and install it.
        val content = ComposableLambdas.thirdLambda
        val existingView = window.decorView
            .findViewById<ViewGroup>(android.R.id.content)
            .getChildAt(0) as? k1_2
        // When a compose host is already installed, only its content is replaced. The early return
        // skips both setContentView and the owner setup below.
        if (existingView != null) {
            existingView.setParentCompositionContext(null)
            existingView.setContent(content)
            return
        }
        val composeView = k1_2(this)
        composeView.setParentCompositionContext(null)
        composeView.setContent(content)
        val hostView = window.decorView
        // Each owner is attached only when the decor view has none, so an owner that is already
        // set is kept.
        if (o0_2.d(hostView) == null) o0_2.i(hostView, this)
        if (o0_2.e(hostView) == null) o0_2.j(hostView, this)
        if (a_2.z(hostView) == null) {
            a_2.S(hostView, this)
        }
        setContentView(composeView, e_2.a)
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
        NotifyBus.setAppVisible(true)
        // (Re)start the notification service for a user with a local profile.
        if (AppContainer.profileStore.loadProfile() != null) {
            NotifyService.start(this)
        }
        AppContainer.updates.onAppVisible()
        // Screen-capture detection (API 34+), registered only while STARTED;
        // unregistered in onStop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            screenCaptureCallback?.let { registerScreenCaptureCallback(mainExecutor, it) }
        }
    }

    override fun onStop() {
        // Visibility is cleared and the callback removed before super.onStop, which mirrors the
        // order in onStart.
        NotifyBus.setAppVisible(false)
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
            val token = intent.data.readTableInvite() ?: return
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
