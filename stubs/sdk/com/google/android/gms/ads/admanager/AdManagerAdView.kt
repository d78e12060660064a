// Stands in for Google Ad Manager's banner view (play-services-ads, not served here): a plain
// stand-in with no ad server, so every load ends in "no fill" and the view stays empty.
package com.google.android.gms.ads.admanager

import android.content.Context
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError

class AdManagerAdView(context: Context) : FrameLayout(context) {

    private var size: AdSize? = null

    var adListener: AdListener? = null

    var adUnitId: String? = null

    fun setAdSize(adSize: AdSize) {
        size = adSize
    }

    fun getAdSize(): AdSize? = size

    /** Reports "no fill" to the listener on the main thread. */
    fun loadAd(request: AdRequest) {
        post { adListener?.onAdFailedToLoad(LoadAdError.noFill()) }
    }
}
