/*
 * Adapts a per-room key function to take an index, reading the room from items first.
 */
package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.data.AdminRoom

import kotlin.jvm.functions.Function1

class RoomsTabKeyFunction(
    private val key: Function1<AdminRoom, Any?>,
    private val items: List<AdminRoom>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return key.invoke(items.get(index))
    }

}
