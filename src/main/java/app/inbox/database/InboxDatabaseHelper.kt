/*
 * Opens the inbox SQLite database and shares it through companion fields. The factory opens one
 * writable database per process, reopening it if it was closed, hands it to the shared
 * DatabaseWrapper and builds the InboxTable that callers get from getAppInboxTable. onCreate
 * creates the table on first open; close releases the shared database so the next factory call
 * opens it again.
 */
package app.inbox.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.lang.ref.WeakReference

class InboxDatabaseHelper : SQLiteOpenHelper {

    /**
     * Weak, so the helper does not keep the context alive; onCreate and onUpgrade skip their work
     * once it is cleared.
     */
    private val contextRef: WeakReference<Context>

    constructor(contextRef: WeakReference<Context>) :
            super(contextRef.get(), "NCSmartechAppInbox", null, 1) {
        this.contextRef = contextRef
    }


    /**
     * Shared helper state; the volatile fields keep writes visible to all threads.
     */
    companion object {
        @Volatile
        var instance: InboxDatabaseHelper? = null

        @Volatile
        var database: SQLiteDatabase? = null
        val factory: InboxDatabaseHelperFactory = InboxDatabaseHelperFactory()

        lateinit var mSMTAppInboxTable: InboxTable

    }

    /**
     * SQLiteOpenHelper calls this from writableDatabase when the database file is new.
     */
    override fun onCreate(db: SQLiteDatabase?) {
        if (db == null) {
            return
        }

        contextRef.get()?.let { context ->

            mSMTAppInboxTable = InboxTable(getDatabaseWrapper(context, db))
            mSMTAppInboxTable.createTable(mSMTAppInboxTable.buildQueryText())

        }

    }

    /**
     * Runs only when the version passed to the constructor exceeds the stored one; updateTable has
     * an empty body.
     */
    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        if (db == null) {
            return
        }

        contextRef.get()?.let { context ->
            getDatabaseWrapper(context, db)

            mSMTAppInboxTable.updateTable()
        }

    }

    private fun getDatabaseWrapper(context: Context, database: SQLiteDatabase): DatabaseWrapper {
        val wrapper = DatabaseWrapper.obtainInstance(context)
        wrapper.setDatabase(database)
        return wrapper
    }

    fun getAppInboxTable(): InboxTable {
        return mSMTAppInboxTable
    }

    /**
     * Clears the shared helper and closes the shared database.
     * */
    override fun close() {
        instance = null
        database?.close()
        database = null
    }

    class InboxDatabaseHelperFactory {

        /**
         * Opens the shared database and wires it to the shared wrapper and the inbox table.
         */
        fun getInstance(context: Context): InboxDatabaseHelper {
            // A new helper is built on every call, but the shared database is opened only when it
            // is null or closed.
            val dbHelper = InboxDatabaseHelper(WeakReference(context))
            if (database == null) {
                database = dbHelper.writableDatabase
            }
            if (database != null && database?.isOpen?.not() == true) {
                database = dbHelper.writableDatabase
            }

            val databaseWrapper = DatabaseWrapper.obtainInstance(context)

            database?.let {
                databaseWrapper.setDatabase(it)
            }


            mSMTAppInboxTable = InboxTable(databaseWrapper)

            // writableDatabase throws rather than returning null, so database is set by here, as
            // the !! in setDatabaseWrapper requires.
            return dbHelper.apply { setDatabaseWrapper(context) }
        }
    }

    private fun setDatabaseWrapper(context: Context) {
        DatabaseWrapper.obtainInstance(context).setDatabase(database!!)
    }

}
