/*
 * Runs one of two chat or table tasks chosen by variant, casting subject and target to the types
 * each task needs. uploadFile reads a content Uri off the main thread and checks its size. It then
 * uploads the bytes and sends a send frame carrying the media id through the chat model.
 * createTableAndOpen creates a table and passes its id to a callback. Every outcome clears the
 * busy or sending flag, and a failure also sets an error message.
 */
package app.vicinity.ui

import android.net.Uri
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class MediaUploadJob(
    private val variant: Int,
    private val mimeType: String? = null,
    private val isVideo: Boolean = false,
    private val source: TableViewModel? = null,
    private val subject: Any,
    private val target: Any,
) {
    suspend fun run() {
        if (variant == 0) uploadFile() else createTableAndOpen()
    }

    private suspend fun uploadFile() {
        val chat = subject as ChatViewModel
    val uri = target as Uri
        try {
            val resolver = chat.appContext.contentResolver
            // The type comes from the resolver here, so the mimeType and isVideo constructor
            // values are not used on this path.
            var mimeType = resolver.getType(uri) ?: "application/octet-stream"
            val isVideo = mimeType.startsWith("video/")
            val bytes = withContext(Dispatchers.IO) { readMediaBytes(isVideo, chat, uri) }
            if (bytes == null) {
                chat.uiState.update { it.copy(sendingMedia = false, error = "Couldn't read that file.") }
                return
            }
            // The size limit applies to images as well as videos.
            if (bytes.size > MAX_MEDIA_BYTES) {
                chat.uiState.update { it.copy(sendingMedia = false, error = "Videos must be under 30 MB.") }
                return
            }
            // Any non-video upload is labelled image/jpeg, whatever type the resolver reported.
            if (!isVideo) mimeType = "image/jpeg"
            val id = chat.api.uploadMedia(bytes, mimeType)
            val frame = buildJsonObject {
                put("action", "send")
                // A fresh random clientRef is made for each send.
                put("clientRef", UUID.randomUUID().toString())
                put("type", if (isVideo) "video" else "image")
                put("text", "")
                put("mediaId", id)
                put("mime", mimeType)
            }
            chat.sendFrame(frame)
            chat.uiState.update { it.copy(sendingMedia = false, error = null) }
        } catch (e: Exception) {
            chat.uiState.update { it.copy(sendingMedia = false, error = "Upload failed. Try again.") }
        }
    }

    private suspend fun createTableAndOpen() {
    // On this path the mimeType field carries the string passed to createTable, and isVideo
    // carries its final flag.
    val vm = source!!
        val game = subject as GameType
    val id = mimeType!!
        try {
            val table = vm.api.createTable(vm.store.userId, GameTypes.slugOf(game), id, isVideo)
            vm.stateFlow.update { it.copy(busy = false) }
            // target must be a (String) -> Unit. busy clears before it runs, and an exception it
            // throws lands in the catch below.
            @Suppress("UNCHECKED_CAST")
            (target as (String) -> Unit).invoke(table.id)
        } catch (e: Exception) {
            vm.stateFlow.update { it.copy(busy = false, error = "Couldn't open a table. Try again.") }
        }
    }

    companion object {
        // 30 MB
        private const val MAX_MEDIA_BYTES = 31457280
    }
}
