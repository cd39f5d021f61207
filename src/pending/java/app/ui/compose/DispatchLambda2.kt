/*
 * Implements one Function1 whose behaviour is picked by the integer kind. The two captured values,
 * first and second, are cast to whatever that branch expects, and p1 is the third input. The
 * branches draw confetti pieces, layers and outlines, fill lazy lists and grids, place layout
 * children, navigate, build a chat view model, export text to a Uri, handle a camera permission
 * answer and register listeners. Whoever builds an instance must pair kind with the right first
 * and second types, because a mismatch only fails, as a ClassCastException, when invoke runs. Kind
 * 21 builds a kind 22 instance, so those two run in sequence.
 */
package app.ui.compose

import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.view.View
import android.widget.Toast

import androidx.compose.runtime.k2_2
import androidx.compose.runtime.r5_2
import androidx.compose.runtime.w3_2

import app.ui.AppContainer
import app.ui.common.ComposableDispatch
import app.ui.common.PersonRoutes
import app.ui.screens.CallAction
import app.ui.screens.CallScreenUi
import app.ui.screens.GridItemLambda
import app.ui.screens.LifecycleObserverAdapter
import app.ui.screens.ListRowContent
import app.ui.screens.RegionItemContent
import app.ui.screens.ScreenKeyLambda
import app.vicinity.ui.AdminUiState
import app.vicinity.ui.AdminViewModel
import app.vicinity.ui.CallUiState
import app.vicinity.ui.CallViewModel
import app.vicinity.ui.ChatViewModel
import app.vicinity.ui.InboxViewModel
import app.ui.compose2.e7_2
import app.ui.compose2.g6_2
import app.ui.compose2.n6_2
import app.ui.compose2.w4_2
import com.ixverix.vicinity.data.Person

import kotlin.math.abs
import kotlin.math.cos

/**
 * All three fields are public JVM fields, and kind alone decides which branch of invoke runs.
 */
class DispatchLambda2(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Function1<Any?, Any?> {

  /**
   * Takes second before first and ignores marker, only reordering the arguments into the primary
   * constructor.
   */
  constructor(kind: Int, second: Any?, marker: Boolean, first: Any?) : this(kind, first, second)

  /**
   * owner is not used, and this constructor always yields kind 20 with animation as first and
   * target as second.
   */
  constructor(owner: n6_2, animation: t.n1_2, target: k2_2<*>) : this(20, animation, target)

  override fun invoke(p1: Any?): Any? {
    val unit = Unit
    return when (kind) {
      0 -> {
        val floatAnim = first as t.c_2<*, *>
        val boxes = second as List<ConfettiParticle>
        val scope = p1 as a2.g_2
        // Every piece is positioned from this one phase value read from the animation.
        val phase = (floatAnim.d() as Number).toFloat()
        // Pieces fade out over the last part of the animation.
        val alpha = if (phase <= 0.72f) 1f else io.sentry.config.a_2.l((1f - phase) / 0.28f, 0f, 1f)
        // For example, at phase 0.86 the ratio passed above is 0.14 / 0.28 = 0.5.
        for (box in boxes) {
          val pieceWidth = box.width
          val pieceHeight = box.height
          // The vertical fraction grows quadratically. With phase 0.5, fallSpeed 0.4 and startY
          // -0.1 it is 0.2875 + 0.2 - 0.1 = 0.3875 of the height.
          val travel = 1.15f * phase * phase + (box.fallSpeed * phase + box.startY)
          // scope.b() packs two floats in one Long. The low 32 bits are used here as the height
          // and the high 32 bits on the x line as the width.
          val baseY = Float.fromBits((scope.b() and 0xffffffffL).toInt()) * travel
          // Skips pieces lying more than their own height above the top or below the bottom, so
          // off-screen pieces are never drawn.
          if (baseY < -pieceHeight || baseY > Float.fromBits((scope.b() and 0xffffffffL).toInt()) + pieceHeight) continue
          val x = Float.fromBits((scope.b() shr 32).toInt()) * (box.driftX * phase + box.startX)
          // Flipping piece: its visible width follows the cosine, never below 18 %.
          var shimmer = abs(cos((box.flipSpeed * phase + box.flipPhase) * 6.2831855f))
          if (shimmer < 0.18f) {
            shimmer = 0.18f
          }
          val rotation = box.spin * phase
          // Uses the same packing as scope.b(): x in the high 32 bits and y in the low 32 bits.
          val pivot = (x.toRawBits().toLong() shl 32) or (baseY.toRawBits().toLong() and 0xffffffffL)
          val transform = scope.Y()
          // The value saved before the transform changes is restored in the finally block, so one
          // piece's rotation does not carry over to the next piece even if drawing throws.
          val savedSize = transform.b0()
          transform.U().f()
          try {
            (transform.i as a2.d_2).A(pivot, rotation)
            // The top-left corner is the centre minus half the size. Only the width is scaled by
            // shimmer, and the height stays as is.
            a2.g_2.c(
              scope,
              y1.t_2.c(box.color, alpha),
              ((x - pieceWidth / 2f).toRawBits().toLong() shl 32) or
                ((baseY - pieceHeight / 2f).toRawBits().toLong() and 0xffffffffL),
              ((pieceWidth * shimmer).toRawBits().toLong() shl 32) or
                (pieceHeight.toRawBits().toLong() and 0xffffffffL),
              0f,
              120,
            )
          } finally {
            s2.u_2.p(transform, savedSize)
          }
        }
        unit
      }
      1 -> {
        val haze = first as y1.p0_2
        val halo = second as y1.i0_2
        val scope = p1 as a2.g_2
        // haze is drawn before halo, so halo is painted after it.
        a2.g_2.K(scope, haze, 0L, 0L, 0f, null, 126)
        a2.g_2.K(scope, halo, 0L, 0L, 0f, null, 126)
        unit
      }
      2 -> {
        val rows = second as List<*>
        val backgroundColor = first as String
        val scope = p1 as d0.i_2
        val keyLambda = KeyLambda(7)
        // The count and the key, type and content lambdas all capture the same rows list, so an
        // index means the same row in each. backgroundColor is handed only to the content.
        scope.q(
          rows.size,
          ItemKeyLambda(0, keyLambda, rows),
          ItemTypeLambda(rows, 0),
          m1.r_2.composableLambdaInstance(802480018, true, ItemContentLambda(backgroundColor, 0, rows)),
        )
        unit
      }
      // Kinds 3 to 6 return whatever the delegate returns rather than Unit.
      3 -> w3_2.g(first as w3_2, second as Throwable, p1 as Throwable)
      4 -> w3_2.b(first as androidx.compose.runtime.v0_2, second as q.r0_2, p1)
      5 -> androidx.compose.runtime.changelist.h_2.a(
        first as androidx.compose.runtime.changelist.h_2,
        second as String,
        p1,
      )
      6 -> androidx.compose.runtime.snapshots.a0_2.a.a(first as Parcel, second as ClassLoader, p1 as Int?)
      7 -> {
        val label = first as b0.o1_2
        val p = second as p2.k1_2
        val x = p1 as p2.j1_2
        // The flag chooses between r and k. Both get the same two values converted with c0, and k
        // gets an extra 0f.
        if (label.j) {
          p2.j1_2.r(x, p, x.c0(label.h), x.c0(label.i))
        } else {
          x.k(p, x.c0(label.h), x.c0(label.i), 0f)
        }
        unit
      }
      8 -> {
        val label = first as b0.q1_2
        val p = second as p2.k1_2
        val x = p1 as p2.j1_2
        // The offset is a packed Long: the high 32 bits become the first int and the low 32 bits
        // the second.
        val offset = (label.h.invoke(x) as o3.j).a
        if (label.i) {
          p2.j1_2.t(x, p, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt())
        } else {
          p2.j1_2.w(x, p, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt(), null, 12)
        }
        unit
      }
      9 -> {
        val label = first as b0.s1_2
        val p = second as p2.k1_2
        val x = p1 as p2.j1_2
        // Same placement as kind 7, with the choice made by l instead of j.
        if (label.l) {
          p2.j1_2.r(x, p, x.c0(label.h), x.c0(label.i))
        } else {
          x.k(p, x.c0(label.h), x.c0(label.i), 0f)
        }
        unit
      }
      10 -> {
        val provider = first as b0.n2
        val depth = second as View
        // Calls a on the provider first, then returns a b0.m2_2 tagged 0 that holds both values.
        // Kinds 17, 18 and 28 follow this pattern with tags 1, 2 and 3.
        provider.a(depth)
        b0.m2_2(0, provider, depth)
      }
      11 -> {
        val label = first as y1.h_2
        val p = second as b1.d1_2
        val x = p1 as r2.g0_2
        x.a()
        // Throws NullPointerException if p.q is null.
        val color = (p.q!!.d() as y1.t_2).a
        a2.g_2.R(x, label, y1.w0(color), 0f, null, 60)
        unit
      }
      12 -> {
        val x = second as w4_2
        val p = first as t.c_2<*, *>
        val y = p1 as y1.r0_2
        val fraction = x.d.j.floatValue
        val height = Float.fromBits((y.v and 0xffffffffL).toInt())
        // The guard skips NaN values and a zero height, which would otherwise be a division by
        // zero on the last line. For example, fraction 20 and height 80 give (20 + 80) / 80 =
        // 1.25.
        if (!fraction.isNaN() && !height.isNaN() && height != 0f) {
          val progress = (p.d() as Number).toFloat()
          y.p(b1.m2_2.d(y, progress))
          y.r(b1.m2_2.e(y, progress))
          y.x(y1.e0_2.h(0.5f, (fraction + height) / height))
        }
        unit
      }
      13 -> {
        val holder = first as c1.s0_2
        val previous = second as b0.l2_2
        val current = p1 as b0.l2_2
        // Replaces the holder's value with one built from both the previous and the current value.
        val combined = b0.i0_2(previous, current)
        holder.a.value = combined
        unit
      }
      14 -> {
        val p = first as c5.d_2
        val navControl = second as c5.t_2
        val tableId = p1 as String
        (p.p.value as androidx.lifecycle.l0_2).a(false, "pokerClosed")
        c5.t_2.b(navControl, "poker/" + tableId)
        unit
      }
      15 -> {
        val messenger = first as InboxViewModel
        val navCtl = second as c5.t_2
        val member = p1 as Person
        val routeArg = PersonRoutes.routeArg(member)
        val personId = member.id
        // Routes to "chat/" when the id is in chatPersonIds or the profile is saved, and otherwise
        // to "person/". An unsaved stranger therefore gets "person/" + routeArg.
        val key = if (!messenger.chatPersonIds.contains(personId)) {
          if (!AppContainer.profileStore.isSaved(member.id)) "person/" else "chat/"
        } else {
          "chat/"
        }
        c5.t_2.b(navCtl, key + routeArg)
        unit
      }
      16 -> {
        val owner = first as Context?
        val profile = second as Person
        // Throws if owner is null. The new view model is the return value of invoke.
        ChatViewModel(AppContainer.api, AppContainer.profileStore, owner!!, profile, null)
      }
      17 -> {
        val registry = first as d.c_2
        val opener = second as c.f_2
        registry.a(opener)
        b0.m2_2(1, registry, opener)
      }
      18 -> {
        val registry = first as d.c_2
        val opener = second as c.h_2
        registry.a(opener)
        b0.m2_2(2, registry, opener)
      }
      19 -> {
        val scope = first as k8.b0_2
        val owner = second as e7_2
        val profile = p1 as w1.y_2
        // The launch result is discarded, and this branch returns Unit.
        k8.e0_2.z(scope, null, a1.j(profile, owner, null, 8), 3)
        unit
      }
      20 -> {
        val animation = first as r5_2<*>
        val blend = second as k2_2<x1.e_2>
        val transform = p1 as x1.e_2
        val phase = (animation.value as Number).toFloat()
        // Scales both packed components by phase. For example, (10, 4) at phase 0.5 becomes (5,
        // 2).
        val scaledX = Float.fromBits((transform.a shr 32).toInt()) * phase
        val scaledY = Float.fromBits((transform.a and 0xffffffffL).toInt()) * phase
        // Writes the state only when either component differs, which avoids redundant state
        // writes.
        if (Float.fromBits((blend.value.a shr 32).toInt()) != scaledX ||
          Float.fromBits((blend.value.a and 0xffffffffL).toInt()) != scaledY
        ) {
          val packed = (scaledX.toRawBits().toLong() shl 32) or (scaledY.toRawBits().toLong() and 0xffffffffL)
          blend.value = x1.e_2(packed)
        }
        unit
      }
      21 -> {
        val painter = first as y1.u0_2
        val effect = second as g6_2
        val scope = p1 as v1.d_2
        // The outline is computed once from the size and layout direction, then handed to a kind
        // 22 instance that draws it with the effect.
        val outline = painter.a(scope.h.b(), scope.h.layoutDirection, scope)
        scope.a(DispatchLambda2(22, outline, effect))
      }
      22 -> {
        val outline = first as y1.e0_2
        val effect = second as g6_2
        y1.e0_2.m(p1 as a2.g_2, outline, effect.a())
        unit
      }
      23 -> {
        val panelEntry = first as c5.n_2
        val ctl = second as c5.t_2
        val navigatorState = ctl.b
        val navCfg = p1 as c5.x_2
        // e and f are reset on every call, even when the entry is not a c5.p.
        navCfg.a.e = 0
        navCfg.a.f = 0
        if (panelEntry is c5.p) {
          // Leave the back stack alone when the destination is already part of the current hierarchy.
          for (destination in a.a_2.z(panelEntry)) {
            if (destination == navigatorState.g()?.j) {
              return unit
            }
          }
          // Reached only when no destination of the entry matched the current one.
          navCfg.d = (g8.n_2.c0(g8.n_2.b0(navigatorState.h(), c3.a0_2(21))) as c5.n_2).i.a
          navCfg.f = false
          val options = c5.b0_2()
          options.b = true
          navCfg.f = options.a
          navCfg.g = options.b
        }
        unit
      }
      24 -> {
        val result = first as r5_2<*>
        val network = second as AdminViewModel
        val placements = p1 as d0.i_2
        val regions = (result.value as AdminUiState).regions
        val keyLambda = ScreenKeyLambda(0)
        // Reads result.value once, so the count and all lambdas share the same regions list.
        placements.q(
          regions.size,
          ItemKeyLambda(9, keyLambda, regions),
          ItemTypeLambda(regions, 5),
          m1.r_2.composableLambdaInstance(802480018, true, RegionItemContent(regions, result, network, 0)),
        )
        unit
      }
      25 -> {
        val anchor = first as Context
        val buffer = second as k2_2<String>
        val destination = p1 as Uri?
        if (destination != null && buffer.value.length != 0) {
          // runCatching turns any failure, including a null stream, into the "Export failed" toast
          // instead of an exception.
          val fate = runCatching {
            val stream = anchor.contentResolver.openOutputStream(destination)
              ?: throw IllegalStateException("Could not open output stream")
            // use closes the stream even when the write throws.
            stream.use { it.write(buffer.value.toByteArray(Charsets.UTF_8)) }
          }
          // Duration 0 is Toast.LENGTH_SHORT.
          Toast.makeText(
            anchor,
            if (fate.isSuccess) "Stats exported" else "Export failed. Try again",
            0,
          ).show()
        }
        unit
      }
      26 -> {
        val owner = first as CallViewModel
        val pendingAction = second as k2_2<CallAction?>
        val granted = p1 as Boolean
        val action = pendingAction.value
        // The pending action is cleared before acting, so a repeated result cannot replay it.
        pendingAction.value = null
        if (granted) {
          if (action != null) {
            CallScreenUi.performAction(owner, action)
          }
        } else {
          // On denial an Accept is still carried out without the camera, and any denial shows the
          // message.
          if (action == CallAction.Accept) {
            owner.acceptCall()
          }
          owner.showMessage("Camera permission is needed for video")
        }
        unit
      }
      27 -> {
        val owner = first as CallViewModel
        val grid = second as r5_2<*>
        val sidebar = p1 as e0.g_2
        // The composable item is added before the participant interval, so it comes first in the
        // grid.
        e0.g_2.p(sidebar, m1.r_2.composableLambdaInstance(-1824607345, true, ComposableDispatch(4, owner, grid)))
        val items = (grid.value as CallUiState).participants
        val key = ScreenKeyLambda(4)
        val size = items.size
        val keyLambda = ItemKeyLambda(12, key, items)
        val typeLambda = ItemTypeLambda(items, 8)
        val content = m1.r_2.composableLambdaInstance(-1117249557, true, GridItemLambda(items))
        val intervals = sidebar.d
        val span = e0.g_2.e
        intervals.a(size, e0.f_2(keyLambda, span, typeLambda, content))
        unit
      }
      28 -> {
        val lifecycleOwner = first as androidx.lifecycle.w_2
        val viewModel = second as ChatViewModel
        val observer = LifecycleObserverAdapter(viewModel, 0)
        // Adds the observer to the owner's lifecycle before returning the tag 3 holder.
        lifecycleOwner.lifecycle.a(observer)
        b0.m2_2(3, lifecycleOwner, observer)
      }
      else -> {
        // Handles every kind not listed above, including negative values, as a list of rows drawn
        // by ListRowContent.
        val rows = second as List<*>
        val onClick = first as y7.p<*, *, *>
        val scope = p1 as d0.i_2
        val keyLambda = ScreenKeyLambda(14)
        scope.q(
          rows.size,
          ItemKeyLambda(24, keyLambda, rows),
          ItemTypeLambda(rows, 16),
          m1.r_2.composableLambdaInstance(802480018, true, ListRowContent(rows, onClick, 1)),
        )
        unit
      }
    }
  }
}
