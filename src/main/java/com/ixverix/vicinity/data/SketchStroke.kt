package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

// The single-letter property names are also the serialized field keys.
@Serializable
data class SketchStroke(
    val c: Int = 0,
    val w: Int = 7,
    val p: List<Int> = emptyList(),
)
