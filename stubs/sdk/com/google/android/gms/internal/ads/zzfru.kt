// A Google Mobile Ads internal (play-services-ads, not served here), as its implementer
// (app.core.ConnectivityStatus) uses it: reports how long a request took.
package com.google.android.gms.internal.ads

interface zzfru {
    fun zza(requestCode: Int, startTime: Long)

    fun zzb(i: Int, uptimeMillis: Long, str: String?)
}
