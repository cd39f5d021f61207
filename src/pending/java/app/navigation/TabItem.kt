/*
 * Holds one tab's route, label key and icon.
 */
package app.navigation

data class TabItem(
    val route: String,
    val labelKey: String,
    val icon: e2.f_2,
)
