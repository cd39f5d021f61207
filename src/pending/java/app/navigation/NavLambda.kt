/*
 * Maps one argument to a result chosen by kind. Several kinds build a view model from AppContainer
 * and ignore the argument, others configure the builder or options object passed in, and the rest
 * compute an integer or an animation spec. Route kinds call a on a c5.x_2 with a route and a
 * nested NavLambda whose kind sets the options' a to true. Transition kinds return null when their
 * route or tab check fails, so the caller gets no spec in that case.
 */
package app.navigation

import app.di.AppContainer
import app.vicinity.ui.AdminViewModel
import app.vicinity.ui.GroupInvitesViewModel
import app.vicinity.ui.HomeViewModel2
import app.vicinity.ui.LobbyViewModel
import app.vicinity.ui.NearbyViewModel
import app.vicinity.ui.ProfileViewModel
import app.vicinity.ui.RoomsViewModel
import app.vicinity.ui.TableListViewModel
import kotlinx.serialization.json.JsonBuilder

class NavLambda(val kind: Int) : (Any) -> Any? {

    override operator fun invoke(p1: Any): Any? = when (kind) {
        // Negates, then divides by four with Int division truncating toward zero, so 100 gives -25
        // and 10 gives -2.
        0 -> { -(p1 as Int) / 4 }
        // Only this view model also takes AppContainer.location.
        1 -> { NearbyViewModel(AppContainer.api, AppContainer.profileStore, AppContainer.location) }
        2 -> {
            val api = AppContainer.api
            RoomsViewModel(AppContainer.profileStore, api)
        }
        3 -> {
            val api = AppContainer.api
            TableListViewModel(AppContainer.profileStore, api)
        }
        4 -> {
            val api = AppContainer.api
            LobbyViewModel(AppContainer.profileStore, api)
        }
        5 -> { -(p1 as Int) / 4 }
        6 -> {
            val blk = p1 as c5.x_2
            blk.a("onboarding", NavLambda(12))
            Unit
        }
        7 -> {
            val blk = p1 as c5.x_2
            blk.a("person/{person}", NavLambda(15))
            Unit
        }
        8 -> {
            val blk = p1 as c5.x_2
            val popUpTo: (Any) -> Any? = NavLambda(17)
            // Resets d and f first. After the options are applied, f and g are copied from them,
            // so f ends true because NavLambda(17) sets a.
            blk.d = 0
            blk.f = false
            val popUpToOptions = c5.b0_2()
            popUpTo(popUpToOptions)
            blk.f = popUpToOptions.a
            blk.g = popUpToOptions.b
            Unit
        }
        // Returns the argument unchanged as an Int, and a non-Int argument throws
        // ClassCastException.
        9 -> { p1 as Int }
        10 -> {
            val blk = p1 as c5.x_2
            blk.a("legal", NavLambda(14))
            Unit
        }
        11 -> {
            val blk = p1 as c5.x_2
            blk.a("language", NavLambda(13))
            Unit
        }
        // Kinds 12–17 all do the same thing: set a to true on the passed options.
        12 -> { val b = p1 as c5.b0_2; b.a = true; Unit }
        13 -> { val b = p1 as c5.b0_2; b.a = true; Unit }
        14 -> { val b = p1 as c5.b0_2; b.a = true; Unit }
        15 -> { val b = p1 as c5.b0_2; b.a = true; Unit }
        16 -> { val b = p1 as c5.b0_2; b.a = true; Unit }
        17 -> { val b = p1 as c5.b0_2; b.a = true; Unit }
        18 -> {
            val blk = p1 as c5.x_2
            blk.b = true
            Unit
        }
        19 -> {
            val d = p1 as JsonBuilder
            // Decoding skips JSON keys with no matching property, and encoding writes properties
            // even when they hold their default values.
            d.ignoreUnknownKeys = true
            d.encodeDefaults = true
            Unit
        }
        20 -> {
            val scope = p1 as s.r_2
            // Reads the route through c on the scope. Kind 21 instead reads it through b and wraps
            // its specs with s.s0_2 where this kind uses s.t0_2.
            val route = (scope.c() as c5.d_2).i.i.e as String?
            if (route in routePatterns) {
                val easing = t.v_2.a
                val spec1 = t.d_2.r(320, 2, easing)
                val slide = s.m0_2(2, NavLambda(5))
                val enterSpec = s.t0_2(s.d1_2(null, s.b1_2(slide, spec1), null, null, null, 125))
                val spec2 = t.d_2.r(320, 2, easing)
                val fade = s.u0_2(0.6f, spec2)
                // Combines the slide spec with the fade spec through a, and a route outside
                // routePatterns yields null.
                enterSpec.a(s.t0_2(s.d1_2(fade, null, null, null, null, 126)))
            } else {
                null
            }
        }
        21 -> {
            val scope = p1 as s.r_2
            val route = (scope.b() as c5.d_2).i.i.e as String?
            if (route in routePatterns) {
                val easing = t.v_2.a
                val spec1 = t.d_2.r(320, 2, easing)
                val slide = s.m0_2(0, NavLambda(0))
                val exitSpec = s.s0_2(s.d1_2(null, s.b1_2(slide, spec1), null, null, null, 125))
                val spec2 = t.d_2.r(320, 2, easing)
                val fade = s.u0_2(0.6f, spec2)
                exitSpec.a(s.s0_2(s.d1_2(fade, null, null, null, null, 126)))
            } else {
                null
            }
        }
        22 -> {
            val api = AppContainer.api
            ProfileViewModel(AppContainer.profileStore, api)
        }
        23 -> { HomeViewModel2(AppContainer.profileStore, AppContainer.api) }
        24 -> {
            val api = AppContainer.api
            AdminViewModel(AppContainer.profileStore, api)
        }
        25 -> {
            val scope = p1 as s.r_2
            // Kinds 25 and 27 build the same enter spec, and 26 and 28 the same exit spec, each
            // only when isTabTransition is true.
            val enterSpec = if (scope.isTabTransition()) {
                s.n0_2.b(
                    t.d_2.r(210, 2, t.v_2.b),
                    2,
                )
            } else {
                null
            }
            enterSpec
        }
        26 -> {
            val scope = p1 as s.r_2
            val exitSpec = if (scope.isTabTransition()) {
                s.n0_2.c(
                    t.d_2.r(210, 2, t.v_2.b),
                    2,
                )
            } else {
                null
            }
            exitSpec
        }
        27 -> {
            val scope = p1 as s.r_2
            val enterSpec = if (scope.isTabTransition()) {
                s.n0_2.b(
                    t.d_2.r(210, 2, t.v_2.b),
                    2,
                )
            } else {
                null
            }
            enterSpec
        }
        28 -> {
            val scope = p1 as s.r_2
            val exitSpec = if (scope.isTabTransition()) {
                s.n0_2.c(
                    t.d_2.r(210, 2, t.v_2.b),
                    2,
                )
            } else {
                null
            }
            exitSpec
        }
        else -> {
            val api = AppContainer.api
            GroupInvitesViewModel(AppContainer.profileStore, api)
        }
    }
}
