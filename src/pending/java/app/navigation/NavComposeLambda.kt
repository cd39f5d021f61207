/*
 * Provides the composable bodies of two navigation destinations and of the onboarding step area in
 * one Function4, chosen by kind. Kinds 0 and 1 each resolve their view models from the local
 * ViewModelStoreOwner through remembered initializers and remembered factories. They also remember
 * a navigation callback built from the captured RouteController, then hand everything to
 * DiscoverScreen or HomeScreen. Any other kind picks between the name and interests onboarding
 * steps by the index in p2. In every branch, p3 is the Composer and p4 the changed flags.
 */
package app.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import factory.FactorySpec
import models.ViewModelResolver
import owners.LocalStoreOwner
import routing.RouteController
import app.ui.screens.DiscoverScreen
import screens.HomeScreen
import screens.InterestsStepView
import screens.NameStepView
import support.ViewModelFactories
import app.vicinity.ui.HomeViewModel2
import app.vicinity.ui.NearbyViewModel
import ui.OnboardingActions
import app.vicinity.ui.OnboardingUiState
import app.vicinity.ui.RoomsViewModel

/**
 * Composable content of navigation destinations and onboarding steps; [kind] selects which one runs.
 */
class NavComposeLambda(
    @JvmField val kind: Int,
    @JvmField val captured: Any?,
    @JvmField val captured2: Any?,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * captured and captured2 must hold the types cast in the chosen branch, otherwise the first
     * cast throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Only 0 and 1 are matched explicitly, so every other kind value runs the onboarding
        // branch.
        when (kind) {
            0 -> {
                val onClassifiedClick = captured as (String) -> Unit
                val navController = captured2 as RouteController
                val composer = p3 as Composer
                val _changed = p4 as Int
                if (isTraceInProgress()) {
                    traceEventStart(
                        1371676999, _changed, -1,
                        "com.ixverix.vicinity.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:683)",
                    )
                }
                // Each view model gets its own replace group with a distinct key, and the nearby
                // group always comes before the rooms group. Because remembered slots are
                // positional, reordering these groups would hand each lookup the other's
                // remembered initializer.
                composer.startReplaceGroup(-373361115)
                val nearbySpec = FactorySpec(1)
                var nearbyInitializer = composer.rememberedValue()
                // The initializer is created only when the slot is still Composer.Empty, which
                // happens on the first composition.
                if (nearbyInitializer == Composer.Empty) {
                    nearbyInitializer = NavViewModelCreator(1)
                    composer.updateRememberedValue(nearbyInitializer)
                }
                val nearbyFactory = ViewModelFactories.create(
                    NearbyViewModel::class.java, nearbySpec, nearbyInitializer as Function1<*, *>, composer,
                )
                // Composition throws IllegalStateException if no store owner is provided.
                val nearbyOwner = LocalStoreOwner.current(composer, 6)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                // Default creation extras are used only when the owner supplies them; otherwise
                // the extras are empty.
                val nearbyExtras = if (nearbyOwner is HasDefaultViewModelProviderFactory) {
                    nearbyOwner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                val nearbyViewModel = ViewModelResolver.resolve(
                    NearbyViewModel::class, nearbyOwner, null, nearbyFactory, nearbyExtras, composer,
                ) as NearbyViewModel
                composer.endReplaceGroup()
                // This is the same lookup sequence as above, repeated for RoomsViewModel with a
                // separate group key and a separate remembered slot.
                composer.startReplaceGroup(-373352061)
                val roomsSpec = FactorySpec(1)
                var roomsInitializer = composer.rememberedValue()
                if (roomsInitializer == Composer.Empty) {
                    roomsInitializer = NavViewModelCreator(2)
                    composer.updateRememberedValue(roomsInitializer)
                }
                val roomsFactory = ViewModelFactories.create(
                    RoomsViewModel::class.java, roomsSpec, roomsInitializer as Function1<*, *>, composer,
                )
                // The owner is read again for this lookup and is not reused from the nearby
                // lookup.
                val roomsOwner = LocalStoreOwner.current(composer, 6)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val roomsExtras = if (roomsOwner is HasDefaultViewModelProviderFactory) {
                    roomsOwner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                val roomsViewModel = ViewModelResolver.resolve(
                    RoomsViewModel::class, roomsOwner, null, roomsFactory, roomsExtras, composer,
                ) as RoomsViewModel
                composer.endReplaceGroup()
                // changedInstance is evaluated on every composition before the remembered slot is
                // read. The callback is rebuilt whenever a different controller instance arrives,
                // so it never keeps an old controller.
                val navChanged = composer.changedInstance(navController)
                var onOpenRoom = composer.rememberedValue()
                if (navChanged || onOpenRoom == Composer.Empty) {
                    onOpenRoom = NavigateCallback(navController, 0)
                    composer.updateRememberedValue(onOpenRoom)
                }
                // Both view models come from the same owner lookup path. onClassifiedClick is
                // passed through unchanged, while the room callback is the remembered navigation
                // lambda.
                DiscoverScreen(nearbyViewModel, roomsViewModel, onClassifiedClick, onOpenRoom as (String) -> Unit, composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return Unit
            }

            1 -> {
                val onClassifiedClick = captured as (String) -> Unit
                val navController = captured2 as RouteController
                val composer = p3 as Composer
                val _changed = p4 as Int
                if (isTraceInProgress()) {
                    traceEventStart(
                        1856339348, _changed, -1,
                        "com.ixverix.vicinity.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:748)",
                    )
                }
                // This follows the same remembered-initializer and owner lookup pattern as kind 0,
                // but for HomeViewModel2.
                composer.startReplaceGroup(1530688144)
                val spec = FactorySpec(1)
                var initializer = composer.rememberedValue()
                if (initializer == Composer.Empty) {
                    initializer = NavViewModelCreator(23)
                    composer.updateRememberedValue(initializer)
                }
                val factory = ViewModelFactories.create(
                    HomeViewModel2::class.java, spec, initializer as Function1<*, *>, composer,
                )
                val owner = LocalStoreOwner.current(composer, 6)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                val viewModel = ViewModelResolver.resolve(
                    HomeViewModel2::class, owner, null, factory, extras, composer,
                ) as HomeViewModel2
                composer.endReplaceGroup()
                val navChanged = composer.changedInstance(navController)
                var onOpenRooms = composer.rememberedValue()
                // The no-argument callback is rebuilt under the same rule as kind 0: on the first
                // composition or when the controller instance changes.
                if (navChanged || onOpenRooms == Composer.Empty) {
                    onOpenRooms = NavigateAction(navController, 12)
                    composer.updateRememberedValue(onOpenRooms)
                }
                HomeScreen(viewModel, onClassifiedClick, onOpenRooms as () -> Unit, composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return Unit
            }

            else -> {
                val onDelta = captured as OnboardingActions
                val state = captured2 as State<*>
                // p2 is the onboarding step index. A value of 0 shows the name step, and any other
                // value, including negatives, shows the interests step.
                val _initialState = p2 as Int
                val composer = p3 as Composer
                val _changed = p4 as Int
                if (isTraceInProgress()) {
                    traceEventStart(
                        -836816648, _changed, -1,
                        "com.ixverix.vicinity.ui.screens.OnboardingScreen.<anonymous>.<anonymous>.<anonymous> (OnboardingScreen.kt:104)",
                    )
                }
                if (_initialState == 0) {
                    // The two steps use different group keys, so switching steps replaces the
                    // group's contents instead of reusing the other step's slots.
                    composer.startReplaceGroup(-1021912266)
                    // Reading state.value inside this composable subscribes it to the state, so it
                    // recomposes when the onboarding state changes.
                    NameStepView(state.value as OnboardingUiState, onDelta, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1021910380)
                    // The interests step gets the same state snapshot type and the same actions
                    // object as the name step.
                    InterestsStepView(state.value as OnboardingUiState, onDelta, composer, 0)
                    composer.endReplaceGroup()
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return Unit
            }
        }
    }
}
