package adsdk

/** The ad SDK's load error, under the name the ad widgets use. */
typealias AdLoadFailure = com.google.android.gms.ads.LoadAdError
