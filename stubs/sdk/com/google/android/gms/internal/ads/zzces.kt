// A Google Mobile Ads internal (play-services-ads, not served here) that watches a background call
// by name; this plain stand-in has no ads service to call, so it only logs the name.
package com.google.android.gms.internal.ads

object zzces {
    @JvmStatic
    fun zza(call: Any?, name: String) {
        zzcec.zzi(name)
    }
}
