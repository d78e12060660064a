// Stands in for Google Mobile Ads' request (play-services-ads, not served here).
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}
