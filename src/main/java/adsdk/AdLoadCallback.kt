package adsdk

/** The banner listener of the ad SDK, under the name the ad widgets use. */
typealias AdLoadCallback = com.google.android.gms.ads.AdListener
