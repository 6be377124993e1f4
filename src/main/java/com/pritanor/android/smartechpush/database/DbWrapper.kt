/*
 * A thin layer over one SQLiteDatabase for the push store's tables, plus the entry point that
 * opens it. open() builds an SQLiteOpenHelper whose create and upgrade callbacks wrap the database
 * and pass it to the holder, and then hands the writable database to holder.initStore.
 */
package com.pritanor.android.smartechpush.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The push store's database, as the tables use it. */
class DbWrapper(private val database: SQLiteDatabase) {

    companion object {
        private const val databaseName = "smt_push.db"
        /**
         * Raising this makes the next open call holder.onUpgrade with the stored version and this
         * one.
         */
        private const val databaseVersion = 3

        /** Opens (creating or upgrading) the push database and attaches it to the holder. */
        fun open(context: Context, holder: PushDatabaseHolder) {
            val helper = object : SQLiteOpenHelper(context.applicationContext, databaseName, null, databaseVersion) {
                override fun onCreate(db: SQLiteDatabase) = holder.onCreate(DbWrapper(db))
                override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) =
                    holder.onUpgrade(DbWrapper(db), oldVersion, newVersion)
            }
            // writableDatabase runs onCreate or onUpgrade first, so the holder's create or upgrade
            // work finishes before initStore gets its wrapper; the call does disk work on the
            // calling thread.
            holder.initStore(DbWrapper(helper.writableDatabase))
        }
    }

    fun execSql(sql: String) = database.execSQL(sql)

    /**
     * Returns the new row id, or -1 when the insert fails, as SQLiteDatabase.insert reports it.
     */
    fun insert(table: String, nullColumnHack: String?, values: ContentValues): Long =
        database.insert(table, nullColumnHack, values)

    /**
     * Returns the number of rows changed; whereArgs fill the "?" placeholders in order.
     */
    fun update(table: String, values: ContentValues, whereClause: String, whereArgs: Array<String>): Int =
        database.update(table, values, whereClause, whereArgs)

    fun delete(table: String, whereClause: String, whereArgs: Array<String>): Int =
        database.delete(table, whereClause, whereArgs)

    /**
     * A null selectionArgs is allowed when the SQL has no "?" placeholders.
     */
    fun rawQuery(sql: String, selectionArgs: Array<String>?): Cursor? = database.rawQuery(sql, selectionArgs)
}
