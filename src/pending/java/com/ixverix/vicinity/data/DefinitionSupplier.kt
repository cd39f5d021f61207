/*
 * Turns an integer selector into a value built fresh on each invoke. Selectors 0 to 18 return
 * serializers from the app's data classes, 19 to 28 build other objects, and any other selector,
 * negative included, falls to the else branch. Nothing is cached, so two calls with the same
 * selector run their branch twice.
 */
package com.ixverix.vicinity.data

import androidx.lifecycle.r0_2
import io.ktor.util.date.GMTDate
import org.koin.compose.f
import org.koin.compose.m

// Produces the value chosen by [selector] each time it is invoked.
class DefinitionSupplier(val selector: Int) : y7.a_2 {
    override fun invoke(): Any? {
        return when (selector) {
            0 -> RogueLogEntry.childSerializer()
            1 -> RogueTable.playersSerializer()
            2 -> RogueTable.logSerializer()
            3 -> RogueTable.stringListSerializer()
            4 -> RogueTable.intListSerializer()
            5 -> RogueTablesResponse.childSerializer()
            6 -> RoomItem.childSerializer()
            7 -> RoomPresence.childSerializer()
            8 -> RoomsResponse.childSerializer()
            9 -> SearchResponse.childSerializer()
            10 -> SketchStroke.childSerializer()
            11 -> TableChatResponse.tableSerializer()
            12 -> TableChatResponse.tableListSerializer()
            13 -> TranslateRequest.childSerializer()
            14 -> TranslateResponse.childSerializer()
            15 -> TriviaSessionsResponse.childSerializer()
            16 -> TriviaState.pairListSerializer()
            17 -> TriviaState.childSerializer()
            18 -> UpdateListingRequest.childSerializer()
            19 -> d0.x_2(0, 0)
            20 -> d1.t_2(t.c_2(0f, t.d_2.j, null, 12))
            21 -> e0.u_2(0, 0)
            // The sum is computed each call from the constant passed in, not stored.
            22 -> c8.e_2.i.g(2147418112) + 65536
            23 -> r0_2()
            // Registers the initializer for f5.b_2 on a new builder and returns what the builder's
            // b() produces.
            24 -> {
                val builder = r.b_2(1)
                val initializer = e0.v_2(4)
                builder.a(f5.b_2::class, initializer)
                builder.b()
            }
            // Yields null, so callers of selector 25 must accept a null result.
            25 -> {
                // The value is read but not used
                h5.a_2.a_4
                null
            }
            26 -> GMTDate.b()
            27 -> GMTDate.a()
            28 -> f()
            else -> m()
        }
    }
}
