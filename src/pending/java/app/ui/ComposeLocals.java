/*
 * Holds a composition local whose default is computed from s_2(6) whenever no provider supplies a
 * value.
 */
package app.ui;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.navigation.s_2;

public abstract class ComposeLocals {
    public static final ProvidableCompositionLocal contentLocal = CompositionLocalKt.compositionLocalWithComputedDefaultOf(new s_2(6));
}
