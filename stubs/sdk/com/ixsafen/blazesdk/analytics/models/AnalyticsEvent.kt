// Stands in for the stories SDK's analytics event (com.ixsafen.blazesdk, not served here); the
// event is built by the SDK code kept in app.stories (defaultEvent).
package com.ixsafen.blazesdk.analytics.models

import com.google.gson.Gson
import com.ixsafen.blazesdk.analytics.enums.EventActionName
import com.ixsafen.blazesdk.analytics.enums.EventCategoryType
import com.ixsafen.blazesdk.analytics.props.AnalyticsGeo
import com.ixsafen.blazesdk.analytics.props.AnalyticsPage
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsAd
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsInteraction
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsMoments
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsReferring
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsStory
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsTech
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsUser
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsWidget
import com.ixsafen.blazesdk.analytics.props.AnalyticsWscInternal

data class AnalyticsEvent(
    val utcTime: String,
    val localTime: String,
    val sdkVersion: String,
    val platform: String,
    val schemaVersion: Any?,
    val eventCategory: EventCategoryType,
    val eventAction: EventActionName,
    val user: AnalyticsPropsUser,
    val tech: AnalyticsPropsTech,
    val referring: AnalyticsPropsReferring,
    val story: AnalyticsPropsStory?,
    val widget: AnalyticsPropsWidget?,
    val moments: AnalyticsPropsMoments?,
    val ad: AnalyticsPropsAd?,
    val interaction: AnalyticsPropsInteraction?,
    val geo: AnalyticsGeo,
    val wscInternal: AnalyticsWscInternal,
    val page: AnalyticsPage,
) {
    /** The event as JSON, or null when it can't be written. */
    val asJsonString: String? get() = runCatching { Gson().toJson(this) }.getOrNull()

    companion object {
        fun defaultEvent(
            eventActionName: EventActionName,
            eventCategoryType: EventCategoryType,
            referring: AnalyticsPropsReferring = AnalyticsPropsReferring(),
            story: AnalyticsPropsStory? = null,
            moments: AnalyticsPropsMoments? = null,
            widget: AnalyticsPropsWidget? = null,
            ad: AnalyticsPropsAd? = null,
            interaction: AnalyticsPropsInteraction? = null,
        ): AnalyticsEvent = app.stories.defaultEvent(eventActionName, eventCategoryType, referring, story, moments, widget, ad, interaction)

        /** [defaultEvent] in the form the stories player's analytics call it. */
        fun defaultEvent(
            eventAction: EventActionName,
            eventCategoryType: EventCategoryType,
            propsReferring: AnalyticsPropsReferring = AnalyticsPropsReferring(),
            propsStory: AnalyticsPropsStory? = null,
            propsAd: AnalyticsPropsAd? = null,
            propsInteraction: AnalyticsPropsInteraction? = null,
        ): AnalyticsEvent = app.stories.defaultEvent(eventAction, eventCategoryType, propsReferring, story = propsStory, ad = propsAd, interaction = propsInteraction)

        /** [defaultEvent] in the form the widgets' click handler calls it. */
        fun defaultEvent(
            event_action: EventActionName,
            event_category: EventCategoryType,
            referring: AnalyticsPropsReferring = AnalyticsPropsReferring(),
            widget: AnalyticsPropsWidget? = null,
        ): AnalyticsEvent = app.stories.defaultEvent(event_action, event_category, referring, widget = widget)
    }
}
