/*
 * Lets one class stand in for many single-argument functions: the constructor fixes caseIndex, and
 * every call to invoke runs the branch for that index on its argument. Each branch casts the
 * argument to the type it expects and either returns a derived value, changes the argument in
 * place and returns Unit, or forwards it to a library helper. Several indices share a body: 2 and
 * 3, 6 and 7, 17 and 18, and 20 and 21.
 */
package dispatch

import c3.d0_2
import c3.e0_2
import c3.g_2
import c3.n0_2
import h3.z_2
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.HttpClientJvmKt
import io.ktor.client.HttpClientKt
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.http.auth.HttpAuthHeaderKt
import kotlinx.serialization.json.JsonBuilder
import org.koin.androidx.fragment.koin.KoinApplicationExtKt
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module

/** Runs one of several single-argument function bodies, chosen by [caseIndex]. */
@Suppress("UNUSED")
class CaseDispatcher(@JvmField val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * An argument of the wrong type throws ClassCastException, and any caseIndex outside 0 to 28
     * reaches the else branch.
     */
    override fun invoke(event: Any?): Any? =
        when (caseIndex) {
            0 -> {
                // The cast only checks that event is an Int; its value is ignored and the fixed
                // field is returned.
                event as Int
                j7.v_2.h
            }

            1 -> {
                // Every Int argument maps to -1.
                event as Int
                -1
            }

            2 -> {
                val builder = event as JsonBuilder
                // The builder is changed in place so that decoding tolerates unknown keys; callers
                // rely only on that side effect.
                builder.ignoreUnknownKeys = true
                Unit
            }

            3 -> {
                val builder = event as JsonBuilder
                builder.ignoreUnknownKeys = true
                Unit
            }

            4 -> f5.b_2(androidx.lifecycle.o0_2.b(event as y4.c_2))
            5 -> {
                (event as c5.x_2).c = true
                Unit
            }

            6 -> {
                // Step to the parent graph only while this destination is its start destination.
                val destination = event as c5.n_2
                val parent = destination.j
                if (parent != null && parent.m.c == destination.i.a) parent else null
            }

            // Same body as case 6.
            7 -> {
                val destination = event as c5.n_2
                val parent = destination.j
                if (parent != null && parent.m.c == destination.i.a) parent else null
            }

            // Returns the value that case 6 compares against the parent's m.c.
            8 -> {
                (event as c5.n_2).i.a
            }

            9 -> HttpAuthHeaderKt.a(event as h8.g_2)
            10 -> {
                val list = event as List<*>
                // For a list [3, 0.5f, ...], intValue is 3 and floatValue is 0.5, and the whole
                // list is passed on together with index 0.
                val intValue = list[0] as Int
                val floatValue = list[1] as Float
                g0.c_2(intValue, floatValue, g0.b_2(list, 0))
            }

            11 -> (event as g8.k_2).iterator()
            // Returns the argument unchanged.
            12 -> event
            13 -> event == null
            14 -> KoinApplicationExtKt.a(event as Module)
            15 -> {
                val list = event as List<Any>
                // A null entry, or false for a saver other than d0_2, restores to null.
                val first = list[0]
                val textSaver = e0_2.a
                val text: g_2? =
                    if (first == false && textSaver !is d0_2 || first == null) {
                        null
                    } else {
                        textSaver.restore(first) as g_2
                    }
                val second = list[1]
                val rangeSaver = e0_2.p
                val range: n0_2? =
                    if (second == false && rangeSaver !is d0_2 || second == null) {
                        null
                    } else {
                        rangeSaver.restore(second) as n0_2
                    }
                // Both entries must restore to non-null values, or the !! throws
                // NullPointerException.
                z_2(text!!, range!!.a, null)
            }

            16 -> {
                (event as z2.a0_2).a(z2.w_2.e, Unit)
                Unit
            }

            17 -> (event as Char) == '-'
            18 -> (event as Char) == '-'
            19 -> {
                val it = event as Char
                it == 'T' || it == 't'
            }

            20 -> (event as Char) == ':'
            21 -> (event as Char) == ':'
            22 -> {
                val it = event as Char
                '0' <= it && it < ':'
            }

            23 -> BeanDefinition.a(event as f8.d_2)
            // Cases 24 to 28 and the else branch each pass event to one library helper and return
            // its result.
            24 -> HttpClient.g(event as HttpClient)
            25 -> HttpClientConfig.h(event)
            26 -> HttpClientConfig.c(event as HttpClientEngineConfig)
            27 -> HttpClientConfig.a(event)
            28 -> HttpClientJvmKt.a(event as HttpClientConfig<*>)
            else -> HttpClientKt.b(event as HttpClientConfig<*>)
        }
}
