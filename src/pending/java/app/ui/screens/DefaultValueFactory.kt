/*
 * Supplies initial values by number: invoke picks one case from index and returns what that case
 * builds, typed as Any?, so callers must cast to the type they expect. Indices 0 to 3 create
 * Compose state holders, 4 to 28 call members of the imported image-loading and data classes, and
 * every other index falls through to the last case.
 */
package app.ui.screens

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import coil3.ImageLoader
import coil3.RealImageLoaderKt
import coil3.compose.LocalAsyncImageModelEqualityDelegateKt
import coil3.compose.LocalAsyncImagePreviewHandlerKt
import coil3.decode.BlackholeDecoder
import coil3.disk.UtilsKt
import coil3.network.NetworkFetcher
import coil3.network.okhttp.OkHttpNetworkFetcher
import coil3.util.ServiceLoaderComponentRegistry

import com.ixverix.vicinity.data.AdminAnalyticsPeriod
import com.ixverix.vicinity.data.AdminDevicesResponse
import com.ixverix.vicinity.data.AdminFlaggedResponse

/**
 * The index is fixed at construction, so each instance always picks the same case, while every
 * call builds its value again.
 */
class DefaultValueFactory(val index: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (index) {
            // Index 0 starts a filter at "All", 1 an empty text, 2 a count at zero and 3 an
            // ordering of "latest".
            0 -> mutableStateOf("All")
            1 -> mutableStateOf("")
            2 -> mutableIntStateOf(0)
            3 -> mutableStateOf("latest")
            // These cases only forward to the listed members and return their results unchanged.
            4 -> ImageLoader.Builder.h()
            5 -> ImageLoader.Builder.e()
            6 -> RealImageLoaderKt.a()
            7 -> RealImageLoaderKt.b()
            8 -> LocalAsyncImageModelEqualityDelegateKt.a()
            9 -> LocalAsyncImagePreviewHandlerKt.a()
            10 -> BlackholeDecoder.Factory.a()
            11 -> UtilsKt.a()
            12 -> NetworkFetcher.Factory.e()
            13 -> NetworkFetcher.Factory.c()
            14 -> NetworkFetcher.Factory.b()
            15 -> NetworkFetcher.Factory.d()
            16 -> OkHttpNetworkFetcher.g()
            17 -> OkHttpNetworkFetcher.b()
            18 -> OkHttpNetworkFetcher.c()
            19 -> OkHttpNetworkFetcher.a()
            20 -> OkHttpNetworkFetcher.j()
            21 -> ServiceLoaderComponentRegistry.b()
            22 -> ServiceLoaderComponentRegistry.a()
            // Index 23 onward returns serializers; any index above 28, or below 0, reaches the
            // else branch.
            23 -> AdminAnalyticsPeriod.createSerializer()
            24 -> AdminDevicesResponse.platformsSerializer()
            25 -> AdminDevicesResponse.deviceClassesSerializer()
            26 -> AdminDevicesResponse.appVersionsSerializer()
            27 -> AdminDevicesResponse.osVersionsSerializer()
            28 -> AdminDevicesResponse.modelsSerializer()
            else -> AdminFlaggedResponse.childSerializer()
        }
    }
}
