package analytics.bridge


/** What requests an ad of a format for its configuration; the request is answered later. */
interface AdRequester {
    val adConfig: Any?
    fun requestAd(adConfig: Any?, extras: Any?, adType: String, adUnitId: String?, listener: Any?): PendingAd

    /** An ad request in flight. */
    interface PendingAd {
        fun zzc(): Any?
    }
}
