/*
 * Acts as a single function object whose behavior is fixed by which public constructor built it,
 * since each constructor stores a different flag and a matching payload in data. Flag 0 fills a
 * lazy list scope from an AdminDevicesResponse with a loading item, an empty item or a row of
 * device sections. Flag 1 hands a byte, together with a StringBuilder and both booleans, to
 * CodecsKt.d and returns its result. Flag 2 reads a position from its v0.n_2 payload and records a
 * selection-handle entry in the semantics object it receives.
 */
package app.ui.screens

import com.ixverix.vicinity.data.AdminDevicesResponse
import io.ktor.http.CodecsKt

/**
 * The constructor is private so that flags and the runtime type of data always agree; the casts in
 * invoke depend on that pairing.
 */
class AdminDevicesContent private constructor(
    val flags: Int,
    val data: Any,
    val first: Boolean,
    val second: Boolean
) : (Any?) -> Any? {

    constructor(data: v0.n_2, first: Boolean, second: Boolean) : this(2, data, first, second)

    constructor(first: Boolean, data: StringBuilder, second: Boolean) : this(1, data, first, second)

    constructor(first: Boolean, second: Boolean, data: AdminDevicesResponse) : this(0, data, first, second)

    /**
     * The input must match the branch: a lazy list scope for flag 0, a Byte for flag 1 and a
     * z2.a0_2 for flag 2; any other type fails the cast with ClassCastException.
     */
    override fun invoke(input: Any?): Any? {
        when (flags) {
            0 -> {
                val response = data as AdminDevicesResponse
                val lazyListScope = input as d0.i_2
                val isLoading = first
                val loaded = second
                // Only the two booleans choose the content: first true and second false shows
                // loading, both false shows empty, and second true shows the sections whatever
                // first is.
                if (isLoading && !loaded) {
                    d0.i_2.p(lazyListScope, "loading", AdminDevicesSingletons.loadingItem, 2)
                } else if (!loaded) {
                    d0.i_2.p(lazyListScope, "empty", AdminDevicesSingletons.emptyItem, 2)
                } else {
                    // Each section gets a fixed key, and the index given to AdminDeviceSection, 0
                    // through 5, picks which part of the response it renders.
                    d0.i_2.p(
                        lazyListScope,
                        "summary",
                        m1.r_2.composableLambdaInstance(983158878, true, AdminDeviceSection(response, 0)),
                        2
                    )
                    d0.i_2.p(
                        lazyListScope,
                        "platform",
                        m1.r_2.composableLambdaInstance(1882339477, true, AdminDeviceSection(response, 1)),
                        2
                    )
                    d0.i_2.p(
                        lazyListScope,
                        "class",
                        m1.r_2.composableLambdaInstance(-220114026, true, AdminDeviceSection(response, 2)),
                        2
                    )
                    d0.i_2.p(
                        lazyListScope,
                        "app",
                        m1.r_2.composableLambdaInstance(1972399767, true, AdminDeviceSection(response, 3)),
                        2
                    )
                    d0.i_2.p(
                        lazyListScope,
                        "os",
                        m1.r_2.composableLambdaInstance(-130053736, true, AdminDeviceSection(response, 4)),
                        2
                    )
                    d0.i_2.p(
                        lazyListScope,
                        "models",
                        m1.r_2.composableLambdaInstance(2062460057, true, AdminDeviceSection(response, 5)),
                        2
                    )
                    // The note appears only when fewer devices are known than there are users; for
                    // example 80 known of 100 users adds it, while 100 of 100 does not.
                    if (response.knownDevices < response.totalUsers) {
                        d0.i_2.p(
                            lazyListScope,
                            "note",
                            m1.r_2.composableLambdaInstance(1836658361, true, AdminDeviceSection(response, 6)),
                            2
                        )
                    }
                }
                return Unit
            }
            1 -> {
                val builder = data as StringBuilder
                val byteValue = input as Byte
                return CodecsKt.d(first, builder, second, byteValue)
            }
            else -> {
                val provider = data as v0.n_2
                val semantics = input as z2.a0_2
                val position = provider.a()
                // first chooses between a start and an end handle, and second chooses between Left
                // and Right.
                semantics.a(
                    v0.n0_2.c,
                    v0.m0_2(
                        if (first) k0.b0_2.SelectionStart else k0.b0_2.SelectionEnd,
                        position,
                        if (second) v0.l0_2.Left else v0.l0_2.Right,
                        // The position is visible unless it is the unspecified offset.
                        (position and 0x7fffffff7fffffffL) != 9205357640488583168L
                    )
                )
                return Unit
            }
        }
    }
}
