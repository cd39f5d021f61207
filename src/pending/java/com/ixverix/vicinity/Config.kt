/*
 * Holds build-time environment strings as compile-time constants, each under its own name, and
 * gathers the same eight into allValues for lookup by name.
 */
package com.ixverix.vicinity

/**
 * Environment configuration: the build-time `EXPO_PUBLIC_*` values,
 * each exposed directly by its name (`Config.<NAME>`).
 */
object Config {

    /**
     * As const val, each value is inlined into call sites at compile time, so changing one
     * requires recompiling code that reads it directly.
     */
    const val EXPO_PUBLIC_PROJECT_ID: String = "YOUR_PROJECT_ID"
    const val EXPO_PUBLIC_RORK_API_BASE_URL: String = "https://dev-project.example"
    const val EXPO_PUBLIC_RORK_APP_KEY: String = "YOUR_RORK_APP_KEY"
    const val EXPO_PUBLIC_RORK_AUTH_URL: String = "https://api.ixverix.com"
    const val EXPO_PUBLIC_RORK_FUNCTIONS_URL: String = "https://functions-backend.example"
    const val EXPO_PUBLIC_RORK_TOOLKIT_SECRET_KEY: String = "YOUR_RORK_TOOLKIT_SECRET_KEY"
    const val EXPO_PUBLIC_TEAM_ID: String = "YOUR_TEAM_ID"
    /**
     * A constant added here must also be added to allValues, which lists its entries explicitly.
     */
    const val EXPO_PUBLIC_TOOLKIT_URL: String = "https://toolkit.ixverix.com"

    /** All values keyed by their name. */
    val allValues: Map<String, String> = mapOf(
        "EXPO_PUBLIC_PROJECT_ID" to EXPO_PUBLIC_PROJECT_ID,
        "EXPO_PUBLIC_RORK_API_BASE_URL" to EXPO_PUBLIC_RORK_API_BASE_URL,
        "EXPO_PUBLIC_RORK_APP_KEY" to EXPO_PUBLIC_RORK_APP_KEY,
        "EXPO_PUBLIC_RORK_AUTH_URL" to EXPO_PUBLIC_RORK_AUTH_URL,
        "EXPO_PUBLIC_RORK_FUNCTIONS_URL" to EXPO_PUBLIC_RORK_FUNCTIONS_URL,
        "EXPO_PUBLIC_RORK_TOOLKIT_SECRET_KEY" to EXPO_PUBLIC_RORK_TOOLKIT_SECRET_KEY,
        "EXPO_PUBLIC_TEAM_ID" to EXPO_PUBLIC_TEAM_ID,
        "EXPO_PUBLIC_TOOLKIT_URL" to EXPO_PUBLIC_TOOLKIT_URL,
    )
}
