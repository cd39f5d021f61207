/*
 * Supplies the error-state content for an asynchronous avatar image load: when loading fails, it
 * emits one layout node sized from `size`, styled with `painter`, and containing
 * `contentDescription` as text. `invoke` follows the Compose node protocol. It starts a reusable
 * node and creates or reuses it. It writes the measure policy, composition locals, key hash and
 * modifier through the updater. It emits the text child and ends the node. The text style comes
 * from a typography composition local, and the font size scales with `size`.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.w5
import app.ui.compose2.f7
import app.ui.compose2.g7
import app.ui.compose2.r6_2
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope

class AvatarImageContent2(
    val size: Float,
    val painter: y1.p,
    val contentDescription: String
) : Function4<SubcomposeAsyncImageScope, AsyncImagePainter.State.Error, Composer, Int, Unit> {
    override fun invoke(
        subcomposeAsyncImageScope: SubcomposeAsyncImageScope,
        error: AsyncImagePainter.State.Error,
        composer: Composer,
        changed: Int
    ) {
        // The body runs only when the composer decides to execute; when `changed` masked with 0x81
        // equals 128 and nothing forces it, the earlier output is kept through `skipToGroupEnd`.
        if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
            if (androidx.compose.runtime.a0_2.isTraceInProgress()) {
                androidx.compose.runtime.a0_2.traceEventStart(
                    -1929034382, changed, -1,
                    "com.example.app.ui.components.Avatar.<anonymous> (Avatar.kt:110)"
                )
            }
            // Box node holding the text, laid out over the brush background
            val modifier = v.n_2.d(androidx.compose.foundation.layout.b_2.m(r1.o_2.a, size), painter, null, 6)
            val measurePolicy = b0.q_2.d(r1.c_2.l, false)
            val hashCode = androidx.compose.runtime.m_2.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = r1.a_2.c(composer, modifier)
            val constructor = r2.g_2.b
            // Emitting a node needs an applier, so a composer without one is reported as invalid
            // before any node is started.
            if (composer.applier == null) {
                androidx.compose.runtime.m_2.invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a new node is built from the constructor; on recomposition the
            // existing node is reused and the updater writes only the properties that changed.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val updater = w5.constructor_impl(composer)
            w5.set_impl_2(updater, measurePolicy, r2.g_2.f)
            w5.set_impl_2(updater, localMap, r2.g_2.e)
            // The key hash goes through `init_impl_2`, unlike the other properties written with
            // `set_impl_2`.
            w5.init_impl_2(updater, hashCode, r2.g_2.g)
            w5.reconcile_impl(updater, r2.g_2.h)
            w5.set_impl_2(updater, materialized, r2.g_2.d)
            if (androidx.compose.runtime.a0_2.isTraceInProgress()) {
                androidx.compose.runtime.a0_2.traceEventStart(
                    -942794935, 0, -1,
                    "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)"
                )
            }
            // The typography is read between its own trace start and end markers, and its `h`
            // field becomes the text style below.
            val typography = composer.consume(g7.a) as f7
            if (androidx.compose.runtime.a0_2.isTraceInProgress()) {
                androidx.compose.runtime.a0_2.traceEventEnd()
            }
            // The font size is 35% of the box size, so a size of 40 gives 14.
            r6_2.b(
                contentDescription,
                null,
                y1.t_2.c,
                f8.a0_2.M(4294967296L, size * 0.35f),
                g3.k_2.m,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                typography.h,
                composer,
                1573248,
                0,
                130986
            )
            // `endNode` closes the node opened by `startReusableNode`, which makes the text
            // emitted above its child.
            composer.endNode()
            if (androidx.compose.runtime.a0_2.isTraceInProgress()) {
                androidx.compose.runtime.a0_2.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
