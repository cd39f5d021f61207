/*
 * Fills a lazy column with ten keyed diagnostics items in a fixed order on each call of invoke.
 * Every item except the footer wraps a lambda built from the constructor's values in a composable
 * lambda instance. The footer reuses a shared singleton lambda. The same expandedState goes to the
 * health, library, device and report items. Context and linkOpener go to the web, deeplinks,
 * brand, backend and report items, so those items share the same objects.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.runtime.r5_2
import app.navigation.ComposeLambda2
import app.navigation.ScreenContentLambda
import app.vicinity.ui.AdminViewModel
import com.ixverix.vicinity.data.AdminDeviceBucket
import com.ixverix.vicinity.data.DeviceFacts
import composition.ComposableLambdaFactory
import functions.ScopeAction
import lazy.LazyListBuilder
import platform.ClipboardManager2

/** Adds the list items keyed health, web, deeplinks, brand, backend, audience, library, device, report and footer. */
class DiagnosticsListBuilder(
    val viewState: AdminViewModel,
    val expandedState: r5_2,
    val context: Context,
    val linkOpener: ClipboardManager2,
    val primaryBucket: AdminDeviceBucket,
    audienceIndex: Int,
    val secondaryBucket: AdminDeviceBucket,
    val tertiaryBucket: AdminDeviceBucket,
    val deviceFacts: DeviceFacts,
) : ScopeAction<LazyListBuilder, Unit> {
    /**
     * Stored as a property from the constructor parameter of the same name, and only the audience
     * item reads it.
     */
    val audienceIndex: Int = audienceIndex

    override fun invoke(LazyColumn: LazyListBuilder): Unit {
        val expanded = expandedState
        LazyListBuilder.item(LazyColumn, "health", ComposableLambdaFactory.composableLambdaInstance(-760328888, true, AdminTabItemLambda(viewState, expanded, 0)), 2)
        // The web, deeplinks and brand items share SystemTabItems and differ only by the leading
        // selector 0, 1 and 2. Backend uses the constructor that takes linkOpener and context with
        // no selector.
        LazyListBuilder.item(LazyColumn, "web", ComposableLambdaFactory.composableLambdaInstance(-1278535951, true, SystemTabItems(0, context, linkOpener)), 2)
        LazyListBuilder.item(LazyColumn, "deeplinks", ComposableLambdaFactory.composableLambdaInstance(-1940125424, true, SystemTabItems(1, context, linkOpener)), 2)
        LazyListBuilder.item(LazyColumn, "brand", ComposableLambdaFactory.composableLambdaInstance(1693252399, true, SystemTabItems(2, context, linkOpener)), 2)
        LazyListBuilder.item(LazyColumn, "backend", ComposableLambdaFactory.composableLambdaInstance(1031662926, true, SystemTabItems(linkOpener, context)), 2)
        LazyListBuilder.item(LazyColumn, "audience", ComposableLambdaFactory.composableLambdaInstance(370073453, true, AdminBucketItemLambda(primaryBucket, audienceIndex, secondaryBucket, tertiaryBucket)), 2)
        LazyListBuilder.item(LazyColumn, "library", ComposableLambdaFactory.composableLambdaInstance(-291516020, true, ScreenContentLambda(expanded, 2)), 2)
        LazyListBuilder.item(LazyColumn, "device", ComposableLambdaFactory.composableLambdaInstance(-953105493, true, ComposeLambda2(2, deviceFacts, expanded)), 2)
        LazyListBuilder.item(LazyColumn, "report", ComposableLambdaFactory.composableLambdaInstance(-1614694966, true, SwitchedComposableLambda(linkOpener, context, expanded, deviceFacts, 0)), 2)
        LazyListBuilder.item(LazyColumn, "footer", RoomsTabSingletons.footerLambda, 2)
        return Unit
    }
}
