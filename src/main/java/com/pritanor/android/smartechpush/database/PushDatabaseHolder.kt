/*
 * Keeps one process-wide holder for the NotificationTable, which exists only after onCreate,
 * onUpgrade or initStore has been called with a DbWrapper. Both lifecycle calls first rebuild the
 * table around the wrapper they receive and then delegate to it. Until one of them has run,
 * getStore returns null and every PushDataFacade call becomes a no-op or a default.
 */
package com.pritanor.android.smartechpush.database

class PushDatabaseHolder private constructor() {

    private var table: NotificationTable? = null

    companion object Provider {

        @Volatile
        private var instance: PushDatabaseHolder? = null

        private fun create(): PushDatabaseHolder {
            return PushDatabaseHolder()
        }

        fun getOrCreate(): PushDatabaseHolder {
            return instance ?: synchronized(PushDatabaseHolder::class.java) {
                instance ?: run {
                    val entry = create()
                    instance = entry
                    entry
                }
            }
        }

    }

    fun initStore(wrapper: DbWrapper) {
        table = NotificationTable(wrapper)
    }

    fun onUpgrade(wrapper: DbWrapper, oldVersion: Int, newVersion: Int) {
        initStore(wrapper)
        table?.onUpgrade(oldVersion, newVersion)
    }

    internal fun getStore(): NotificationTable? {
        return table
    }

    fun onCreate(wrapper: DbWrapper) {
        initStore(wrapper)
        table?.onCreate()
    }
}
