/*
 * Receives the result of an interstitial ad load and shows the ad over the activity reached from
 * the stored context.
 */
package app.ads

import android.content.Context
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import app.video.detail.findComponentActivity

class InterstitialAdListener(val context: Context) : InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(adError: LoadAdError) {

    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        // If no activity is found from the context, the safe call skips show and the loaded ad is
        // never displayed.
        context.findComponentActivity()?.let { interstitialAd.show(it) }
    }
}
