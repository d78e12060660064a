// A Google Mobile Ads internal (play-services-ads, not served here), as its callers use it: writes
// a message under a tag to the log.
package com.google.android.gms.internal.ads

import android.util.Log

object zzff {
    @JvmStatic
    fun zzf(tag: String?, message: String) {
        Log.d(tag ?: "Ads", message)
    }
}
