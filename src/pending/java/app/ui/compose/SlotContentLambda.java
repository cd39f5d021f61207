/*
 * Renders one of two composable bodies picked by caseId, sharing a long and an Object. Case 0
 * reads a Boolean MutableState from content and draws a pause icon when it is true, or the icon
 * from t3.a_2.q() otherwise, tinted with the long. Any other caseId treats content as a modifier
 * and the long as a packed pair. Unless the pair equals the sentinel, it emits a node whose
 * modifier gets the two unpacked values and composes k0.b_2.b inside it. Otherwise it calls
 * k0.b_2.b directly with the modifier. Both bodies may skip and emit trace events only while
 * tracing is on.
 */
package app.ui.compose;

import androidx.compose.runtime.Updater;

public final class SlotContentLambda implements y7.p {
    public final int caseId;
    public final long tint;
    public final Object content;

    public SlotContentLambda(int caseId, long tint, Object content) {
        this.caseId = caseId;
        this.tint = tint;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.MutableState mutableState;
        androidx.compose.runtime.Composer composer;
        i7.i0_2 unit = i7.i0_2.a;
        switch (this.caseId) {
            case 0:
                mutableState = (androidx.compose.runtime.MutableState) this.content;
                composer = (androidx.compose.runtime.Composer) p1;
                int intValue = ((Integer) p2).intValue();
                // With p2 = 3 the first argument to shouldExecute is true; with p2 = 2 it is false
                // and intValue & 1 is 0, so the composer may skip to the group end instead.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // traceEventStart and the matching traceEventEnd are guarded by the same
                    // check, so the pair stays balanced.
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-928376153, intValue, -1, "com.ixverix.vicinity.ui.components.VoiceNoteBubble.<anonymous>.<anonymous> (VoiceNoteBubble.kt:131)");
                    }
                    e2.f_2 icon;
                    if (((Boolean) mutableState.getValue()).booleanValue()) {
                        // The pause icon is built once and then reused from its cache field.
                        icon = t7.a_2.k;
                        if (icon == null) {
                            e2.e_2 builder = new e2.e_2("Filled.Pause", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int fillType = e2.i0_2.a;
                            y1.w0 fill = new y1.w0(y1.t_2.b);
                            e2.g_2 path = new e2.g_2(0);
                            path.m(6.0f, 19.0f);
                            path.j(4.0f);
                            path.k(10.0f, 5.0f);
                            path.k(6.0f, 5.0f);
                            path.r(14.0f);
                            path.c();
                            path.m(14.0f, 5.0f);
                            path.r(14.0f);
                            path.j(4.0f);
                            path.k(18.0f, 5.0f);
                            path.j(-4.0f);
                            path.c();
                            e2.e_2.a(builder, path.b, 0, fill);
                            icon = builder.b();
                            t7.a_2.k = icon;
                        }
                    } else {
                        icon = t3.a_2.q();
                    }
                    // The state is read a second time for the content description, so the icon and
                    // its text follow the same value within one pass.
                    b1.a1_2.b(icon, ((Boolean) mutableState.getValue()).booleanValue() ? "Pause voice note" : "Play voice note", androidx.compose.foundation.layout.b_2.m(r1.o_2.a, 24), this.tint, composer, 384, 0);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                r1.r_2 modifier = (r1.r_2) this.content;
                composer = (androidx.compose.runtime.Composer) p1;
                int intValue2 = ((Integer) p2).intValue();
                if (composer.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-1653527038, intValue2, -1, "androidx.compose.foundation.text.CursorHandle.<anonymous> (AndroidCursorHandle.android.kt:63)");
                    }
                    long j = this.tint;
                    // 9205357640488583168L is the packed unspecified offset.
                    if (j != 9205357640488583168L) {
                        // The two branches use different replace-group keys to keep their slot
                        // contents apart, so switching between a set and an unset packed value
                        // replaces the group rather than reusing it.
                        composer.startReplaceGroup(-1244013944);
                        // The two values unpacked from tint by o3.h_2.b and o3.h_2.a feed the
                        // modifier, with 0.0f, 0.0f and 12 passed as given.
                        r1.r_2 offset = androidx.compose.foundation.layout.b_2.l(modifier, o3.h_2.b(j), o3.h_2.a(j), 0.0f, 0.0f, 12);
                        p2.t0_2 measurePolicy = b0.q_2.d(r1.c_2.i, false);
                        // The 64-bit composite key hash is folded to an int with Long.hashCode
                        // before being stored on the node.
                        int hashCode = java.lang.Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                        androidx.compose.runtime.CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                        r1.r_2 materialized = r1.a_2.c(composer, offset);
                        r2.h_2.g.getClass();
                        r2.f_2 factory = r2.g_2.b;
                        // invalidApplier is reached only when the composer has no applier, before
                        // any node is started.
                        if (composer.getApplier() == null) {
                            androidx.compose.runtime.ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        // A new node is built from factory while inserting; on recomposition the
                        // existing node is reused.
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        // The node must stay open between startReusableNode and endNode while its
                        // measure policy, composition locals, key hash and materialized modifier
                        // are set.
                        androidx.compose.runtime.Composer composer2 = Updater.constructor_impl(composer);
                        Updater.set_impl_2(composer2, measurePolicy, r2.g_2.f);
                        Updater.set_impl_2(composer2, currentCompositionLocalMap, r2.g_2.e);
                        Updater.init_impl_2(composer2, hashCode, r2.g_2.g);
                        Updater.reconcile_impl(composer2, r2.g_2.h);
                        Updater.set_impl_2(composer2, materialized, r2.g_2.d);
                        // The child is composed inside the open node with a null modifier, since
                        // the modifier was already applied to the parent node.
                        k0.b_2.b(0, 1, composer, null);
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1243644858);
                        // For the sentinel value the modifier is handed straight to k0.b_2.b and
                        // no extra node is emitted.
                        k0.b_2.b(0, 0, composer, modifier);
                        composer.endReplaceGroup();
                    }
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
        }
    }
}
