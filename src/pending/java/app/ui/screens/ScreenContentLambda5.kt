/*
 * Holds several composable bodies in one Function3, and caseIndex, fixed at construction, picks
 * the body that each invoke runs. Cases 0 and 1 draw lazy-list cards for the poker and rogue
 * tables, and each card's button calls onClick only while disabled is false. Case 2 places a
 * keep-and-pass ActionButton inside animated-visibility content. The fallback branch, reached
 * through the two-argument constructor, returns a Modifier with a cached draw. The arguments are
 * untyped, so each branch casts them to the receiver, Composer and flag types it expects, and a
 * caseIndex used at the wrong call site fails with a ClassCastException.
 */
package app.ui.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose.ActionLambda
import app.vicinity.theme.AppColors
import com.ixverix.vicinity.data.t

// caseIndex selects which of the grouped content lambdas runs.
internal class ScreenContentLambda5(private val disabled: Boolean, private val caseIndex: Int, private val onClick: () -> Any?) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Modifier call sites use this constructor: index 3 matches no numbered branch, so invoke
     * always takes the else branch that wraps a Modifier.
     */
    constructor(disabled: Boolean, onClick: () -> Any?) : this(disabled, 3, onClick)

    override fun invoke(item: Any?, composer: Any?, index: Any?): Any? = when (caseIndex) {
        0 -> {
            val modifier = item as LazyItemScope
            val contentColor = composer as Composer
            val intVal = index as Int
            // The change flags decide whether the body must run. With index 16, masking with 0x11
            // gives 16, so the first argument is false and bit 0 is 0, and the composer may skip
            // to the group end. With 17 or 19 the masked value is 17, and the card is emitted.
            if (contentColor.shouldExecute(intVal and 0x11 != 16, intVal and 1)) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(18.dp))
                        .background(AppColors.cardBackground, RectangleShape)
                        .border(1.dp, AppColors.cardBorder, RoundedCornerShape(18.dp))
                        .padding(16.dp)
                ) {
                    Text(t("poker.openTable"), color = AppColors.textPrimary, fontWeight = FontWeight.SemiBold)
                    Text(
                        t("poker.desc"),
                        modifier = Modifier.padding(top = 2.dp, bottom = 12.dp),
                        color = AppColors.textSecondary,
                        fontSize = 12.sp
                    )
                    // The button stays tappable only while disabled is false, but the card text is
                    // shown either way.
                    val elevation = !disabled
                    // Keyed on onClick, so the wrapper is rebuilt only when a new callback arrives
                    // and the click target stays the same object across recompositions.
                    val focusState = remember(onClick) { ActionLambda(onClick, 11) }
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(14.dp))
                            .background(AppColors.buttonBackground)
                            .clickable(enabled = elevation, onClick = focusState)
                            .padding(vertical = 12.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(t("poker.openTableBtn"), color = AppColors.buttonText, fontWeight = FontWeight.Bold)
                    }
                }
            } else contentColor.skipToGroupEnd()
            Unit
        }
        1 -> {
            val modifier2 = item as LazyItemScope
            val contentColor2 = composer as Composer
            val intVal2 = index as Int
            if (contentColor2.shouldExecute(intVal2 and 0x11 != 16, intVal2 and 1)) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(18.dp))
                        .background(AppColors.cardBackground, RectangleShape)
                        .border(1.dp, AppColors.cardBorder, RoundedCornerShape(18.dp))
                        .padding(16.dp)
                ) {
                    Text(t("rogue.openTable"), color = AppColors.textPrimary, fontWeight = FontWeight.SemiBold)
                    Text(
                        t("rogue.desc"),
                        modifier = Modifier.padding(top = 2.dp, bottom = 12.dp),
                        color = AppColors.textSecondary,
                        fontSize = 12.sp
                    )
                    val elevation2 = !disabled
                    // Mirrors the poker card's remembered wrapper but passes code 12 instead of
                    // 11.
                    val focusState2 = remember(onClick) { ActionLambda(onClick, 12) }
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(14.dp))
                            .background(AppColors.buttonBackground)
                            .clickable(enabled = elevation2, onClick = focusState2)
                            .padding(vertical = 12.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(t("rogue.openTableBtn"), color = AppColors.buttonText, fontWeight = FontWeight.Bold)
                    }
                }
            } else contentColor2.skipToGroupEnd()
            Unit
        }
        2 -> {
            val action = item as AnimatedVisibilityScope
            val composer2 = composer as Composer
            val intVal3 = index as Int
            Box(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp, end = 16.dp)) {
                // This branch has no skip check, so the button is composed on every call and is
                // enabled only while disabled is false.
                ActionButton(t("rogue.keepAndPass"), !disabled, onClick)
            }
            Unit
        }
        else -> {
            val item2 = item as Modifier
            val composer3 = composer as Composer
            val intVal4 = index as Int
            // Reading the handle color from the composition local ties this modifier to the
            // current text selection colors.
            val width = LocalTextSelectionColors.current.handleColor
            // A change to the color, the callback or disabled rebuilds the cached draw block;
            // otherwise the same instance is reused.
            val views = remember(width, onClick, disabled) { v0.e_2(width, onClick, disabled) }
            // The resulting Modifier is the value that invoke returns for this branch.
            item2.drawWithCache(views)
        }
    }
}
