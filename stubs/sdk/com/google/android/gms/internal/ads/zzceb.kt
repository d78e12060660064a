// A Google Mobile Ads internal (play-services-ads, not served here): the ads SDK's debug state; in
// this plain stand-in debug logging is never enabled.
package com.google.android.gms.internal.ads

object zzceb {
    @JvmField
    val zza = Any()

    /** Whether ad debug logging is already enabled. */
    @JvmStatic
    fun zzl(): Boolean = false
}
