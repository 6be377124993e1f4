/*
 * Keeps copies of files in a cache directory under the app's internal files directory and holds it
 * near 50 MiB. cacheFile copies a source file in on a background thread, marks the copy read-only
 * and then deletes the oldest files while the total exceeds the limit. buildCachePath and isCached
 * let callers compute a URL's target path and check whether a file is already there.
 */
package app.inbox.cache

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.net.URL
import java.util.Arrays

class InboxFileCache {
  private val context: Context
  private val mTag: String = InboxFileCache::class.java.simpleName
  private val cacheDir: File
  /**
   * Bytes in the cache, refreshed by computeCacheSize and lowered by purgeOldFiles as it deletes
   * files.
   */
  private var currentSize: Long = 0

  constructor(context: Context) {
    this.context = context
    val baseDir = context.filesDir.toString()
    val fileSeparator = java.io.File.separator
    cacheDir =
      java.io.File(baseDir + fileSeparator + "app_inbox_cache")
    if (!cacheDir.exists()) {
      cacheDir.mkdir()
    }

  }

  private fun purgeOldFiles(inboxFileCache: InboxFileCache) {
    val files: Array<File> = cacheDir.listFiles()
    // 52428800 bytes is 50 MiB. Each check re-sums the files that still exist, which also resets
    // currentSize for the inner loop.
    while (computeCacheSize(files) > 52428800L) {
      com.pritanor.android.logger.SMTLogger.i(mTag,
        "purging old files")
      if (files != null && files.size > 0) {
        // Oldest first. Example: 30, 25 and 10 MiB files total 65 MiB; if the 30 MiB file is
        // oldest, deleting it leaves 35 MiB and the inner loop stops.
        Arrays.sort(files, LastModifiedComparator())
        var i = 0
        while (i < files.size && currentSize > 52428800L) {
          try {
            val file = File(files[i].toString())
            val fileSize = file.length()
            // Copies are left read-only after caching, so deletion first makes them writable.
            file.setWritable(true)
            file.delete()
            currentSize -= fileSize
          } catch (ex: SecurityException) {
            com.pritanor.android.logger.SMTLogger.e(mTag, ex.toString())
          }
          i++
        }
      }
      com.pritanor.android.logger.SMTLogger.i(mTag,
        "cache size after purge is " + computeCacheSize(files))
    }
  }

  private fun computeCacheSize(files: Array<File>): Long {
    // Sums the files that still exist, so deleted ones no longer count.
    var count: Long = 0
    for (file in files) {
      if (file.exists()) {
        count += file.length()
      }
    }
    currentSize = count
    return count
  }

  fun getFileNameFromUrl(url: URL?): String? {
    return if (url == null) {
      ""
    } else {
      val urlString = url.toString()
      val uri = Uri.parse(urlString)
      uri.lastPathSegment
    }
  }

  fun buildCachePath(url: URL?, type: String): String {
    val baseDir = context.filesDir.toString()
    val fileSeparator = File.separator
    // type is joined to the file name with no separator: type "img_" and a URL ending in /a/b.png
    // give app_inbox_cache/img_b.png.
    return baseDir + fileSeparator + "app_inbox_cache" +
            fileSeparator + type + getFileNameFromUrl(url)
  }

  fun cacheFile(path: String?, fileName: String) {
    // The copy runs on a new thread and failures are only logged, so the caller learns nothing of
    // the outcome.
    val cacheThread = Thread(Runnable {
      try {
        val file = java.io.File(path)
        val fis = FileInputStream(file)
        val buf = ByteArray(1024)
        var bytesRead: Int

        val cachePath = context.filesDir.toString() + File.separator + "app_inbox_cache" + File.separator + fileName
        com.pritanor.android.logger.SMTLogger.i(mTag,
          "cachePath: $cachePath")

        val cachedFile = File(cachePath)
        // Both streams are closed by use, also when the copy throws.
        fis.use {
          cachedFile.createNewFile()
          // A copy from an earlier call is read-only, so it is made writable before
          // FileOutputStream truncates and rewrites it.
          if (!cachedFile.canWrite()) {
            cachedFile.setWritable(true)
          }
          FileOutputStream(cachedFile).use { fos ->
            while (fis.read(buf).also { bytesRead = it } > 0) {
              fos.write(buf, 0, bytesRead)
            }
          }
        }
        cachedFile.setReadOnly()

        // Locks on this cache instance, so purges started by concurrent copy threads run one at a
        // time.
        synchronized(this) {
          purgeOldFiles(this)
        }

        com.pritanor.android.logger.SMTLogger.i(mTag,
          "isCached:  " + isCached(cachePath) + " ---> " + cachePath)
      } catch (ex: java.io.IOException) {
        com.pritanor.android.logger.SMTLogger.e(
          mTag,
          "Couldn't cache the file due to: $ex"
        )
      } catch (ex: SecurityException) {
        com.pritanor.android.logger.SMTLogger.e(
          mTag,
          "Couldn't cache the file due to: $ex"
        )
      }
    })
    cacheThread.start()
  }

  fun isCached(path: String): Boolean {
    val url = java.io.File(path)
    return url.exists()
  }
}
