package com.melmetix.common

/** A [DataStoreDelegate] kept in memory for the life of the process. */
class DataStoreDelegateKotlinImpl : DataStoreDelegate {
    private var accessToken: String? = null
    private val analytics = HashMap<String, String>()

    override fun getAccessToken(): String? = accessToken

    override fun setAccessToken(token: String) {
        accessToken = token
    }

    override fun getAnalyticsProperty(key: String): String? = analytics[key]

    override fun setAnalyticsProperty(key: String, value: String) {
        analytics[key] = value
    }
}
