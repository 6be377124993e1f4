package app.inbox.media

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.InputStream

/**
 * Where downloaded media lives: <filesDir>/app_inbox_media/<type>/<file name of the url>.
 */
object MediaFileStore {

    fun getFile(context: Context, url: String, mediaType: String, isForInbox: Boolean): File {
        val dir = File(context.filesDir, (if (isForInbox) "app_inbox_media/" else "media/") + mediaType.lowercase())
        dir.mkdirs()
        return File(dir, Uri.parse(url).lastPathSegment ?: url.hashCode().toString())
    }

    /**
     * Copies the stream into the file and returns its absolute path.
     */
    fun write(input: InputStream, file: File): String? {
        file.outputStream().use { input.copyTo(it) }
        return file.absolutePath
    }

    val fileLoader = FileLoader()

    class FileLoader {
        /**
         * The file's bytes, or null when there is no such file.
         */
        fun load(path: String?): ByteArray? = path?.let { File(it) }?.takeIf { it.isFile }?.readBytes()
    }
}
