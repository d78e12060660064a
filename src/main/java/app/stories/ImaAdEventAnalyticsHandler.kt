/*
 * Turns an ad event into an AD-category analytics event. It builds ad props from the event's ad
 * info, matches the event type to an action name, and sends the event with referring props taken
 * from this context.
 */
package app.stories

import com.ixsafen.blazesdk.ads.ima.models.BlazeImaAdEvent
import com.ixsafen.blazesdk.analytics.enums.EventActionName
import com.ixsafen.blazesdk.analytics.enums.EventCategoryType
import com.ixsafen.blazesdk.analytics.models.AnalyticsEvent
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsReferring

private fun AnalyticsContext.handleAdEvent(adEvent: BlazeImaAdEvent) {
    val adInfo = adEvent.adInfo
    // A missing adInfo still produces props, with every field passed as null.
    val customAdInfo = AdPropsFactory.createAdProps(
        this,
        adId = adInfo?.adId,
        adTitle = adInfo?.adTitle,
        adDescription = adInfo?.adDescription,
        adSystem = adInfo?.adSystem,
        adDuration = adInfo?.adDuration,
        isAdSkippable = adInfo?.isSkippable,
        skipTimeOffset = adInfo?.skipTimeOffset,
        advertiserName = adInfo?.advertiserName
    )
    // Matching compares value strings, so an event type with no equal EventActionName value is
    // dropped and nothing is sent.
    val eventActionName = EventActionName.entries.find { it.value == adEvent.type.value }
    if (eventActionName != null) {
        val event = AnalyticsEvent.defaultEvent(
            eventActionName = eventActionName,
            eventCategoryType = EventCategoryType.AD,
            referring = AnalyticsPropsReferring(this.referringSource, this.widgetType?.value, this.referringId),
            ad = customAdInfo
        )
        sendEvent(event)
    }
}
