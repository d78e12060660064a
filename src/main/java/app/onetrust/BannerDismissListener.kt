/*
 * Listens to the consent SDK's UI events and closes the host activity once the user makes a final
 * consent decision. Accept-all, reject-all and confirm-choices from the banner or preference
 * center, and hiding the banner, each call finish on the activity passed in. Hiding the preference
 * center does the same only when finishOnPreferenceHide is true. Show, vendor-list and per-purpose
 * or per-vendor change events are no-ops, so the activity stays open while the user is still
 * changing individual choices.
 */
package app.onetrust

import androidx.appcompat.app.AppCompatActivity
import com.lansano.otpublishers.headless.Public.OTEventListener
import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason

class BannerDismissListener(
    private val activity: AppCompatActivity,
    private val finishOnPreferenceHide: Boolean,
) : OTEventListener() {
    override fun allSDKViewsDismissed(adType: String) {
        // Do nothing
    }

    override fun onBannerClickedAcceptAll() {
        activity.finish()
    }

    override fun onBannerClickedRejectAll() {
        activity.finish()
    }

    override fun onHideBanner() {
        activity.finish()
    }

    override fun onHidePreferenceCenter() {
        // When false, closing the preference center leaves the activity open, and an explicit
        // accept, reject, confirm or banner hide must end it instead.
        if (finishOnPreferenceHide) {
            activity.finish()
        }
    }

    override fun onHideVendorList() {
        // Do nothing
    }

    override fun onPreferenceCenterAcceptAll() {
        activity.finish()
    }

    override fun onPreferenceCenterConfirmChoices() {
        activity.finish()
    }

    override fun onPreferenceCenterPurposeConsentChanged(groupId: String?, hasConsent: Int) {
        // Do nothing
    }

    override fun onPreferenceCenterPurposeLegitimateInterestChanged(groupId: String?, hasLegInt: Int) {
        // Do nothing
    }

    override fun onPreferenceCenterRejectAll() {
        activity.finish()
    }

    override fun onShowBanner(otUIDisplayReason: OTUIDisplayReason) {
        // Do nothing
    }

    override fun onShowPreferenceCenter(otUIDisplayReason: OTUIDisplayReason) {
        // Do nothing
    }

    override fun onShowVendorList() {
        // Do nothing
    }

    /**
     * Unlike confirming in the preference center, confirming vendor choices does not finish the
     * activity.
     */
    override fun onVendorConfirmChoices() {
        // Do nothing
    }

    override fun onVendorListVendorConsentChanged(vendorCustomId: String?, hasConsent: Int) {
        // Do nothing
    }

    override fun onVendorListVendorLegitimateInterestChanged(vendorCustomId: String?, hasLegInt: Int) {
        // Do nothing
    }
}
