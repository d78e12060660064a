// Stands in for Google Mobile Ads' load error (play-services-ads, not served here).
package com.google.android.gms.ads

class LoadAdError(val code: Int, val message: String, val domain: String) {
    override fun toString() = "LoadAdError($code, $message, $domain)"

    companion object {
        const val ERROR_CODE_NO_FILL = 3

        /** What every load of this stand-in reports: no ad to show. */
        internal fun noFill() = LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads")
    }
}
