// Stands in for Google Mobile Ads' interstitial (play-services-ads, not served here): a plain
// stand-in with no ad server, so every load ends in "no fill".
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

abstract class InterstitialAd {

    abstract fun show(activity: Activity)

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) {
            Handler(Looper.getMainLooper()).post { callback.onAdFailedToLoad(LoadAdError.noFill()) }
        }
    }
}
