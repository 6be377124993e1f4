package app.inbox.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import java.lang.ref.WeakReference

/**
 * Holds the SQLiteDatabase that the inbox tables read and write.
 */
class DatabaseWrapper constructor(reference: WeakReference<Context>) {

    val TAG: String = DatabaseWrapper::class.java.simpleName

    companion object DatabaseWrapperCompanion {
        /**
         * Shared wrapper; volatile so that its publication is visible to all threads.
         */
        @Volatile
        var instance: DatabaseWrapper? = null
        /**
         * Kept in the companion, so every wrapper sees the same database and setDatabase on any
         * one replaces it for all.
         */
        var sqliteDatabase: SQLiteDatabase? = null

        /**
         * Returns the shared wrapper, creating it under a lock on first use.
         */
        fun obtainInstance(context: Context): DatabaseWrapper {
            // Double-checked locking: the outer check skips the lock once created, the inner one
            // stops two threads both creating. The context is used only by the first call.
            return instance ?: synchronized(DatabaseWrapper::class.java) {
                instance ?: DatabaseWrapper(WeakReference(context)).also { instance = it }
            }
        }
    }

    fun getDatabase(): SQLiteDatabase? {
        return sqliteDatabase
    }

    /**
     * Sets the database shared by all wrappers.
     */
    fun setDatabase(mDb: SQLiteDatabase) {
        sqliteDatabase = mDb
    }

    /**
     * Returns the new row id, or -1 when there is no database or the insert fails.
     */
    fun insert(table: String, values: ContentValues): Long {
        var id = -1L
        try {
            getDatabase()?.let {
                id = it.insert(table, null, values)
            }
        } catch (e: Exception) {
            com.pritanor.android.logger.SMTLogger.e(TAG, "Database full, unable to insert, error - $e")
        }
        return id
    }

    /**
     * Returns the number of rows changed; 0 when there is no database or the update throws, and
     * the exception is logged, not rethrown.
     */
    fun update(
            table: String,
            values: ContentValues,
            selection: String,
            whereArgs: Array<String>?): Int {
        var id = 0
        try {
            getDatabase()?.let {
                id = it.update(table, values, selection, whereArgs)
            }
        } catch (e: Exception) {
            com.pritanor.android.logger.SMTLogger.e(
                    TAG,
                "Database full, unable to update, error - $e"
            )
        }
        return id
    }
}
