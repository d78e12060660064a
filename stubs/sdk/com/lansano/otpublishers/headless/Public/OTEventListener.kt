// Stands in for the consent SDK's UI event listener (com.lansano headless SDK, not served here).
package com.lansano.otpublishers.headless.Public

import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason

/**
 * Every callback is abstract, so a subclass must override all seventeen, even ones it ignores.
 */
abstract class OTEventListener {
    abstract fun allSDKViewsDismissed(adType: String)
    abstract fun onBannerClickedAcceptAll()
    abstract fun onBannerClickedRejectAll()
    abstract fun onHideBanner()
    abstract fun onHidePreferenceCenter()
    abstract fun onHideVendorList()
    abstract fun onPreferenceCenterAcceptAll()
    abstract fun onPreferenceCenterConfirmChoices()
    abstract fun onPreferenceCenterPurposeConsentChanged(groupId: String?, hasConsent: Int)
    abstract fun onPreferenceCenterPurposeLegitimateInterestChanged(groupId: String?, hasLegInt: Int)
    abstract fun onPreferenceCenterRejectAll()
    abstract fun onShowBanner(otUIDisplayReason: OTUIDisplayReason)
    abstract fun onShowPreferenceCenter(otUIDisplayReason: OTUIDisplayReason)
    abstract fun onShowVendorList()
    abstract fun onVendorConfirmChoices()
    abstract fun onVendorListVendorConsentChanged(vendorCustomId: String?, hasConsent: Int)
    abstract fun onVendorListVendorLegitimateInterestChanged(vendorCustomId: String?, hasLegInt: Int)
}
