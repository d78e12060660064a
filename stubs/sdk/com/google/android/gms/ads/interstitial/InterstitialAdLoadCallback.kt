// Stands in for Google Mobile Ads' interstitial load callback (play-services-ads, not served here).
package com.google.android.gms.ads.interstitial

import com.google.android.gms.ads.AdLoadCallback

abstract class InterstitialAdLoadCallback : AdLoadCallback<InterstitialAd>()
