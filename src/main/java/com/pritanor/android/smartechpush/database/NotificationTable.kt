/*
 * Stores push notification records in a SQLite table keyed by tr_id and answers the lookups the
 * push flow makes against it. insertNotification or insertNotificationData creates rows. The
 * update methods then change flags, notification ids and schedule fields in place by tr_id, and
 * deleteOlderThan removes rows by insert time. Schedule status and collapse key tie rows together:
 * the queries return scheduled rows as Triples of payload, notification id and source, and
 * markCollapseSiblingsDone changes the status of every other row that shares a key. createTableSql
 * holds the full current schema while onUpgrade adds the later columns to older tables, so the two
 * must stay in step.
 */
package com.pritanor.android.smartechpush.database

import android.content.ContentValues
import android.database.Cursor
import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.notification.models.SMTNotificationData
import com.pritanor.android.utility.SMTCommonUtility
import com.pritanor.android.utility.xiaomi.SMTXiaomiUtility

internal class NotificationTable(private val dbWrapper: DbWrapper) : BaseTable(dbWrapper){
    private val simpleName = NotificationTable::class.java.simpleName
    /**
     * Column names are put straight into the SQL built below, so each must match the name used in
     * createTableSql and onUpgrade.
     */
    private val trIdColumn = "tr_id"
    private val payloadColumn = "payload"
    private val sourceColumn = "source"
    private val displayedOnTrayColumn = "isDisplayedOnTray"
    private val timeColumn = "time"
    private val notifIdColumn = "notif_id"

    private val scheduledDateColumn = "scheduled_date"
    private val scheduleStatusColumn = "schedule_status"
    private val ttlColumn = "ttl"
    private val collapseColumn = "collapse"
    private val publishedDateColumn = "published_date"

    private val tableName = "pushNotification"

    /**
     * Exceptions are printed and swallowed, so a failed create leaves no table and only later
     * queries show it.
     */
    override fun createTable() {
        try {
            execSql(createTableSql())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun createTableSql(): String {
        // Lists every column of the latest schema, so a fresh install needs none of the ALTER
        // steps in onUpgrade. tr_id is the primary key, so a second insert with the same id breaks
        // the constraint. isDismissed and isClicked are written as literals here, not through
        // fields.
        return "CREATE TABLE IF NOT EXISTS $tableName ( " +
                "$trIdColumn TEXT PRIMARY KEY, " +
                "$payloadColumn TEXT NOT NULL, " +
                "$sourceColumn TEXT NOT NULL, " +
                "isDismissed INTEGER NOT NULL DEFAULT 0, " +
                "isClicked INTEGER NOT NULL DEFAULT 0, " +
                "$displayedOnTrayColumn INTEGER NOT NULL DEFAULT 0, " +
                "$timeColumn LONG NOT NULL, " +
                "$notifIdColumn INTEGER NOT NULL DEFAULT 0, " +
                "$scheduledDateColumn TEXT, " +
                "$scheduleStatusColumn TEXT," +
                "$ttlColumn TEXT, " +
                "$collapseColumn TEXT, " +
                "$publishedDateColumn LONG " +
                " ) "
    }


    override fun onUpgrade(oldVersion: Int,newVersion: Int) {
          // if to new version add astatement to upgrade db
        if (oldVersion < 2) {
            try {
                val upgradeScheduledPush =
                    "ALTER TABLE $tableName ADD COLUMN $scheduledDateColumn TEXT;"
                dbWrapper.execSql(upgradeScheduledPush)
                val upgradeScheduledStatus =
                    "ALTER TABLE $tableName ADD COLUMN $scheduleStatusColumn TEXT;"
                dbWrapper.execSql(upgradeScheduledStatus)
                val upgradeTtl =
                    "ALTER TABLE $tableName ADD COLUMN $ttlColumn TEXT;"
                dbWrapper.execSql(upgradeTtl)
            } catch (e: Exception) {
                SMTLogger.e(simpleName, e.message.toString())
            }
        }
        if (oldVersion < 3) {
            try {
                val upgradeCollapse =
                    "ALTER TABLE $tableName ADD COLUMN $collapseColumn TEXT;"
                dbWrapper.execSql(upgradeCollapse)
                val upgradePublishedDate =
                    "ALTER TABLE $tableName ADD COLUMN $publishedDateColumn LONG;"
                dbWrapper.execSql(upgradePublishedDate)
            } catch (e: Exception) {
                SMTLogger.e(simpleName, e.message.toString())
            }
        }
    }

    fun deleteOlderThan(date: Long) {
        // The bound is inclusive on the time column, which holds System.currentTimeMillis() at
        // insert. So date must be epoch milliseconds, and a row stamped exactly at date is deleted
        // too.
        val whereClause = "$timeColumn <= ?"
        val whereArgs = arrayOf(date.toString())
        dbWrapper.delete(tableName, whereClause, whereArgs)
    }

    /**
     * Leaves notif_id at its default 0 and collapse and published_date null, so the collapse
     * queries never match these rows. Schedule fields are set to empty strings, so the status 's'
     * queries skip them too.
     */
    fun insertNotification(trid: String, payload: String, source: Int) {
        val contentValues = ContentValues()
        contentValues.put(trIdColumn, trid)
        contentValues.put(payloadColumn, payload)
        contentValues.put(sourceColumn, source)
        contentValues.put(timeColumn, System.currentTimeMillis())
        contentValues.put(displayedOnTrayColumn, 1)
        contentValues.put(scheduledDateColumn, "")
        contentValues.put(scheduleStatusColumn, "")
        contentValues.put(ttlColumn, "")

        val value = dbWrapper.insert(tableName, null, contentValues)

        SMTLogger.internal("SMTNotificationTable", "Value insert: $value")
    }


    /**
     * published_date is converted through SMTCommonUtility.getUtcTimeStamp. The !! throws
     * NullPointerException before anything is written if mPublishedTimeStamp is null.
     */
    fun insertNotificationData(trid: String, payload: String, source: Int, smtNotificationData: SMTNotificationData) {
        val contentValues = ContentValues()
        contentValues.put(trIdColumn, trid)
        contentValues.put(payloadColumn, payload)
        contentValues.put(sourceColumn, source)
        contentValues.put(timeColumn, System.currentTimeMillis())
        contentValues.put(displayedOnTrayColumn, 1)
        contentValues.put(scheduledDateColumn, smtNotificationData.mScheduledDate)
        contentValues.put(scheduleStatusColumn, smtNotificationData.mScheduledPNStatus)
        contentValues.put(ttlColumn, smtNotificationData.mTtl)
        contentValues.put(collapseColumn, smtNotificationData.mCollapse)
        contentValues.put(publishedDateColumn, SMTCommonUtility.getUtcTimeStamp(smtNotificationData.mPublishedTimeStamp!!))
        contentValues.put(notifIdColumn, smtNotificationData.notificationId)

        val status = dbWrapper.insert(tableName, null, contentValues)

        SMTLogger.d("SMTNotificationTable", "row inserted $status")
    }

    /**
     * Changes only the row with this tr_id; an unknown id matches no row and nothing is inserted.
     */
    fun updateSchedule(trid: String, scheduledDate: String, scheduledPNStatus: String) {
        val values = ContentValues()
        values.put(scheduledDateColumn, scheduledDate)
        values.put(scheduleStatusColumn, scheduledPNStatus)
        values.put(ttlColumn, scheduledDate)
        val whereClause = "$trIdColumn = ?"
        val whereArgs = arrayOf(trid)
        dbWrapper.update(tableName, values, whereClause, whereArgs)
    }


    /**
     * columnName is written as given, so it must be an INTEGER flag column such as isClicked. true
     * is stored as 1 and false as 0, the value isClicked compares against.
     */
    fun updateBooleanColumn(trid: String, columnName: String,value: Boolean) {
        val values = ContentValues()
        values.put(columnName, if (value) 1 else 0)
        val whereClause = "$trIdColumn = ?"
        val whereArgs = arrayOf(trid)
        dbWrapper.update(tableName, values, whereClause, whereArgs)
    }


    /**
     * Checks other id forms first, then falls back to an exact tr_id match. For source 1 or 3 with
     * an id ending in AR or IR, the id converted by SMTXiaomiUtility is matched exactly. For
     * source 10, parseTrid must report success in first before its second value is matched as a
     * substring. A miss in either branch still falls through to the plain lookup; query errors are
     * logged and give false.
     */
    fun existsByTrid(trId: String, pnSource: Int): Boolean {
        if (pnSource == 1 || pnSource == 3) {
            if (trId.endsWith("AR") || trId.endsWith("IR")) {
                val renderTrid = SMTXiaomiUtility.convertToXiaomiTopicTrid(trId)
                if (existsByTridMatch(renderTrid, false)) return true
            }
        } else if (pnSource == 10) {
            val parseTridPair = SMTXiaomiUtility.parseTrid(trId)
            if (parseTridPair.first && existsByTridMatch(parseTridPair.second, true)) return true
        }

        var cursor: Cursor? = null
        try {
            val stringBuilder = "SELECT * FROM $tableName where $trIdColumn = ?"
            val count: Int
            cursor = rawQuery(stringBuilder, arrayOf(trId))
            count = cursor?.count ?: 0
            return count > 0
        } catch (e: Exception) {
            SMTLogger.e(simpleName, e.message.toString())
        } finally {
            cursor?.close()
        }
        return false
    }

    /**
     * With partialMatch the id is wrapped in % for LIKE, so any stored tr_id that contains it
     * counts. A % or _ inside trid then also acts as a wildcard, and SQLite LIKE ignores ASCII
     * case.
     */
    fun existsByTridMatch(trid: String, partialMatch: Boolean): Boolean {
        val whereCondition = if(partialMatch)
            "SELECT * FROM $tableName where $trIdColumn LIKE ?"
        else
            "SELECT * FROM $tableName where $trIdColumn = ?"
        var cursor: Cursor? = null
        try {
           cursor = if(partialMatch)
                rawQuery(whereCondition, arrayOf("%"+trid+"%"))
           else
               rawQuery(whereCondition, arrayOf(trid))
            return cursor?.let{ it.count > 0 } ?: false
        } catch (e: Exception) {
            SMTLogger.e(simpleName, e.message.toString())
        } finally {
            cursor?.close()
        }
        return false
    }

    fun updateNotifId(trid: String, notifId: Int) {
        val values = ContentValues()
        values.put(notifIdColumn, notifId)
        val whereClause = "$trIdColumn = ?"
        val whereArgs = arrayOf(trid)
        dbWrapper.update(tableName, values, whereClause, whereArgs)
    }

    fun getScheduledNotificationsByCollapse(trid: String, collapse: String?): ArrayList<Triple<String, Int, Int>>? {
        // scheduled rows sharing the collapse key, other than the given trid
        val selectQuery = "SELECT * FROM $tableName WHERE $scheduleStatusColumn  like 's' and $trIdColumn <> ? and $collapseColumn = ?"
        val scheduledCampaignList = ArrayList<Triple<String, Int, Int>>()
        // The query runs before the try, so an exception from it reaches the caller, while the
        // finally still closes any cursor obtained.
        val cursor = rawQuery(selectQuery, arrayOf(trid, collapse.toString()))
        try {
        if (cursor != null && cursor.count > 0) {
            while (cursor.moveToNext()) {
                val payload = cursor.getString(cursor.getColumnIndex(payloadColumn))
                val source = cursor.getInt(cursor.getColumnIndex(sourceColumn))
                val notifId = cursor.getInt(cursor.getColumnIndex(notifIdColumn))
                // The Triple order is payload, notification id, source, which differs from the
                // column order; callers read it by position.
                scheduledCampaignList.add(Triple(payload, notifId, source))
            }
            return scheduledCampaignList
        }
        } finally {
            cursor?.close()
        }
        // Null, not an empty list, means no row matched.
        return null
    }

    fun getScheduledNotifications(): ArrayList<Triple<String, Int, Int>>? {
        // LIKE with no wildcard matches status s in either ASCII case. Unlike the collapse
        // variant, no other filter applies, so every scheduled row is returned.
        val selectQuery = "SELECT * FROM $tableName where $scheduleStatusColumn  like 's' "
        val scheduledCampaignList = ArrayList<Triple<String, Int, Int>>()
        val cursor = rawQuery(selectQuery)
        try {
        if (cursor != null && cursor.count > 0) {
            while (cursor.moveToNext()) {
                val payload = cursor.getString(cursor.getColumnIndex(payloadColumn))
                val source = cursor.getInt(cursor.getColumnIndex(sourceColumn))
                val notifId = cursor.getInt(cursor.getColumnIndex(notifIdColumn))
                scheduledCampaignList.add(Triple(payload, notifId, source))
            }
            return scheduledCampaignList
        }
        } finally {
            cursor?.close()
        }
        return null
    }

    fun updateScheduleStatus(trid: String, scheduledPNStatus: String) {
        val values = ContentValues()
        values.put(trIdColumn, trid)
        values.put(scheduleStatusColumn, scheduledPNStatus)
        val whereClause = "$trIdColumn = ?"
        val whereArgs = arrayOf(trid)
        dbWrapper.update(tableName, values, whereClause, whereArgs)
    }

    /**
     * Sets status c on every other row with this collapse key, whatever its current status, and
     * leaves trid's own row unchanged.
     */
    fun markCollapseSiblingsDone(trid: String, collapse: String) {
        val values = ContentValues()
        values.put(scheduleStatusColumn, "c")
        val rowsUpdated = dbWrapper.update(tableName, values,
                "$trIdColumn <> ? and $collapseColumn = ?", arrayOf(trid, collapse))
        SMTLogger.d("UPDATED_QUERY", rowsUpdated.toString())
    }

    /**
     * Reads isClicked as text and parses it to an int. A missing row, or an exception such as a
     * failed parse, gives false.
     */
    fun isClicked(trId: String): Boolean {
        var cursor: Cursor? = null
        try {
            val stringBuilder = "SELECT * FROM $tableName where $trIdColumn = ?"
            cursor = rawQuery(stringBuilder, arrayOf(trId))
            if (cursor != null && cursor.count > 0) {
                if (cursor.moveToFirst()) {
                    val status = cursor.getString(cursor.getColumnIndex("isClicked"))
                    return status.toInt() == 1
                }
            }
        } catch (e: Exception) {
            SMTLogger.e(simpleName, e.message.toString())
        } finally {
            cursor?.close()
        }
        return false
    }

    /**
     * Runs the same lookup as isClicked and gives the same result for any id.
     */
    fun isNotificationClicked(trId: String): Boolean {
        var cursor: Cursor? = null
        try {
            val stringBuilder = "SELECT * FROM $tableName where $trIdColumn = ?"
            cursor = rawQuery(stringBuilder, arrayOf(trId))
            if (cursor != null && cursor.count > 0) {
                if (cursor.moveToFirst()) {
                    val status = cursor.getString(cursor.getColumnIndex("isClicked"))
                    return status.toInt() == 1
                }
            }
        } catch (e: Exception) {
        SMTLogger.e(simpleName, e.message.toString())
    } finally {
        cursor?.close()
    }
        return false
    }

    /**
     * There is no ORDER BY, so when several rows share the key, SQLite decides whose notif_id
     * comes first. The 0 returned for no row equals the column default, so callers cannot tell a
     * miss from a stored 0.
     */
    fun getNotifIdByCollapse(collapseKey: String): Int {
        var notifId = 0
        val selectQuery = "SELECT * FROM $tableName WHERE $collapseColumn = ?"
        var cursor: Cursor? = null
        try {
            cursor = rawQuery(selectQuery, arrayOf(collapseKey))
            if (cursor != null && cursor.count > 0) {
                if (cursor.moveToFirst()) {
                    notifId = cursor.getInt(cursor.getColumnIndex(notifIdColumn))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return notifId
    }


    /**
     * Reads SQLite's implicit rowid, which this table has because it is not declared WITHOUT
     * ROWID. 0 means no row or an error.
     */
    fun getRowId(trId: String): Int {
        var cursor: Cursor? = null
        try {
            val stringBuilder = "SELECT rowid FROM $tableName where $trIdColumn = ?"
            cursor = rawQuery(stringBuilder, arrayOf(trId))
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    return cursor.getInt(0)
                }
            }
        } catch (e: Exception) {
            SMTLogger.e(simpleName, e.message.toString())
        } finally {
            cursor?.close()
        }
        return 0
    }

    /**
     * Turns the key list into bind arguments with one ? per key, so key text never enters the SQL.
     * For 'a''b', c the query becomes IN (?,?) bound to a'b and c. GROUP BY yields one row per
     * key, ordered by its largest published_date. A parse failure, a null cursor or no rows all
     * give null.
     */
    fun getGroupedByCollapse(mStrCollapse: String): ArrayList<Triple<String, Int, Int>>? {
        var cursor: Cursor? = null
        try {

            val collapseKeys = parseCollapseList(mStrCollapse) ?: return null
            val placeholders = collapseKeys.joinToString(",") { "?" }
            val sql = "SELECT * FROM $tableName WHERE $collapseColumn IN ($placeholders) GROUP BY $collapseColumn ORDER BY MAX($publishedDateColumn);"
            cursor = rawQuery(sql, collapseKeys.toTypedArray())
            return cursor?.let { cursor ->
                when (cursor.count > 0) {
                    true -> {
                        val extractedRecords = ArrayList<Triple<String, Int, Int>>()
                        while (cursor.moveToNext()) {
                            // Source is normalised: a stored 1 stays 1 and every other value
                            // becomes 3.
                            val source = if (cursor.getString(cursor.getColumnIndex(sourceColumn)).toInt() == 1) 1 else 3
                            extractedRecords.add(Triple(cursor.getString(cursor.getColumnIndex(payloadColumn)), cursor.getInt(cursor.getColumnIndex(notifIdColumn)), source))
                        }
                        extractedRecords
                    }
                    else -> null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return null
    }

    /**
     * Splits a comma list whose items are either single-quoted, with '' standing for a quote, or
     * bare and trimmed. Trace for 'a''b', c: the quoted item yields a'b, the space is skipped and
     * the comma consumed, then bare c is read, giving [a'b, c]. An unclosed quote, or text other
     * than a comma after a closing quote, returns null. a,,b yields an empty middle item, and
     * empty input yields an empty list.
     */
    private fun parseCollapseList(list: String): List<String>? {
        val values = ArrayList<String>()
        val n = list.length
        var i = 0
        while (i < n) {
            while (i < n && list[i].isWhitespace()) i++
            if (i >= n) break
            val sb = StringBuilder()
            if (list[i] == '\'') {
                i++
                var closed = false
                while (i < n) {
                    val c = list[i]
                    if (c == '\'') {
                        // Two quotes in a row inside a quoted item add one literal quote and do
                        // not end the item.
                        if (i + 1 < n && list[i + 1] == '\'') {
                            sb.append('\'')
                            i += 2
                            continue
                        }
                        i++
                        closed = true
                        break
                    }
                    sb.append(c)
                    i++
                }
                if (!closed) return null
                while (i < n && list[i].isWhitespace()) i++
                if (i < n && list[i] != ',') return null
            } else {
                val end = list.indexOf(',', i).let { if (it < 0) n else it }
                sb.append(list.substring(i, end).trim())
                i = end
            }
            values.add(sb.toString())
            // Steps past the comma that ended the item, or past the end of the string, so a
            // trailing comma adds no empty item.
            i++
        }
        return values
    }
}
