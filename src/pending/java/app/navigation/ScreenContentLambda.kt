/*
 * Renders small pieces of Compose UI from one captured State, with the kind choosing which piece.
 * Each call first asks the composer whether it may skip. It then reads the state value and casts
 * it to the type its kind expects: a number for the badges, MyPostsUiState for the error text, and
 * ProfileUiState for the save button. Kind 1 nests a kind 0 instance over the same state as its
 * badge content, and kind 2 passes the state on to CallBarAndAdminContent.
 */
package app.navigation

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.ui.compose.CallBarAndAdminContent
import app.ui.screens.AdminCard
import com.ixverix.vicinity.data.LocalizationKt
import graphics.Color
import graphics.ColorFactory
import icons.AccessIcons
import lambdas.ComposableLambdas
import layout.Layouts
import material.Badges
import material.Icons
import material.LocalTypography
import material.ProgressIndicators
import material.Texts
import material.Typography
import modifier.Modifier
import theme.AppColors
import theme.AppDimens
import app.vicinity.ui.MyPostsUiState
import app.vicinity.ui.ProfileUiState

/**
 * Composable content lambdas reading one captured [state]. Kinds:
 *  0 badge count text, 1 badge of a badged box, 2 admin system card, 3 my-posts error text,
 *  4 profile save button content.
 */
class ScreenContentLambda(val state: State<*>, val kind: Int) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged since the last composition
        if (!composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            composer.skipToGroupEnd()
            return
        }
        when (kind) {
            // badge count, capped at 99+
            0 -> {
                // Counts above 99 read "99+": 100 shows "99+" and 99 shows "99". The value is read
                // from the state twice.
                Texts.text(
                    if ((state.value as Number).toInt() > 99) "99+" else (state.value as Number).toInt().toString(),
                    null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            }
            // badge of a badged box
            1 -> {
                // The badge body is a remembered composable lambda that wraps a kind 0 instance,
                // so the badge and its text share the same count state.
                Badges.badge(null, AppColors.badgeBackground, Color.badgeContent,
                    ComposableLambdas.rememberComposableLambda(1631751505, true, ScreenContentLambda(state, 0), composer, 54),
                    composer, 3504)
            }
            // admin system card
            2 -> {
                AdminCard.section(composer, 6,
                    ComposableLambdas.rememberComposableLambda(61682744, true, CallBarAndAdminContent(state, 1), composer, 54))
            }
            // my-posts error text
            3 -> {
                // A null error renders as empty text; the Text call is not skipped.
                val error = (state.value as MyPostsUiState).error ?: ""
                // The typography comes from the LocalTypography composition local, so the body
                // style follows the surrounding theme.
                val typography = composer.consume(LocalTypography) as Typography
                val style = typography.body
                Texts.text(error, null, AppColors.errorText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 384, 0, 131066)
            }
            // profile save button content
            else -> {
                val modifier = Modifier.Companion
                // Saving takes precedence over saved, so a state with both flags true shows the
                // spinner. A state with neither flag shows the save label.
                if ((state.value as ProfileUiState).saving) {
                    // Each branch sits in its own replace group with a distinct key, so switching
                    // branches replaces the previous group's content.
                    composer.startReplaceGroup(-1650501920)
                    ProgressIndicators.circular(SizeKt.size(modifier, 20), ColorFactory.fromArgb(4280028165L), 2, 0L, 0, 0.0f,
                        composer, 438, 56)
                    composer.endReplaceGroup()
                } else if ((state.value as ProfileUiState).saved) {
                    composer.startReplaceGroup(-1650223788)
                    Icons.icon(AccessIcons.saved(), null, SizeKt.size(modifier, 18), 0L, composer, 432, 8)
                    // A spacer of AppDimens.iconGap width separates the icon from the translated
                    // label.
                    Layouts.spacer(SizeKt.width(modifier, AppDimens.iconGap), composer, 6)
                    val label = LocalizationKt.t("profile.saved", composer, 6)
                    val typography = composer.consume(LocalTypography) as Typography
                    Texts.text(label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, typography.label, composer, 0, 0, 131070)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-607408339)
                    val label = LocalizationKt.t("common.save", composer, 6)
                    val typography = composer.consume(LocalTypography) as Typography
                    Texts.text(label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, typography.label, composer, 0, 0, 131070)
                    composer.endReplaceGroup()
                }
            }
        }
    }
}
