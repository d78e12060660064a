/*
 * Wraps one ad as a pager page, and toString replaces the generated one to give "Ad(ad=...)".
 */
package app.stories

import com.ixsafen.blazesdk.ads.custom_native.models.BlazeGoogleCustomNativeAdModel

data class CustomNativeAdItem(
  val ad: BlazeGoogleCustomNativeAdModel,
) : BasePage() {
  override fun toString(): String {
    return "Ad(" +
            "ad=$ad" +
            ")"
  }
}
