/*
 * Turns a per-room content-type function into one taking an index; an index outside items throws.
 */
package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.data.AdminRoom

import kotlin.jvm.functions.Function1

class RoomsTabContentTypeFunction(
    private val contentType: Function1<AdminRoom, Any?>,
    private val items: List<AdminRoom>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items.get(index))
    }

}
