/*
 * Holds a fixed map of public build variables by name: project and team identifiers, service base
 * URLs and keys.
 */
package app.socket;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class PublicEnvironment {

    /**
     * Filled once at class load; a name not listed gives null from get.
     */
    public static final Map<String, String> vars = MapsKt.mapOf(new Pair<>("EXPO_PUBLIC_PROJECT_ID", "YOUR_PROJECT_ID"), new Pair<>("EXPO_PUBLIC_RORK_API_BASE_URL", "https://dev.project.example"), new Pair<>("EXPO_PUBLIC_RORK_APP_KEY", "YOUR_APP_KEY"), new Pair<>("EXPO_PUBLIC_RORK_AUTH_URL", "https://auth.service.example"), new Pair<>("EXPO_PUBLIC_RORK_FUNCTIONS_URL", "https://functions.backend.example"), new Pair<>("EXPO_PUBLIC_RORK_TOOLKIT_SECRET_KEY", "YOUR_SECRET_KEY"), new Pair<>("EXPO_PUBLIC_TEAM_ID", "YOUR_TEAM_ID"), new Pair<>("EXPO_PUBLIC_TOOLKIT_URL", "https://toolkit.service.example"));
}
