/*
 * Orders files by last-modified time, oldest first, so the cache purge deletes older files first.
 */
package app.inbox.cache

import java.io.File
import java.util.Comparator

    internal class LastModifiedComparator : Comparator<File> {
    override fun compare(o1: File, o2: File): Int = when {
            o1.lastModified() < o2.lastModified() -> -1
            o1.lastModified() == o2.lastModified() -> 0
            else -> 1
        }
}
