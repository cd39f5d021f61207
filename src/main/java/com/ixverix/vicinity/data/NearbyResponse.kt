/*
 * Wraps the list of nearby people in one serializable value.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

/**
 * The generated serializer needs Person to be serializable too.
 */
@Serializable
data class NearbyResponse(
    val people: List<Person>
)
