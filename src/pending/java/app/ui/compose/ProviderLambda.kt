/*
 * Supplies default values for many Compose slots from one class: each instance holds only a case
 * number, and invoke returns that case's value, either a fixed constant, an object built from
 * theme tokens and defaults, or a fresh object. Cases that build objects, such as the color
 * scheme, shapes, typography, message host state, random UUIDs and state holders, create a new
 * instance on every call, so callers share nothing between invocations. Cases 18 to 20 act
 * instead: they dismiss or tap the update banner or clear the shared store, and return Unit.
 */
package app.ui.compose

import androidx.compose.runtime.mutableStateOf

import app.ui.compose2.ColorScheme
import app.ui.compose2.DefaultIndication
import app.ui.compose2.MessageHostState
import app.ui.compose2.RippleLocals
import app.ui.compose2.ShapeDefaults
import app.ui.compose2.Shapes
import app.ui.compose2.TabDefaults
import app.ui.compose2.TabStyle
import app.ui.compose2.ThemeLocals
import app.ui.compose2.TopBarDefaults
import app.ui.compose2.TopBarStyle
import app.ui.compose2.TouchTargetLocals
import app.ui.compose2.Typography

import app.ui.ActivityResultLocals
import app.ui.BackPressLocals

import app.ui.screens.ChatDefaults

import e1.ColorLightTokens
import e1.TypeScaleTokens

import app.vicinity.ui.SharedStore

import o3.Dimension

import u0.AppContainer

import java.util.UUID

/**
 * Shared no-argument provider; [caseIndex] selects the value it produces.
 */
class ProviderLambda(
    @JvmField val caseIndex: Int
) : () -> Any? {
    override fun invoke(): Any? {
        // Dispatch on caseIndex; any index outside 0 to 28 falls to the final branch, a new state
        // holding an empty string.
        return when (caseIndex) {
            0 -> {
                val brush = woodBrush
                Unit
            }
            // Cases 1 to 3 return whatever the named static helpers produce.
            1 -> androidx.compose.runtime.t0_2.a()
            2 -> androidx.compose.runtime.saveable.h_2.a()
            3 -> androidx.compose.runtime.saveable.l_2.a()
            4 -> {
                val height = TopBarDefaults.height
                TopBarStyle
            }
            // Light color scheme built only from light tokens in parameter order; Primary is
            // passed twice, first and again after OnSurfaceVariant.
            5 -> ColorScheme(
                ColorLightTokens.Primary, ColorLightTokens.OnPrimary, ColorLightTokens.PrimaryContainer,
                ColorLightTokens.OnPrimaryContainer, ColorLightTokens.InversePrimary,
                ColorLightTokens.Secondary, ColorLightTokens.OnSecondary, ColorLightTokens.SecondaryContainer,
                ColorLightTokens.OnSecondaryContainer, ColorLightTokens.Tertiary,
                ColorLightTokens.OnTertiary, ColorLightTokens.TertiaryContainer, ColorLightTokens.OnTertiaryContainer,
                ColorLightTokens.Background, ColorLightTokens.OnBackground,
                ColorLightTokens.Surface, ColorLightTokens.OnSurface, ColorLightTokens.SurfaceVariant,
                ColorLightTokens.OnSurfaceVariant, ColorLightTokens.Primary,
                ColorLightTokens.InverseSurface, ColorLightTokens.InverseOnSurface, ColorLightTokens.Error,
                ColorLightTokens.OnError, ColorLightTokens.ErrorContainer,
                ColorLightTokens.OnErrorContainer, ColorLightTokens.Outline, ColorLightTokens.OutlineVariant,
                ColorLightTokens.Scrim, ColorLightTokens.SurfaceBright,
                ColorLightTokens.SurfaceDim, ColorLightTokens.SurfaceContainer, ColorLightTokens.SurfaceContainerHigh,
                ColorLightTokens.SurfaceContainerHighest, ColorLightTokens.SurfaceContainerLow,
                ColorLightTokens.SurfaceContainerLowest, ColorLightTokens.PrimaryFixed, ColorLightTokens.PrimaryFixedDim,
                ColorLightTokens.OnPrimaryFixed, ColorLightTokens.OnPrimaryFixedVariant,
                ColorLightTokens.SecondaryFixed, ColorLightTokens.SecondaryFixedDim, ColorLightTokens.OnSecondaryFixed,
                ColorLightTokens.OnSecondaryFixedVariant, ColorLightTokens.TertiaryFixed,
                ColorLightTokens.TertiaryFixedDim, ColorLightTokens.OnTertiaryFixed, ColorLightTokens.OnTertiaryFixedVariant
            )
            // Cases 6, 7 and 9 return fixed Boolean defaults: true, true and false.
            6 -> {
                val local = TouchTargetLocals.enforcement
                true
            }
            7 -> {
                val local = RippleLocals.configuration
                true
            }
            // Dimension(48) here and Dimension(0) in case 15 are fixed defaults.
            8 -> Dimension(48)
            9 -> {
                val local = ThemeLocals.darkTheme
                false
            }
            10 -> DefaultIndication
            // Cases 11 and 21 generate a new random UUID on each call, as an object and as a
            // string.
            11 -> UUID.randomUUID()
            12 -> {
                val width = TabDefaults.width
                TabStyle
            }
            // A new host state is made per call, so separate callers never share queued messages.
            13 -> MessageHostState()
            // Shapes from the five default sizes, passed from ExtraSmall to ExtraLarge.
            14 -> Shapes(
                ShapeDefaults.ExtraSmall, ShapeDefaults.Small, ShapeDefaults.Medium,
                ShapeDefaults.Large, ShapeDefaults.ExtraLarge
            )
            15 -> Dimension(0)
            16 -> TypeScaleTokens
            17 -> Typography()
            18 -> {
                // Cases 18 to 20 run side effects on shared singletons and return Unit.
                AppContainer.updates.dismiss()
                Unit
            }
            19 -> {
                SharedStore.clear()
                Unit
            }
            20 -> {
                AppContainer.updates.onBannerTapped()
                Unit
            }
            21 -> UUID.randomUUID().toString()
            22 -> Unit

            // Cases 23 and 24 return null as the default owner.
            23 -> {
                val local = ActivityResultLocals.registryOwner
                null
            }

            24 -> {
                val local = BackPressLocals.dispatcherOwner
                null
            }

            25 -> {
                val suggestions = ChatDefaults.suggestions
                Unit
            }

            // Cases 26 to 28 and the else branch each create a new MutableState, initialised to
            // false, null, null and an empty string.
            26 -> mutableStateOf(false)
            27 -> mutableStateOf<Any?>(null)
            28 -> mutableStateOf<Any?>(null)
            else -> mutableStateOf("")
        }
    }
}
