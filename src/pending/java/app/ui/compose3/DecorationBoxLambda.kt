/*
 * Composable lambda that wraps the decoration in one layout node. The node's modifier reads the
 * holder's state through a remembered StateReadLambda. The lambda follows the composer protocol:
 * work out the change bits and skip when nothing changed. Otherwise it emits the node, creating it
 * when inserting and reusing it when not. It then sets the measure policy, composition locals, key
 * hash and modifier, and composes the decoration box as the node's child before ending the node.
 */
package app.ui.compose3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.r5_2
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.w5
import androidx.compose.ui.Modifier
import app.shared.StateReadLambda
import c3.o0_2
import t.n1_2

@Suppress("UNCHECKED_CAST")
class DecorationBoxLambda(
    stateHolder: n1_2<*, *>,
    @JvmField val offset: Long,
    @JvmField val textStyle: o0_2,
    @JvmField val content: (Any?, Any?) -> Any?,
) : (Any?, Any?, Any?) -> Any? {

    @JvmField
    val stateHolder: r5_2<*> = stateHolder

    override fun invoke(modifierArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val modifier = modifierArg as Modifier
        val composer = composerArg as Composer
        var changed = (changedArg as Number).toInt()
        // When bits 1–2 hold no answer about the modifier, the composer is asked: 4 means it
        // changed, 2 means it is the same. Example: changedArg 0 with an unchanged modifier gives
        // changed = 2.
        if (changed and 6 == 0) {
            changed = changed or (if (composer.changed(modifier)) 4 else 2)
        }
        // The body runs unless the masked flags equal 18, which is the modifier reported same (2)
        // plus bit 16. Bit 0 is passed on as the force flag.
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1405547205, changed, -1,
                    "androidx.compose.material3.internal.CommonDecorationBox.<anonymous>.<anonymous> (TextFieldImpl.kt:161)",
                )
            }
            val holder = stateHolder
            val holderChanged = composer.changed(holder)
            var reader = composer.rememberedValue()
            // The reader is rebuilt when the holder instance changes or nothing was remembered
            // yet, so the modifier never reads a stale holder.
            if (holderChanged || reader === Composer.Empty) {
                reader = StateReadLambda(holder, 3)
                composer.updateRememberedValue(reader)
            }
            val boxModifier = y1.e0_2.p(modifier, reader as (Any?) -> Any?)
            val measurePolicy = b0.q_2.d(r1.c_2.h, false)
            val currentCompositeKeyHash = androidx.compose.runtime.m_2.getCurrentCompositeKeyHash(composer, 0)
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val materialized = r1.a_2.c(composer, boxModifier)
            val factory = r2.g_2.b
            if (composer.applier == null) {
                androidx.compose.runtime.m_2.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val updater = w5.constructor_impl(composer)
            w5.set_impl_2(updater, measurePolicy, r2.g_2.f)
            w5.set_impl_2(updater, currentCompositionLocalMap, r2.g_2.e)
            val setCompositeKeyHash = r2.g_2.g
            // The key hash is written only on insert or when it differs from the stored value,
            // which avoids a redundant set on recomposition.
            if (updater.inserting || updater.rememberedValue() != currentCompositeKeyHash) {
                a5.d_2.w(currentCompositeKeyHash, updater, currentCompositeKeyHash, setCompositeKeyHash)
            }
            w5.set_impl_2(updater, materialized, r2.g_2.d)
            TextFieldDecorations.decorationBox(offset, textStyle, content, composer, 0)
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
