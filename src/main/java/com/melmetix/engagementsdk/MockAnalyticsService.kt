package com.melmetix.engagementsdk

import com.melmetix.common.DataStoreDelegate

/** Stand-in analytics: events are counted in the data store and sent nowhere. */
class MockAnalyticsService(private val dataStoreDelegate: DataStoreDelegate) : AnalyticsService {
    override fun trackEvent(name: String, properties: Map<String, Any?>) {
        val count = dataStoreDelegate.getAnalyticsProperty(name)?.toIntOrNull() ?: 0
        dataStoreDelegate.setAnalyticsProperty(name, (count + 1).toString())
    }
}
