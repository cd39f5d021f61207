/*
 * Declares two composition locals whose values come from the given default factories when no
 * provider supplies one.
 */
package textfield

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

object TextFieldLocals {
  val LocalTextContextMenuData: ProvidableCompositionLocal<Any?> =
    compositionLocalOf<Any?>(defaultFactory = io.ktor.http.a_2(11))
  val LocalTextSelectionHandle: ProvidableCompositionLocal<Any?> =
    compositionLocalOf<Any?>(defaultFactory = k0.c_2.h)
}
