/*
 * Builds analytics payloads for the story player and sends them through
 * StoryPlayerContext.sendEvent. Builder functions read the current page and shared player state
 * (mute flag, progress, duration, session id) into story, ad or interaction props. Sender
 * functions wrap those props in AnalyticsEvent.defaultEvent with a category, and story and ad
 * events also get referring props. The track functions take the current item's page, branch on
 * StoryPage or CustomNativeAdItem, and choose the event name and props fields. When an ad page
 * starts, tracking pixels and the Google custom native ads handler are notified before AD_VIEW is
 * sent.
 */
package app.stories

import com.ixsafen.blazesdk.ads.custom_native.BlazeGoogleCustomNativeAdsHandler
import com.ixsafen.blazesdk.ads.custom_native.models.BlazeTrackingPixel
import com.ixsafen.blazesdk.analytics.enums.AudioState
import com.ixsafen.blazesdk.analytics.enums.ContentType
import com.ixsafen.blazesdk.analytics.enums.EventActionName
import com.ixsafen.blazesdk.analytics.enums.EventCategoryType
import com.ixsafen.blazesdk.analytics.enums.EventExitTrigger
import com.ixsafen.blazesdk.analytics.enums.EventNavigationDirection
import com.ixsafen.blazesdk.analytics.enums.EventNavigationType
import com.ixsafen.blazesdk.analytics.enums.EventStartTrigger
import com.ixsafen.blazesdk.analytics.enums.PlaybackActionMethod
import com.ixsafen.blazesdk.analytics.models.AnalyticsEvent
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsAd
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsInteraction
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsReferring
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsStory
import com.ixsafen.blazesdk.delegates.models.BlazePlayerEvent
import com.ixsafen.blazesdk.delegates.models.BlazePlayerType
import com.ixsafen.blazesdk.delegates.models.OnStoryStartParams
import com.ixsafen.blazesdk.shared.BlazeSDK

/**
 * Unlike the story and ad senders, this one attaches no referring props, only the interaction
 * props under the INTERACTION category.
 */
internal fun StoryPlayerContext.sendInteractionEvent(
    eventAction: EventActionName,
    interactionProps: AnalyticsPropsInteraction,
) {
    sendEvent(
        AnalyticsEvent.defaultEvent(
            eventAction = eventAction,
            eventCategoryType = EventCategoryType.INTERACTION,
            propsInteraction = interactionProps,
        )
    )
}

/**
 * Interaction fields come from type.page.interaction, so all four are null when the page has no
 * interaction.
 */
internal fun StoryPlayerContext.createStoryPlayerInteractionProps(
    type: StoryPage,
    method: PlaybackActionMethod? = null,
): AnalyticsPropsInteraction {
    // A null mute value counts as UNMUTE, because only an explicit true selects MUTE.
    val audioState = if (muteState.value == true) AudioState.MUTE else AudioState.UNMUTE
    return AnalyticsPropsInteraction(
        sessionId = sessionId,
        contentType = ContentType.STORY,
        storyId = type.story.id,
        pageId = type.page.pageId,
        storyTitle = type.story.title,
        interactionId = type.page.interaction?.id,
        interactionType = type.page.interaction?.type,
        interactionData = type.page.interaction?.initData,
        userAnswer = type.page.interaction?.userAnswer,
        method = method,
        audioState = audioState,
        metadata = if (FeatureFlags.isStoryMetadataEnabled()) {
            type.story.l
        } else {
            null
        },
    )
}

/**
 * Every optional field stays null unless the caller passes it: trackStoryStart sets only
 * startTrigger, and trackPageExit sets navigation type, direction and progress.
 */
internal fun StoryPlayerContext.createStoryPlayerProps(
    type: StoryPage,
    navigationType: EventNavigationType? = null,
    navigationDirection: EventNavigationDirection? = null,
    startTrigger: EventStartTrigger? = null,
    exitTrigger: EventExitTrigger? = null,
    method: PlaybackActionMethod? = null,
    includeIndexAndProgress: Boolean = false,
): AnalyticsPropsStory {
    val audioState = if (muteState.value == true) AudioState.MUTE else AudioState.UNMUTE
    // indexOf returns -1 when the page is not found in type.story.g, so pageIndex can be -1.
    val pageIndex = type.story.g.indexOf(type.page)
    // Progress is taken at call time, so page exit gets the final percentage while page start
    // omits it.
    val progress = if (includeIndexAndProgress) progressPercent() else null

    return AnalyticsPropsStory(
        sessionId = sessionId,
        storyId = type.story.id,
        storyTitle = type.story.title,
        pageId = type.page.pageId,
        pageIndex = pageIndex,
        totalPages = type.story.g.size,
        navigationType = navigationType,
        navigationDirection = navigationDirection,
        startTrigger = startTrigger,
        exitTrigger = exitTrigger,
        duration = type.page.duration,
        progress = progress,
        method = method,
        audioState = audioState,
        metadata = if (FeatureFlags.isStoryMetadataEnabled()) {
            type.story.l
        } else {
            null
        },
    )
}

/**
 * When the flags are false, duration and progress are left out, as they are for AD_VIEW, while
 * AD_EXIT sets both flags.
 */
internal fun StoryPlayerContext.createStoryPlayerAdProps(
    type: CustomNativeAdItem,
    exitTrigger: EventExitTrigger? = null,
    method: PlaybackActionMethod? = null,
    includeDuration: Boolean = false,
    includeProgress: Boolean = false,
): AnalyticsPropsAd {
    val audioState = if (muteState.value == true) AudioState.MUTE else AudioState.UNMUTE
    // Milliseconds are converted to fractional seconds, e.g. 4500 ms gives 4.5.
    val dur = if (includeDuration) durationMs() / 1000.0 else null
    val prog = if (includeProgress) progressPercent() else null
    // Story of the first story page among the player's items
    val storyItem = storyItems()?.items
        ?.firstNotNullOfOrNull { (it.page as? StoryPage)?.story }
    val metadata = if (FeatureFlags.isStoryMetadataEnabled()) {
        storyItem?.l
    } else {
        null
    }
    // Arguments are positional, so their order must match the AnalyticsPropsAd constructor
    // exactly.
    return AnalyticsPropsAd(
        sessionId,
        storyItem?.id,
        storyItem?.title,
        null,
        null,
        dur,
        type.ad.analyticsData?.advertiserName,
        ContentType.STORY,
        metadata,
        exitTrigger,
        prog,
        method,
        audioState,
        type.ad.analyticsData?.advertiserId,
        type.ad.analyticsData?.campaignId,
        type.ad.analyticsData?.campaignName,
        type.ad.analyticsData?.adServer,
        type.ad.adInsertionLogicForAnalytics,
        type.ad.adIndex,
    )
}

/**
 * Referring source, widget type and widget id are read when the event is sent, not when the props
 * were built.
 */
internal fun StoryPlayerContext.sendStoryEvent(
    eventAction: EventActionName,
    storyProps: AnalyticsPropsStory,
) {
    sendEvent(
        AnalyticsEvent.defaultEvent(
            eventAction = eventAction,
            eventCategoryType = EventCategoryType.STORY,
            propsReferring = AnalyticsPropsReferring(
                referringSource = referringSource(),
                widgetType = widgetType?.value,
                widgetId = referringId,
            ),
            propsStory = storyProps,
        )
    )
}

/**
 * Same referring block as sendStoryEvent, but the props go under the AD category.
 */
internal fun StoryPlayerContext.sendAdEvent(
    eventAction: EventActionName,
    adProps: AnalyticsPropsAd,
) {
    sendEvent(
        AnalyticsEvent.defaultEvent(
            eventAction = eventAction,
            eventCategoryType = EventCategoryType.AD,
            propsReferring = AnalyticsPropsReferring(
                referringSource = referringSource(),
                widgetType = widgetType?.value,
                widgetId = referringId,
            ),
            propsAd = adProps,
        )
    )
}

/**
 * Reports STORY_START only for a story page, and also forwards OnStoryStart with this player's id
 * to MomentsPlayerTracker; a null current item matches no branch and sends nothing.
 */
internal fun StoryPlayerContext.trackStoryStart() {
    val page = currentItem()?.page
    when (page) {
        is StoryPage -> {
            val props = createStoryPlayerProps(
                type = page,
                startTrigger = startTrigger,
            )
            sendStoryEvent(EventActionName.STORY_START, props)
            // MomentsPlayerTracker - STORY_START
            MomentsPlayerTracker.trackPlayerEvent(
                blazePlayerType = BlazePlayerType.STORIES,
                momentsPlayerId = playerId(),
                event = BlazePlayerEvent.OnStoryStart(
                    OnStoryStartParams(storyId = page.story.id)
                )
            )
        }

        // Nothing is reported for an ad page here.
        is CustomNativeAdItem -> Unit
    }
}

/**
 * A story page sends STORY_PAGE_START without index-progress data, while an ad page fires
 * OPENED_AD and AD_PAGE_START notifications and then AD_VIEW.
 */
internal fun StoryPlayerContext.trackPageStart() {
    val page = currentItem()?.page
    when (page) {
        is StoryPage -> {
            val props = createStoryPlayerProps(
                type = page,
                includeIndexAndProgress = false,
            )
            sendStoryEvent(EventActionName.STORY_PAGE_START, props)
        }

        is CustomNativeAdItem -> {
            // Both tracker fields are set before the pixel lookups below, which run on that
            // tracker.
            val tracker = adTracker
            tracker.a = 0
            tracker.b = page.ad
            // A null result sends nothing for this event, but the Google handler is still notified
            // when one is registered.
            val openedPixel = tracker.a(BlazeTrackingPixel.PixelAdsEvents.OPENED_AD)
            if (openedPixel != null) {
                tracker.d(openedPixel)
            }
            // The safe call skips the handler entirely when none is set on BlazeSDK.
            BlazeSDK.googleCustomNativeAdsHandler?.onAdEvent(
                BlazeGoogleCustomNativeAdsHandler.EventType.OPENED_AD,
                page.ad
            )
            val pageStartPixel = tracker.a(BlazeTrackingPixel.PixelAdsEvents.AD_PAGE_START)
            if (pageStartPixel != null) {
                tracker.d(pageStartPixel)
            }
            BlazeSDK.googleCustomNativeAdsHandler?.onAdEvent(
                BlazeGoogleCustomNativeAdsHandler.EventType.AD_PAGE_START,
                page.ad
            )
            // The ad is marked invalid only after both start notifications have gone out.
            page.ad.isValid = false

            val props = createStoryPlayerAdProps(
                type = page,
            )
            sendAdEvent(EventActionName.AD_VIEW, props)
        }
    }
}

/**
 * The direction comes from the caller, while the navigation type is worked out from playback
 * progress.
 */
internal fun StoryPlayerContext.trackPageExit(navigationDirection: EventNavigationDirection) {
    val page = currentItem()?.page
    when (page) {
        is StoryPage -> {
            // Only exactly 100 counts as AUTOMATIC, e.g. leaving at 99 percent reports MANUAL.
            val navType = if (progressPercent() == 100) {
                EventNavigationType.AUTOMATIC
            } else {
                EventNavigationType.MANUAL
            }
            val props = createStoryPlayerProps(
                type = page,
                navigationType = navType,
                navigationDirection = navigationDirection,
                includeIndexAndProgress = true,
            )
            sendStoryEvent(EventActionName.STORY_PAGE_EXIT, props)
        }

        is CustomNativeAdItem -> {
            // Unlike AD_VIEW at page start, the exit event carries elapsed duration and progress.
            val props = createStoryPlayerAdProps(
                type = page,
                includeDuration = true,
                includeProgress = true,
            )
            sendAdEvent(EventActionName.AD_EXIT, props)
        }
    }
}
