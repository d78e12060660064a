// Stands in for the stories SDK's entry point (com.ixsafen.blazesdk, not served here): a plain
// stand-in with no stories server, holding the settings its callers read.
package com.ixsafen.blazesdk.shared

import com.ixsafen.blazesdk.ads.custom_native.BlazeGoogleCustomNativeAdsHandler
import kotlinx.coroutines.flow.MutableSharedFlow

object BlazeSDK {
    var apiKey: String = ""
    var isProd: Boolean = true
    var doNotTrack: Boolean = false
    var cachingLevel: Int = 0
    var googleCustomNativeAdsHandler: BlazeGoogleCustomNativeAdsHandler? = null

    /** Where the SDK hands throwables it catches; logs them unless the app replaces it. */
    var globalThrowableCatcher: (Throwable, String?) -> Unit = { throwable, message ->
        android.util.Log.w("BlazeSDK", message ?: throwable.message, throwable)
    }

    /** Events sent to an open player (e.g. to dismiss it). */
    val dismissPlayerEventFlow = MutableSharedFlow<Any>(extraBufferCapacity = 1)

    /** No broadcast receiver is registered by this stand-in. */
    fun unregisterBroadcastReceiver() = Unit
}
