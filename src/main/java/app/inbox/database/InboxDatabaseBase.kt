/*
 * Runs raw SQL on the shared wrapper's database, returning null when none is set; callers close
 * the cursor.
 */
package app.inbox.database

import android.database.Cursor

abstract class InboxDatabaseBase(val dbWrapper: DatabaseWrapper) {
    fun query(query: String): Cursor? {
        dbWrapper.getDatabase()?.let {
            return it.rawQuery(query, null)
        }

        return null
    }
}
