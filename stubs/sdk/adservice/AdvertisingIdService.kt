// Stand-in for the device's advertising-id service (the ad SDK's ad-id client), which is not served here.
// It reports what a device without ad-tracking limits reports: tracking is not limited.
package adservice

object AdvertisingIdService {
    /** The device's "limit ad tracking" setting. */
    fun isLimitAdTrackingEnabled(): Boolean = false
}
