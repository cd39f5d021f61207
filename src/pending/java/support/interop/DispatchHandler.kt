/*
 * Bundles unrelated callbacks in one class, with the kind field choosing what accept does, plus
 * companion helpers for building paths, checking package signatures and reading a byte format of
 * stack-trace records. The four shared instances differ only in kind. Kind 16 queries location
 * availability and 17 asks for the last location; 18, 19 and every other kind take the last branch
 * of accept. accept takes a connected location client and a result source, and either fills that
 * source itself or passes it on. The task and scroll callbacks do nothing.
 */
package support.interop

import android.app.PendingIntent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Parcel
import android.util.Log

import io.buffer.BufferPath
import io.buffer.ByteSeq
import io.buffer.TextBuffer
import io.buffer.internal.PathParser

import api.ApiClient
import api.PendingOutcome

import calls.TaskOperation

import com.google.android.gms.location.ActivityRecognitionApi
import com.google.android.gms.location.LastLocationRequest
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.zzac
import com.google.android.gms.location.zzad
import com.google.android.gms.location.zzo

import components.Component

import coroutines.ContextKey

import handlers.Handler

import installer.InstallCallback

import scrolling.ScrollFeedback

import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.nio.file.Path

import location.internal.ActivityUpdatesCall
import location.internal.CallbackRequest
import location.internal.LocationService
import location.internal.LocationServiceClient
import location.internal.ParcelHelper
import location.internal.ServiceProxy
import location.internal.StatusCallbackBinder
import location.internal.TaskCallback

import tasks.PendingTask
import tasks.ResultSource
import tasks.TaskListener

/**
 * Shared handler whose behaviour for [accept] depends on [kind]; it also carries
 * path, signature and stack-trace helpers.
 */
class DispatchHandler(@JvmField val kind: Int) : Component, InstallCallback, ScrollFeedback, Handler,
    io.sentry.cache.tape.f_2, io.sentry.hints.i_2, ActivityRecognitionApi, TaskOperation, TaskListener, ContextKey {

    companion object {
        /**
         * fallback and current both start null, and nothing in this class assigns them, so readers
         * must handle null.
         */
        @JvmField
        var fallback: DispatchHandler? = null

        @JvmField
        var current: DispatchHandler? = null

        @JvmField
        val LOCATION_AVAILABILITY = DispatchHandler(16)

        @JvmField
        val LAST_LOCATION = DispatchHandler(17)

        @JvmField
        val ACTIVITY_UPDATES = DispatchHandler(18)

        @JvmField
        val DEFAULT_TASK = DispatchHandler(19)

        /**
         * Copies the string into a TextBuffer and parses that buffer into a BufferPath.
         * fromFilePath and fromNioPath reach here through toString, so all three parse the same
         * text the same way.
         */
        @JvmStatic
        fun fromStringPath(str: String): BufferPath {
            val separatorBytes: ByteSeq = PathParser.separatorBytes
            val buffer = TextBuffer()
            buffer.writeText(str)
            return PathParser.toPath(buffer, false)
        }

        @JvmStatic
        fun fromFilePath(file: File): BufferPath {
            val separator: String = BufferPath.separator
            val str = file.toString()
            return fromStringPath(str)
        }

        @JvmStatic
        fun fromNioPath(path: Path): BufferPath {
            val separator: String = BufferPath.separator
            return fromStringPath(path.toString())
        }

        /**
         * Builds a one-segment graphics path, so (0,0) to (10,5) gives a single straight line.
         */
        @JvmStatic
        fun createLinePath(startX: Float, startY: Float, endX: Float, endY: Float): android.graphics.Path {
            val path = android.graphics.Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }

        /**
         * Returns the first candidate equal to the package's only signature, compared as raw bytes
         * wrapped in CertificateBytes. A null signature array gives null, and so does any count
         * other than one, including zero, after a warning is logged.
         */
        @JvmStatic
        fun matchSignature(packageInfo: PackageInfo, vararg certificates: CertificateData): CertificateData? {
            val signatureArr: Array<Signature>? = packageInfo.signatures
            if (signatureArr != null) {
                if (signatureArr.size != 1) {
                    Log.w("GoogleSignatureVerifier", "Package has more than one signature.")
                    return null
                }
                val certificateBytes = CertificateBytes(signatureArr[0].toByteArray())
                for (i in certificates.indices) {
                    if (certificates[i] == certificateBytes) {
                        return certificates[i]
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun isTrustedPackage(packageInfo: PackageInfo?): Boolean {
            // System-installed Play packages are matched against every trusted certificate, others only against the first.
            var matchAll = true
            if (packageInfo != null) {
                if ("com.android.vending" == packageInfo.packageName || "com.google.android.gms" == packageInfo.packageName) {
                    val applicationInfo: ApplicationInfo? = packageInfo.applicationInfo
                    // This applies only to the two listed package names. For them, matchAll turns
                    // off when applicationInfo is missing or has neither bit of mask 129 set, and
                    // the package is then tried against TrustedCertificates.all[0] alone. Every
                    // other package, and a listed one with either bit set, is tried against the
                    // whole list.
                    if (applicationInfo == null || (applicationInfo.flags and 129) == 0) {
                        matchAll = false
                    }
                }
            }
            // A null package or a null signature array yields false before any matching. Otherwise
            // the result is true only when some candidate certificate matched.
            return packageInfo != null && packageInfo.signatures != null &&
                (if (matchAll) matchSignature(packageInfo, *TrustedCertificates.all)
                else matchSignature(packageInfo, TrustedCertificates.all[0])) != null
        }
    }

    /**
     * target must be a LocationServiceClient and result a ResultSource, or the casts throw
     * ClassCastException.
     */
    override fun accept(target: Any?, result: Any?) {
        when (kind) {
            16 -> {
                val taskSource = result as ResultSource
                val client = target as LocationServiceClient
                val request: zzad = zzac.zza()
                // With the feature, the request and a TaskCallback wrapping the source go out in
                // one call, and the answer arrives later through that callback. Without it, a
                // blocking call carrying the package name returns the availability, which is set
                // on the source at once.
                if (client.supportsFeature(zzo.zzj)) {
                    val service: ServiceProxy = client.connectedService() as LocationService
                    val callback = TaskCallback(2, taskSource)
                    val callbackRequest = CallbackRequest(5, null, callback, null, null)
                    val parcel: Parcel = service.createRequest()
                    ParcelHelper.writeParcelable(parcel, request)
                    ParcelHelper.writeParcelable(parcel, callbackRequest)
                    service.call(91, parcel)
                } else {
                    val service: ServiceProxy = client.connectedService() as LocationService
                    val packageName = client.context.packageName
                    val parcel: Parcel = service.createRequest()
                    parcel.writeString(packageName)
                    val reply: Parcel = service.callForReply(34, parcel)
                    // The reply is read before it is recycled, because a recycled parcel may be
                    // reused. A missing parcelable gives a null availability.
                    val availability = ParcelHelper.readParcelable(reply, LocationAvailability.CREATOR) as LocationAvailability?
                    reply.recycle()
                    taskSource.setResult(availability)
                }
                return
            }
            17 -> {
                // Passes the source to the client together with a default last-location request;
                // this method never sets the source itself.
                val taskSource = result as ResultSource
                (target as LocationServiceClient).requestLastLocation(LastLocationRequest.Builder().build(), taskSource)
                return
            }
            else -> {
                val taskSource = result as ResultSource
                val client = target as LocationServiceClient
                // Same split as kind 16. With the feature, a StatusCallbackBinder carrying the
                // source is written after the int 1, and the service answers through it. Without
                // it, the call is made and the source is given a null result at once, whatever the
                // service does.
                if (client.supportsFeature(zzo.zzg)) {
                    val service: ServiceProxy = client.connectedService() as LocationService
                    val callbackBinder = StatusCallbackBinder(null, taskSource)
                    val parcel: Parcel = service.createRequest()
                    val marker = ParcelHelper.marker
                    parcel.writeInt(1)
                    parcel.writeStrongBinder(callbackBinder)
                    service.call(84, parcel)
                } else {
                    val service: ServiceProxy = client.connectedService() as LocationService
                    val parcel: Parcel = service.createRequest()
                    val marker = ParcelHelper.marker
                    parcel.writeInt(1)
                    service.call(12, parcel)
                    taskSource.setResult(null)
                }
                return
            }
        }
    }

    /**
     * Maps install result codes to names and logs only codes 6, 7 and 8 as errors, casting data to
     * the Throwable it attaches. Code 9 and any unknown code map to an empty name, and nothing is
     * logged for them.
     */
    override fun onResult(code: Int, data: Any?) {
        val str: String
        when (code) {
            1 -> str = "RESULT_INSTALL_SUCCESS"
            2 -> str = "RESULT_ALREADY_INSTALLED"
            3 -> str = "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> str = "RESULT_NOT_WRITABLE"
            5 -> str = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> str = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> str = "RESULT_IO_EXCEPTION"
            8 -> str = "RESULT_PARSE_EXCEPTION"
            10 -> str = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> str = "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> str = ""
        }
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", str, data as Throwable?)
        }
    }

    /**
     * Reads a short that must equal 1, a long, and then a count from 0 to 1000. For each element
     * it reads a class name, a method name, a flag, a file name (set to null when the flag is
     * true) and a line number. Any other leading short, or a count such as 1001, gives null, and
     * so does input that ends early with EOFException. Other IOExceptions propagate.
     */
    override fun f(bytes: ByteArray): Any? {
        val byteArrayInputStream = ByteArrayInputStream(bytes)
        val dataInputStream = DataInputStream(byteArrayInputStream)
        try {
            if (dataInputStream.readShort().toInt() == 1) {
                val readLong = dataInputStream.readLong()
                val readInt = dataInputStream.readInt()
                if (readInt >= 0 && readInt <= 1000) {
                    val stackTraceElements = arrayOfNulls<StackTraceElement>(readInt)
                    for (i in 0 until readInt) {
                        val declaringClass = dataInputStream.readUTF()
                        val methodName = dataInputStream.readUTF()
                        val readBoolean = dataInputStream.readBoolean()
                        var fileName: String? = dataInputStream.readUTF()
                        if (readBoolean) {
                            fileName = null
                        }
                        val lineNumber = dataInputStream.readInt()
                        stackTraceElements[i] = StackTraceElement(declaringClass, methodName, fileName, lineNumber)
                    }
                    return io.sentry.android.core.anr.f_2(readLong, stackTraceElements)
                }
            }
        } catch (e: EOFException) {
        }
        return null
    }

    @Throws(IOException::class)
    override fun h(comparable: Comparable<*>?, outputStream: OutputStream) {
        // The value must be the type that f builds. Closing the DataOutputStream in use also
        // closes outputStream, so the caller cannot write to it afterwards.
        val anrTrace = comparable as io.sentry.android.core.anr.f_2
        DataOutputStream(outputStream).use { dataOutputStream ->
            anrTrace.a(dataOutputStream)
            dataOutputStream.flush()
            outputStream.flush()
        }
    }

    /**
     * Task completion and both scroll callbacks ignore their arguments.
     */
    override fun onTaskDone(task: PendingTask) {}

    override fun onScrollLimit(inputDeviceId: Int, source: Int, axis: Int, isStart: Boolean) {}

    override fun onScrollProgress(inputDeviceId: Int, source: Int, axis: Int, deltaInPixels: Int) {}

    override fun removeActivityUpdates(apiClient: ApiClient, pendingIntent: PendingIntent): PendingOutcome {
        ActivityUpdatesCall(apiClient, 0)
        throw NullPointerException()
    }

    override fun requestActivityUpdates(apiClient: ApiClient, detectionIntervalMillis: Long, pendingIntent: PendingIntent): PendingOutcome {
        ActivityUpdatesCall(apiClient, 0)
        throw NullPointerException()
    }
}
