// A Google Mobile Ads internal (play-services-ads, not served here), as its implementer
// (analytics.bridge.AnalyticsBridge) uses it: one deferred call.
package com.google.android.gms.internal.ads

interface zzgdt {
    fun zza(): Any?
}
