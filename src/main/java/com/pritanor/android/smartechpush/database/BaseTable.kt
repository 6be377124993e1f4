package com.pritanor.android.smartechpush.database

import android.database.Cursor

/** A table of the push store: it creates itself in onCreate and migrates in onUpgrade. */
abstract class BaseTable(private val wrapper: DbWrapper) {

    abstract fun createTable()

    open fun onUpgrade(oldVersion: Int, newVersion: Int) {}

    fun onCreate() = createTable()

    fun execSql(sql: String) = wrapper.execSql(sql)

    fun rawQuery(sql: String, selectionArgs: Array<String>): Cursor? = wrapper.rawQuery(sql, selectionArgs)

    fun rawQuery(sql: String): Cursor? = wrapper.rawQuery(sql, null)
}
