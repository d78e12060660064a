// A Google Mobile Ads internal (play-services-ads, not served here): the ads log.
package com.google.android.gms.internal.ads

import android.util.Log

object zzcec {
    @JvmStatic
    fun zzi(message: String) {
        Log.i("Ads", message)
    }

    @JvmStatic
    fun zzk(message: String, throwable: Throwable) {
        Log.w("Ads", message, throwable)
    }
}
