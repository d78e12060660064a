// Stands in for the stories SDK's database (com.ixsafen.blazesdk, not served here): analytics
// events queued in memory for a sender that this stand-in does not have.
package com.ixsafen.blazesdk.database

import com.ixsafen.blazesdk.analytics.AnalyticsDoNotTrackLocal
import com.ixsafen.blazesdk.analytics.AnalyticsTrackLocal

class BlazeDatabase private constructor() {
    val analyticsTrackDao = Dao<AnalyticsTrackLocal>()
    val analyticsDoNotTrackDao = Dao<AnalyticsDoNotTrackLocal>()

    class Dao<T> internal constructor() {
        private val rows = mutableListOf<T>()

        fun insert(row: T) = synchronized(rows) { rows.add(row) }

        fun getAll(): List<T> = synchronized(rows) { rows.toList() }
    }

    companion object {
        private val database by lazy { BlazeDatabase() }

        fun instance(): BlazeDatabase? = database
    }
}
