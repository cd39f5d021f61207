/*
 * Immutable snapshot of the discover screen: list, loading and refresh flags, error, radius, and
 * location and visibility flags.
 */
package app.vicinity.ui

import com.ixverix.vicinity.data.LocationStatus

data class DiscoverUiState(
    val people: List<Person>,
    val loading: Boolean,
    val refreshing: Boolean,
    val error: String?,
    val radiusMiles: Int,
    val ghost: Boolean,
    val locationKnown: Boolean,
    val locationBlock: LocationStatus,
    val locationOff: Boolean,
    val godMode: Boolean
)
