/*
 * Reads and updates inbox messages through a single shared DAO. The first getInstance call opens
 * the database via the helper factory and keeps the helper in the companion; every method then
 * reaches the InboxTable through that helper. When the context was already cleared, no helper is
 * stored and the methods return 0, an empty list, null or false.
 */
package app.inbox.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import app.inbox.log.InboxPayloadParser
import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.smartechappinbox.network.model.SMTInboxMessageData
import java.lang.ref.WeakReference
import java.util.ArrayList

internal class InboxMessageDao(reference: WeakReference<Context>) {

    companion object InboxMessageDaoCompanion {

        var dbHelper: InboxDatabaseHelper? = null
        @Volatile
        var instance: InboxMessageDao? = null

        /**
         * Opens the database through the helper factory on first use.
         */
        fun getInstance(reference: WeakReference<Context>): InboxMessageDao =
            instance ?: synchronized(this) {
                // The helper is opened before the instance is published, so other threads never
                // see an instance without it.
                instance ?: InboxMessageDao(reference).also {
                    reference.get()?.let { context -> dbHelper = InboxDatabaseHelper.factory.getInstance(context) }
                    instance = it
                }
            }
    }

    /**
     * Counts the rows the type's query returns; use closes the cursor before returning.
     */
    fun getMessagesCount(type: Int): Int {
        dbHelper?.getAppInboxTable()?.let { table ->
            table.query(table.buildQuery(type))?.use { return it.count }
        }
        return 0
    }

    /**
     * Rows come back newest published first. Each payload is parsed into a message, then its
     * status is overwritten from the status column, since updateStatus changes only that column
     * and not the stored payload.
     */
    fun getMessagesByType(type: Int): ArrayList<SMTInboxMessageData> {
        val instance = dbHelper
        val list: ArrayList<SMTInboxMessageData> = ArrayList()

        instance?.getAppInboxTable()?.let { table ->
            val cursor: Cursor? = table.query(table.buildQuery(type))

            cursor?.let {
                if (it.moveToFirst()) {
                    do {
                        val payload = it.getString(it.getColumnIndex(table.payloadColumn))
                        val inboxMessage = InboxPayloadParser().parseInboxMessage(payload)
                        inboxMessage.smtPayload.status =
                            it.getString(it.getColumnIndex(table.statusColumn))
                        list.add(inboxMessage)
                    } while (it.moveToNext())
                }
            }

            cursor?.close()

            return list
        }

        return list
    }

    fun getMessageByTrId(trid: String): SMTInboxMessageData? {
        val instance = dbHelper

        instance?.getAppInboxTable()?.let { table ->

            val query = "SELECT * FROM ${table.tableName} where ${table.trIdColumn} = ?"
            // trid is bound to the ? placeholder rather than pasted into the SQL; tr_id is the
            // primary key, so at most one row matches.
            val cursor: Cursor? = table.dbWrapper.getDatabase()?.rawQuery(query, arrayOf(trid))
            var message: SMTInboxMessageData? = null

            cursor?.let { csr ->
                if (csr.moveToFirst()) {
                    message = SMTInboxMessageData()
                    val payload = csr.getString(csr.getColumnIndex(table.payloadColumn))
                    message = InboxPayloadParser().parseInboxMessage(payload)
                    message?.smtPayload?.let {
                        it.status = csr.getString(csr.getColumnIndex(table.statusColumn))
                    }
                }
            }
            cursor?.close()

            return message
        }

        return null
    }

    /**
     * Maps status codes to stored text: 2 viewed, 3 clicked, 4 dismissed, and any other value,
     * e.g. 1, delivered. Returns true only when a row with this tr_id was changed, so an unknown
     * id gives false.
     */
    fun updateStatus(trid: String, status: Int): Boolean {
        val instance = dbHelper
        instance?.getAppInboxTable()?.let { table ->

            val readStatus = when (status) {
                3 -> "clicked"
                4 -> "dismissed"
                2 -> "viewed"
                else -> "delivered"
            }

            val contentValues = ContentValues()
            contentValues.put(table.statusColumn, readStatus)
            val whereClause: String = table.trIdColumn + " = ?"

            var id = 0
            try {
                // wrapper.update already catches and logs its own errors, returning 0 on failure.
                id = table.wrapper.update(table.tableName, contentValues, whereClause, arrayOf(trid))
            } catch (e: Exception) {
                SMTLogger.e(table.TAG, e.message.toString())
            }

            if (id > 0) return true
        }

        return false
    }

}
