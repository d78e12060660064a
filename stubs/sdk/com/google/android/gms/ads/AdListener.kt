// Stands in for Google Mobile Ads' banner listener (play-services-ads, not served here).
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdFailedToLoad(adError: LoadAdError) {}
}
