/*
 * Composable body that, unless the composer skips it, draws an AdminCard whose content is a
 * remembered ComposeScreenLambda built from the three buckets and mode. It is wrapped in
 * composition trace events when tracing is active.
 */
package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.ui.compose.ComposeScreenLambda
import com.ixverix.vicinity.data.AdminDeviceBucket
import d0.d_2

/**
 * The three buckets and mode are only handed through to ComposeScreenLambda, in the order
 * firstBucket, mode, secondBucket, thirdBucket.
 */
internal class AdminBucketItemLambda(
    private val firstBucket: AdminDeviceBucket,
    private val mode: Int,
    private val secondBucket: AdminDeviceBucket,
    private val thirdBucket: AdminDeviceBucket,
) : Function3<d_2, Composer, Int, Unit> {
    override fun invoke(
        p1: d_2,
        p2: Composer,
        p3: Int,
    ) {
        // The body runs unless the flags masked with 0x11 equal 16. For example, p3 = 17 masks to
        // 17, so it runs, while p3 = 16 lets the composer skip to the group end.
        if (p2.shouldExecute((p3 and 0x11) != 16, p3 and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    370073453,
                    p3,
                    -1,
                    "com.ixverix.vicinity.ui.screens.SystemTab.<anonymous>.<anonymous>.<anonymous> (AdminScreen.kt:837)",
                )
            }
            AppUiPrimitives.AdminCard(
                p2,
                6,
                rememberComposableLambda(723272217, true, ComposeScreenLambda(firstBucket, mode, secondBucket, thirdBucket), p2, 54),
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            p2.skipToGroupEnd()
        }
    }
}
