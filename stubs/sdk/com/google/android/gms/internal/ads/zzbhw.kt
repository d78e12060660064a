// A Google Mobile Ads internal (play-services-ads, not served here): the ads debug-logging flag,
// which this plain stand-in keeps off.
package com.google.android.gms.internal.ads

object zzbhw {
    @JvmField
    val zza = Flag(false)

    class Flag(private val value: Any) {
        fun zze(): Any = value
    }
}
