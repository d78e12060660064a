/*
 * Declares storage for one access token and for string analytics properties read and written by
 * key.
 */
package com.melmetix.common

/** The SDK's small key-value store. */
interface DataStoreDelegate {
    fun getAccessToken(): String?
    fun setAccessToken(token: String)
    fun getAnalyticsProperty(key: String): String?
    fun setAnalyticsProperty(key: String, value: String)
}
