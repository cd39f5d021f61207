/*
 * Runs one router action picked by kind. Most kinds call c on the router, several call c5.t_2.b
 * with a fixed route, and kinds 20 and 24 pass a route with a NavLambda to a. Kinds 4 and 7 do
 * extra work first. Kind 25 writes a computed boolean instead of calling any of these.
 */
package app.navigation

import androidx.lifecycle.l0_2
import app.vicinity.ui.AudioRecorderHolder

class NavAction(val router: c5.t_2, val kind: Int) : () -> Any {

    override operator fun invoke(): Any = when (kind) {
        0 -> { router.c(); Unit }
        1 -> { router.c(); Unit }
        2 -> { router.c(); Unit }
        3 -> { router.c(); Unit }
        4 -> { AudioRecorderHolder.clear(); router.c(); Unit }
        5 -> { router.c(); Unit }
        6 -> { c5.t_2.b(router, "realms"); Unit }
        7 -> {
            // Flags the previous non-graph back stack entry before going back
            val iterator = router.b.f.reversed().iterator()
            // Skips the newest entry so the search starts at the one below it. With an empty list
            // the search finds nothing, and only c runs.
            if (iterator.hasNext()) {
                iterator.next()
            }
            val entry = iterator.asSequence().firstOrNull { it.i !is c5.p }
            if (entry != null) {
                val savedState = entry.p.value as l0_2?
                if (savedState != null) {
                    savedState.a(true, "pokerClosed")
                }
            }
            router.c()
            Unit
        }
        8 -> { router.c(); Unit }
        9 -> { router.c(); Unit }
        10 -> { router.c(); Unit }
        11 -> { router.c(); Unit }
        12 -> { router.c(); Unit }
        13 -> { router.c(); Unit }
        14 -> { c5.t_2.b(router, "saved"); Unit }
        15 -> { router.c(); Unit }
        16 -> { c5.t_2.b(router, "saved"); Unit }
        17 -> { c5.t_2.b(router, "myposts"); Unit }
        18 -> { c5.t_2.b(router, "terms"); Unit }
        19 -> { c5.t_2.b(router, "admin"); Unit }
        20 -> { router.a("onboarding", NavLambda(8)); Unit }
        21 -> { router.c(); Unit }
        22 -> { router.c(); Unit }
        23 -> { router.c(); Unit }
        24 -> { router.a("discover", NavLambda(6)); Unit }
        25 -> {
            val backFlag = router.f
            val enabledFlag: Boolean = router.g
            var passes = false
            if (enabledFlag) {
                // Counts the entries whose i is not a c5.p. For example, g true with two such
                // entries gives true, g true with one gives false, and g false always gives false.
                val allowed = router.b.f.count { it.i !is c5.p }
                if (allowed > 1) {
                    passes = true
                }
            }
            backFlag.f(passes)
            Unit
        }
        else -> c5.u_2()
    }
}
