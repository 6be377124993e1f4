/*
 * Gives push code one shared entry point to the notification store. The first getOrCreate call
 * builds a single facade and, if the context is still reachable, fetches the shared
 * PushDatabaseHolder and passes it with the context to DbWrapper.open. Every data method then
 * forwards to the holder's NotificationTable through safe calls. If the holder was never attached
 * or its table is not yet initialised, writes do nothing and reads yield null, false or 0. The
 * holder lives in the companion, so it is shared state rather than per-instance.
 */
package com.pritanor.android.smartechpush.database

import android.content.Context
import com.pritanor.android.notification.models.SMTNotificationData
import java.lang.ref.WeakReference

class PushDataFacade private constructor(reference: WeakReference<Context>) {

    companion object Provider {

        @Volatile
        private var instance: PushDataFacade?=null
        /**
         * Stays null when the first creation saw a cleared context, and it is not retried later,
         * because instance is already set and create never runs again.
         */
        private var holder: PushDatabaseHolder?=null

        // The database holder is only attached while the context is still alive
        private fun create(reference: WeakReference<Context>): PushDataFacade {
            if (reference.get()!=null)
                holder = PushDatabaseHolder.getOrCreate().also { DbWrapper.open(reference.get()!!, it) }
            return PushDataFacade(reference)
        }
        /**
         * Same as getOrCreate; the context only matters on the very first call, and later contexts
         * are ignored.
         */
        fun getInstance(context: WeakReference<Context>): PushDataFacade = getOrCreate(context)

        fun getOrCreate(context: WeakReference<Context>): PushDataFacade {
            // Double-checked locking: the volatile read skips the lock once the facade is built,
            // and the second check inside the lock stops two threads from each creating a facade
            // and opening the database twice.
            return instance ?: synchronized(PushDataFacade::class.java) {
                instance ?: run {
                    val entry = create(context)
                    instance = entry
                    entry
                }
            }
        }
    }

    fun updateCount(trid: String, _id: Int) {
        holder?.getStore()?.updateNotifId(trid, _id)
    }

    fun loadTriples(trid: String, collapseId: String?): ArrayList<Triple<String, Int, Int>>? =
        holder?.getStore()?.getScheduledNotificationsByCollapse(trid, collapseId)

    fun deleteExpired(threshold: Long) {
        holder?.getStore()?.deleteOlderThan(threshold)
    }

    fun updateCollapse(trid: String, collapse: String) {
        holder?.getStore()?.markCollapseSiblingsDone(trid, collapse)
    }

    fun savePayload(trid: String, payload: String, notificationId: Int) {
        holder?.getStore()?.insertNotification(trid, payload, notificationId)
    }

    /**
     * Defaults to false when no store is attached, so callers cannot tell a missing row from a
     * missing database.
     */
    fun checkTridStatus(mTrid: String, mStatus: Int): Boolean {
        return holder?.getStore()?.existsByTrid(mTrid, mStatus) ?: false
    }

    fun savePayloadWithNotification(trid: String, payload: String, notificationId: Int, smtNotificationData: SMTNotificationData){
        holder?.getStore()?.insertNotificationData(trid, payload, notificationId, smtNotificationData)
    }

    /**
     * columnName is passed through as given; EventTracker calls this with "isDismissed" and
     * "isClicked".
     */
    fun setColumnFlag(trid: String, columnName: String, value: Boolean) {
        holder?.getStore()?.updateBooleanColumn(trid, columnName, value)
    }

    fun saveScheduled(trid: String, scheduledDate: String, scheduledStatus: String) {
        holder?.getStore()?.updateSchedule(trid, scheduledDate, scheduledStatus)
    }

    /**
     * Returns whatever getRowId yields for the trid, falling back to 0 when there is no store.
     */
    fun getStatusCode(mTrid: String): Int =
        holder?.getStore()?.getRowId(mTrid) ?: 0

    fun setStatus(trid: String, status: String) {
        holder?.getStore()?.updateScheduleStatus(trid, status)
    }

    fun getAllTriples(): ArrayList<Triple<String, Int, Int>>? =
        holder?.getStore()?.getScheduledNotifications()

    fun hasTrid(mTrid: String): Boolean =
        holder?.getStore()?.isClicked(mTrid) ?: false

    /**
     * Unlike hasTrid, this keeps the null from a missing store instead of turning it into false,
     * and EventTracker's click path depends on that distinction.
     */
    fun getClickState(trid: String): Boolean? =
        holder?.getStore()?.isNotificationClicked(trid)

    fun getCollapseTriples(mStrCollapse: String): ArrayList<Triple<String, Int, Int>>? =
        holder?.getStore()?.getGroupedByCollapse(mStrCollapse)

    fun getNotificationId(collapseKey: String): Int =
        holder?.getStore()?.getNotifIdByCollapse(collapseKey) ?: 0
}
