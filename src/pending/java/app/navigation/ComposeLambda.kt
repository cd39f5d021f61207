/*
 * One Function4 that runs one of four bodies, chosen by kind, with captured holding that body's
 * single input. Kind 0 fetches a RoomSearchViewModel from the local ViewModelStoreOwner and shows
 * RoomsScreen. Kind 1 draws one photo page of a classified listing. Kind 2 turns font keys into an
 * Android Typeface. Every other kind handles a press position on a SelectionController. Kinds 0
 * and 1 read the Composer and changed flags from p3 and p4. Kind 2 and the last branch use all
 * four parameters as their own typed inputs.
 */
package app.navigation

import android.graphics.Typeface
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import coil3.compose.AsyncImage
import com.ixverix.vicinity.data.Backend
import com.ixverix.vicinity.data.ClassifiedListing
import com.ixverix.vicinity.data.t
import creators.ViewModelCreators
import factory.FactorySpec
import focus.FocusRequests
import fonts.FontFamilyKey
import fonts.FontResolverImpl
import fonts.FontStyleKey
import fonts.FontSynthesisKey
import fonts.FontWeightKey
import fonts.ResolvedTypeface
import geometry.PointBox
import layout.NodeCoordinates
import models.ViewModelResolver
import owners.LocalStoreOwner
import screens.RoomsScreen
import selection.AdjustmentMode
import selection.SelectionController
import support.ViewModelFactories
import text.AppThemeTag
import theme.AppColors
import tracking.TypefaceTracker
import app.vicinity.ui.RoomSearchViewModel

/**
 * The type of captured must match kind: a (String) -> Unit for 0, ClassifiedListing for 1,
 * AppThemeTag for 2 and SelectionController for anything else. A mismatch fails with
 * ClassCastException at the first cast.
 */
class ComposeLambda(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Only 0, 1 and 2 are matched explicitly, so any other kind value, including negatives,
        // runs the selection branch.
        when (kind) {
            0 -> {
                val onProbeClick = captured as (String) -> Unit
                val composer = p3 as Composer
                val _changed = p4 as Int
                if (isTraceInProgress()) {
                    traceEventStart(
                        -162107697, _changed, -1,
                        "com.ixverix.vicinity.ui.navigation.AppNavHost.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:720)",
                    )
                }
                // The replace group holds the remembered initializer and the view model lookup
                // under a fixed key, so their slots stay aligned across recompositions.
                composer.startReplaceGroup(-1166671572)
                val spec = FactorySpec(1)
                var initializer = composer.rememberedValue()
                // Composer.Empty means nothing has been remembered yet, so the initializer is
                // created only on the first composition and reused after that.
                if (initializer == Composer.Empty) {
                    initializer = ViewModelCreators(29)
                    composer.updateRememberedValue(initializer)
                }
                val factory = ViewModelFactories.create(
                    RoomSearchViewModel::class.java, spec, initializer as Function1<*, *>, composer,
                )
                // Composition fails with IllegalStateException when no store owner is provided.
                val owner = LocalStoreOwner.current(composer, 6)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                // Owners that supply default creation extras pass them on to the factory; all
                // others get empty extras.
                val extras = if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                val viewModel = ViewModelResolver.resolve(
                    RoomSearchViewModel::class, owner, null, factory, extras, composer,
                ) as RoomSearchViewModel
                composer.endReplaceGroup()
                // onProbeClick is passed straight through as the screen's click callback.
                RoomsScreen(viewModel, onProbeClick, composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return Unit
            }

            1 -> {
                val listing = captured as ClassifiedListing
                val page = p2 as Int
                val composer = p3 as Composer
                val _changed = p4 as Int
                if (isTraceInProgress()) {
                    traceEventStart(
                        138546475, _changed, -1,
                        "com.ixverix.vicinity.ui.screens.ListingDetailSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ClassifiedsScreen.kt:693)",
                    )
                }
                // The page must be a valid index into listing.photos; the stored filename is
                // turned into a full URL by Backend.mediaUrl.
                val filename = listing.photos[page]
                val mediaUrl = Backend.mediaUrl(filename)
                val title = listing.title
                val photoLabel = t("media.photo", composer, 6)
                AsyncImage(
                    model = mediaUrl,
                    contentDescription = "$title, $photoLabel ${page + 1}",
                    modifier = Modifier.fillMaxSize().background(AppColors.bubble),
                    contentScale = ContentScale.Crop,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return Unit
            }

            2 -> {
                val themeTag = captured as AppThemeTag
                val _glyphFlags = p1 as FontFamilyKey
                val _filamentSize = p2 as FontWeightKey
                val targetErasedClass = p3 as FontStyleKey
                val snapshotHeuristics = p4 as FontSynthesisKey
                // Family and weight keys are passed as they are, while the style and synthesis
                // keys are unwrapped through their value fields.
                val applier = (themeTag.fontResolver as FontResolverImpl).resolve(
                    _glyphFlags, _filamentSize, targetErasedClass.value, snapshotHeuristics.value,
                )
                val typeface: Typeface
                if (applier !is ResolvedTypeface) {
                    // Results that may still change are kept in a list so they can be tracked.
                    val tracker = TypefaceTracker(applier, themeTag.trackedTypefaces)
                    // The new tracker takes the previous head of trackedTypefaces and becomes the
                    // new head, so each unresolved lookup adds one entry.
                    themeTag.trackedTypefaces = tracker
                    typeface = tracker.typeface as Typeface
                } else {
                    // A resolved result is used directly and is not added to the tracked list.
                    typeface = applier.value as Typeface
                }
                return typeface
            }

            else -> {
                val sheetState = captured as SelectionController
                val smallPreview = p1 as Boolean
                val vibrationEffect = p2 as NodeCoordinates
                val pageOffset = p3 as PointBox
                val agentToolkit = p4 as AdjustmentMode
                // The size packs the width into the high 32 bits and the height into the low 32
                // bits as integers. For example, 100 by 50 is (100 shl 32) or 50.
                val size = vibrationEffect.size()
                val width = (size shr 32).toInt().toFloat()
                val height = (size and 0xffffffffL).toInt().toFloat()
                // The position packs the raw float bits of x in the high half and y in the low
                // half, so it is decoded with Float.fromBits.
                var from = pageOffset.packed
                val x = Float.fromBits((from shr 32).toInt())
                val y = Float.fromBits((from and 0xffffffffL).toInt())
                // Positions outside the node's bounds are clamped into them.
                if (!(0.0f <= x && x <= width && 0.0f <= y && y <= height)) {
                    // Starting from width and height means an overshooting axis ends up at its
                    // maximum. For example, with a 100 by 50 node, (-5, 80) becomes (0, 50).
                    var clampedX = width
                    var clampedY = height
                    if (x < 0.0f) {
                        clampedX = 0.0f
                    } else if (!(x > width)) {
                        clampedX = x
                    }
                    if (y < 0.0f) {
                        clampedY = 0.0f
                    } else if (!(y > height)) {
                        clampedY = y
                    }
                    // The clamped pair is packed back into the same float-bits layout before it is
                    // converted.
                    from = (clampedX.toRawBits().toLong() shl 32) or (clampedY.toRawBits().toLong() and 0xffffffffL)
                }
                // The clamped node-local position is mapped to the controller's container
                // coordinates.
                val roundToInt = sheetState.toContainerPosition(vibrationEffect, from)
                val t = roundToInt
                // Skips positions whose packed coordinates are both NaN.
                if ((0x7fffffff7fffffffL and t) != 9205357640488583168L) {
                    sheetState.setTouchInput(smallPreview)
                    // The cached layout is cleared before updateSelection runs, so that call does
                    // not see a stale layout.
                    sheetState.cachedLayout = null
                    // The second position is the same sentinel constant that the check above
                    // excludes.
                    sheetState.updateSelection(t, 9205357640488583168L, false, agentToolkit)
                    FocusRequests.request(sheetState.focusTarget)
                    sheetState.toolbarShown = false
                    sheetState.refreshHandles()
                    // selectionStarted is set only after handles are refreshed, and only for
                    // positions that passed the sentinel check.
                    sheetState.selectionStarted = true
                }
                return Unit
            }
        }
    }
}
