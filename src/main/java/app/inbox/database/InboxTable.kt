/*
 * Describes the inbox table: its name, column names, creation statement and the select queries
 * used by the DAO. Each select keeps only rows whose ttl is later than the current UTC time and
 * orders them by published date, newest first, while the type argument adds a status filter.
 */
package app.inbox.database

import com.pritanor.android.logger.SMTLogger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class InboxTable(val wrapper: DatabaseWrapper) : InboxDatabaseBase(wrapper) {

    val TAG: String = InboxTable::class.java.simpleName
    val tableName: String = "appInbox"
    val trIdColumn: String = "tr_id"
    val statusColumn: String = "status"
    val categoryNameColumn: String = "categoryName"
    val publishedDateColumn: String = "publishedDate"
    val timestampColumn: String = "timestamp"
    val payloadColumn: String = "payload"
    val ttlColumn: String = "ttl"

    fun buildQueryText(): String {
        val query = ("CREATE TABLE IF NOT EXISTS "
                + tableName + " ( "
                + trIdColumn + " TEXT PRIMARY KEY, "
                + statusColumn + " TEXT NOT NULL, "
                + publishedDateColumn + " TEXT , "
                + timestampColumn + " LONG , "
                + payloadColumn + " TEXT NOT NULL, "
                + categoryNameColumn + " TEXT, "
                + ttlColumn + " TEXT "
                + " ) ")

        return query
    }

    /**
     * Formats the current time in UTC in an ISO form that SQLite's DATETIME parses, so the ttl
     * comparison is chronological; returns an empty string if formatting fails.
     */
    fun currentUtcDate(): String {
        var date = ""
        try {
            val sdfMaster: SimpleDateFormat
            sdfMaster = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.US)
            sdfMaster.setTimeZone(TimeZone.getTimeZone("UTC"))
            date = sdfMaster.format(Date())
        } catch (e: Exception) {
            SMTLogger.e(TAG, e.message.toString())
        }
        return date
    }

    /**
     * Types: 1 and any unknown value apply no status filter, 3 keeps clicked or viewed, 4 drops
     * clicked, dismissed and viewed, and 2 drops only dismissed. For type 3 the result is SELECT *
     * FROM appInbox WHERE status IN ( 'clicked', 'viewed') AND DATETIME(ttl) > DATETIME('<current
     * date>') ORDER BY publishedDate DESC.
     */
    fun buildQuery(type: Int): String {
        val currentDate = currentUtcDate()
        var query: String
        when (type) {
            1 -> {
                query = "SELECT * FROM $tableName WHERE DATETIME("

            }

            3 -> {
                query = "SELECT * FROM $tableName WHERE " + statusColumn + " IN ( '" +
                        "clicked" + "', '" + "viewed" +
                        "') AND DATETIME("
            }

            4 -> {
                query = "SELECT * FROM $tableName WHERE " + statusColumn + " NOT IN ( '" +
                        "clicked" + "', '" + "dismissed" +
                        "', '" + "viewed" + "' ) AND DATETIME("
            }

            2 -> {
                query = "SELECT * FROM $tableName WHERE " + statusColumn + " IS NOT '" +
                        "dismissed" + "' AND DATETIME("
            }

            else -> {
                query = "SELECT * FROM $tableName WHERE DATETIME("
            }
        }

        // A ttl that DATETIME cannot parse yields NULL, so such rows never pass the filter.
        query += "$ttlColumn) > DATETIME('$currentDate') ORDER BY $publishedDateColumn DESC"
        return query
    }

    /**
     * IF NOT EXISTS leaves an existing table as it is on repeat calls; SQL errors are logged, not
     * thrown.
     */
    fun createTable(query: String) {
        wrapper.let { dbWrapper ->
            dbWrapper.getDatabase()?.let {
                try {
                    it.execSQL(query)
                } catch (e: Exception) {
                    SMTLogger.e(
                        dbWrapper.TAG,
                        "Database full, unable to execSQL, error $e"
                    )
                }
            }

        }
    }

    fun updateTable() {
        // No schema migration exists for the current database version.
    }
}
