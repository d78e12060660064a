/*
 * Drives a moments player. It holds three pieces of state: the full moment list with ad slots
 * woven in, a filtered visible list that the UI observes, and the index of the playing moment.
 * insertAdsIntoMoments builds both lists from the ad configuration. playMoment moves the current
 * index, prepares media and then prefetches the ads that come next. The user actions (like, share,
 * audio, exit, forced pause or play) report analytics for the current video moment, and most
 * actions send their errors to the SDK's global throwable catcher instead of letting them
 * propagate.
 */
package app.stories

import android.content.Context
import com.ixsafen.blazesdk.ads.custom_native.CustomNativeAdsController
import com.ixsafen.blazesdk.ads.custom_native.models.BlazeMomentsAdsConfigType
import com.ixsafen.blazesdk.analytics.enums.EventActionName
import com.ixsafen.blazesdk.analytics.enums.EventExitTrigger
import com.ixsafen.blazesdk.analytics.enums.EventNavigationDirection
import com.ixsafen.blazesdk.analytics.enums.EventStartTrigger
import com.ixsafen.blazesdk.delegates.models.BlazePlayerType
import com.ixsafen.blazesdk.extentions.blazeDeepCopy
import com.ixsafen.blazesdk.features.moments.models.ui.MomentsModel
import com.ixsafen.blazesdk.shared.BlazeSDK
import com.ixsafen.blazesdk.style.players.moments.BlazeMomentsPlayerStyle
import com.google.gson.Gson
import kotlin.jvm.internal.Ref

internal class MomentsPlayerViewModel : BaseMomentsViewModel() {

    /**
     * Singleton cache that this view model shares; like changes are written to it from the IO
     * scope.
     */
    val momentsCache = MomentsCacheHolder.instance
    val adsController = CustomNativeAdsController()

    /**
     * Read once from the SDK when the view model is built, so later SDK changes don't reach this
     * instance.
     */
    var cachingLevel = BlazeSDK.cachingLevel
    var pageKey: String? = null
    /**
     * The full list, including ad moments and hidden ads. Each item carries its own position in
     * index, and visibleMoments is derived from it.
     */
    var moments: List<MomentItem> = emptyList()
    /**
     * Index into visibleMoments, not moments. While it is -1, nothing has played yet, and the
     * ad-insertion branch of insertAdsIntoMoments adds no ad moments.
     */
    var currentIndex = -1
    var startTrigger: EventStartTrigger? = null

    var isReady: Boolean = false
    var pendingIndex = -1
    /**
     * Reset to 0 each time playMoment switches to a different moment.
     */
    var momentCounter = 0

    var playerStyle: BlazeMomentsPlayerStyle? = null

    init {
        // Loads the moments config on the IO scope, then loads it again on every later config
        // update.
        safeViewModelScopeIO {
            val instance = MomentsCacheHolder.instance
            instance.getMomentsConfig()

            MomentsConfigHolder.addOnUpdateListener {
                instance.getMomentsConfig()
            }
        }
    }

    /**
     * Rebuilds moments and visibleMoments from list and places ads according to the config entry
     * for type. Ads are spaced relative to currentIndex, so the result depends on which moment is
     * playing when this runs.
     */
    fun insertAdsIntoMoments(list: List<MomentItem>, type: BlazeMomentsAdsConfigType) {
        var items: List<MomentItem> = list.copyList()

        // The unchecked cast throws ClassCastException if the UI state is of any other type.
        val state = uiState.value as MomentsUiState
        val index = currentIndex
        // Ad moments get an exit button only when the style enables it for ads; a missing style
        // counts as disabled.
        val exitEnabled = playerStyle?.buttons?.exit?.isVisibleForAds ?: false

        val adsConfigItem = MomentsUiState.findAdsConfigItem(
            type,
            MomentsCacheHolder.configHolder.config?.adsConfigGroup?.items,
        )
        if (adsConfigItem != null) {
            // Kept on the state so prefetchFrom knows how many following items to check.
            state.adsCount = adsConfigItem.adsCount
            val cfg = adsConfigItem.value

            // Only the every-X-moments config changes the list. Other config kinds record adsCount
            // and leave the items as they are.
            if (cfg is EveryXMomentsConfig) {
                val adLabel = "every ${cfg.interval} moments"
                val baseInterval = cfg.interval
                val updated = items.toMutableList()
                val firstItem = items.firstOrNull()
                val cachedAdData = firstItem?.adInfo

                // The ad info of the first moment may override the interval
                val remoteItems = cachedAdData?.adsConfigGroup?.items
                val effectiveInterval = remoteItems
                    ?.let { MomentsUiState.findAdsConfigItem(BlazeMomentsAdsConfigType.EVERY_X_MOMENTS, it) }
                    ?.value?.let { remoteCfg ->
                        (remoteCfg as? EveryXMomentsConfig)?.interval ?: baseInterval
                    } ?: baseInterval

                val adCounter = Ref.IntRef()
                // With a preview, existing moments are tagged with it. Without one, new ad moments
                // are inserted between them.
                val preview = MomentsUiState.buildAdPreview(cachedAdData)

                if (preview != null) {
                    // Example: currentIndex 1, interval 3, six items. Position 4 is tagged, and
                    // the next step, 7, is past the end. With currentIndex -1, tagging starts at
                    // position interval - 1.
                    var position = index + effectiveInterval

                    if (effectiveInterval > 0 && position >= 0) {
                        while (position < updated.size) {
                            val item = updated.getOrNull(position)
                            item?.adPreview = preview.blazeDeepCopy()
                            adCounter.element++
                            item?.let { adItem -> updated[position] = adItem }
                            position += effectiveInterval
                        }
                    }
                } else {
                    // All inserted ad moments share adLabel, adCounter, the first item's ad info
                    // and the exit setting.
                    fun makeMoment() = state.buildAdMoment(adLabel, adCounter, cachedAdData, exitEnabled)

                    if (effectiveInterval > 0 && index >= 0) {
                        var position = index + effectiveInterval
                        while (position < updated.size) {
                            updated.add(position, makeMoment())
                            // Steps by interval + 1 because each insertion shifts later items
                            // right. Example: currentIndex 0, interval 3, 7 items. The first ad
                            // goes in at 3 (size becomes 8), the next at 7 (size 9), and 11 stops
                            // the loop, so an ad follows every three original moments.
                            position += effectiveInterval + 1
                        }
                    }
                }

                items = updated
            }
        }

        moments = items
        // Copies each item and sets index to its final position, so indices are contiguous even
        // after ads were inserted.
        moments = items.mapIndexed { i, m -> m.copy().apply { index = i } }
        // Hidden ads stay in moments, where prefetchFrom can still reach them, but are left out of
        // the visible list.
        val filteredMoments = moments.filter {
            val momentContent = it.basePage
            !(momentContent is AdContent && momentContent.info.isHidden)
        }

        visibleMoments = filteredMoments
        // An empty result updates visibleMoments but is not pushed to the flow, so observers keep
        // the last non-empty list.
        if (filteredMoments.isNotEmpty()) {
            visibleMomentsFlow.value = filteredMoments
        }
    }

    /**
     * Only a forced pause reports analytics. A video moment gets a player event, while an ad
     * moment first pauses the ads controller and then sends its ad event.
     */
    override fun onForcedPause(forced: Boolean) {
        super.onForcedPause(forced)
        if (forced) {
            val moment = currentMoment()
            val pageContent = moment?.basePage
            when (pageContent) {
                is MomentContentVideo -> {
                    val properties = createMomentsPlayerProps(pageContent)
                    trackPlayerEvent(EventActionName.FORCED_PLAYBACK_PAUSE, properties)
                }

                is CustomNativeAdItem -> {
                    adsController.pause()
                    val properties = createMomentsPlayerAdProps(pageContent)
                    trackAdPlayerEvent(EventActionName.AD_FORCED_PLAYBACK_PAUSE, properties)
                }
            }
        }
    }

    /**
     * Mirrors onForcedPause: a forced play resumes the ads controller for an ad moment and reports
     * the matching play event.
     */
    override fun onForcedPlay(forced: Boolean) {
        super.onForcedPlay(forced)
        if (forced) {
            val moment = currentMoment()
            val pageContent = moment?.basePage
            when (pageContent) {
                is MomentContentVideo -> {
                    val properties = createMomentsPlayerProps(pageContent)
                    trackPlayerEvent(EventActionName.FORCED_PLAYBACK_PLAY, properties)
                }

                is CustomNativeAdItem -> {
                    adsController.resume()
                    val properties = createMomentsPlayerAdProps(pageContent)
                    trackAdPlayerEvent(EventActionName.AD_FORCED_PLAYBACK_PLAY, properties)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The cache entry for this player's key is cleared only while a player is attached. A
        // failing clear is reported and does not stop the release below.
        if (playerRef != null && isPlayerAttached) {
            val key = resolveCacheKey()
            try {
                MomentsCache.momentsByKey[key]?.clear()
            } catch (e: Throwable) {
                BlazeSDK.globalThrowableCatcher(e, null)
            }
        }
        // Frees the registry entry for this view model's player key whenever a handle is held.
        if (playerHandle != null) {
            PlayerInstanceRegistry.release(BlazePlayerType.MOMENTS, playerKey())
        }
    }

    /**
     * index is a position in visibleMoments. It is mapped to the full list by matching the moment,
     * and every ad among that item and the next adsCount items is prefetched. Example: adsCount 2,
     * match at 5, list size 7 gives items 5 and 6.
     */
    fun prefetchFrom(index: Int) {
        val state = uiState.value as MomentsUiState
        val adsCount = state.adsCount
        // An out-of-range index, or a moment missing from the full list, ends the call without
        // prefetching.
        val visibleMoment = visibleMoments.getOrNull(index) ?: return
        val trueIndex = moments.indexOfFirst { it.moment == visibleMoment.moment }.takeIf { it >= 0 } ?: return
        val list = moments
        val count = adsCount + 1
        val slice = if (count > 0 && isIndexInBounds(trueIndex, list)) {
            list.subList(trueIndex, minOf(count + trueIndex, list.size))
        } else {
            emptyList()
        }
        for (item in slice) {
            val adInfo = (item.basePage as? AdContent)?.info ?: continue
            val callback = MomentPrefetchCallback(this, item)
            // playMoment runs this on the IO scope, so each prefetch call is handed to the main
            // thread.
            BlazeSDK.dispatchOnMain { adInfo.prefetch(callback) }
        }
    }

    /**
     * Always tracks a close navigation first; the exit event with its trigger follows only for a
     * video moment.
     */
    fun exitPlaylist(exitTrigger: EventExitTrigger) {
        try {
            trackNavigation(EventNavigationDirection.CLOSE)
            val moment = currentMoment()
            when (val pageContent = moment?.basePage) {
                is MomentContentVideo -> {
                    val properties = createMomentsPlayerProps(
                        pageContent,
                        exitTrigger = exitTrigger,
                    )
                    trackPlayerEvent(EventActionName.MOMENTS_PLAYLIST_EXIT, properties)
                }

                is CustomNativeAdItem -> {
                }
            }
        } catch (e: Throwable) {
            BlazeSDK.globalThrowableCatcher(e, null)
        }
    }

    fun setLiked(model: MomentsModel) {
        try {
            // The cache update runs asynchronously, so the analytics below may be sent before it
            // completes.
            safeViewModelScopeIO {
                momentsCache.updateLiked(model)
            }
            // The like or unlike event follows the new state in model and is sent for video
            // moments only.
            if (model.isLiked) {
                val moment = currentMoment()
                when (val pageContent = moment?.basePage) {
                    is MomentContentVideo -> {
                        val properties = createMomentsPlayerProps(
                            pageContent,
                        )
                        trackPlayerEvent(EventActionName.MOMENT_LIKE, properties)
                    }

                    is CustomNativeAdItem -> {
                    }
                }
            } else {
                val moment = currentMoment()
                when (val pageContent = moment?.basePage) {
                    is MomentContentVideo -> {
                        val properties = createMomentsPlayerProps(
                            pageContent,
                        )
                        trackPlayerEvent(EventActionName.MOMENT_UNLIKE, properties)
                    }

                    is CustomNativeAdItem -> {
                    }
                }
            }
        } catch (e: Throwable) {
            BlazeSDK.globalThrowableCatcher(e, null)
        }
    }

    /**
     * Starts item. If item is already current, its media is only prepared again, which sends no
     * analytics and skips the prefetch.
     */
    fun playMoment(item: MomentItem, direction: EventNavigationDirection) {
        try {
            if (item == currentMoment()) {
                basePrepareMediaFor(item)
                return
            }
            // The moment playing before this one: none on the first play.
            val previous = currentMoment()
            val visibleIndex = visibleMoments.indexOf(item)
            // An item that is not in visibleMoments still gets its media prepared, but
            // currentIndex keeps pointing at the previous moment.
            if (visibleIndex >= 0) {
                currentIndex = visibleIndex
            }
            if (previous != null) {
                // Navigation is tracked only when the player moves on from a moment.
                trackNavigation(direction)
            }
            momentCounter = 0
            // Runs after the index change, and the start event below reads currentMoment again
            // afterwards.
            basePrepareMediaFor(item)
            // The playlist start event is sent on the first play, when no moment was playing.
            if (previous == null) {
                val entryTrigger = startTrigger
                val moment = currentMoment()
                when (val pageContent = moment?.basePage) {
                    is MomentContentVideo -> {
                        val properties = createMomentsPlayerProps(
                            pageContent,
                            entryTrigger = entryTrigger,
                        )
                        trackPlayerEvent(EventActionName.MOMENTS_PLAYLIST_START, properties)
                    }

                    is CustomNativeAdItem -> {
                    }
                }
            }
            notifyPlayerStarted()
            // Prefetches ads from the new position onward, off the main thread.
            safeViewModelScopeIO { prefetchFrom(currentIndex) }
        } catch (e: Throwable) {
            BlazeSDK.globalThrowableCatcher(e, null)
        }
    }

    /**
     * updateAudio runs first. Audio events are sent only if enabled still differs from
     * audioEnabled.value afterwards, and the interaction event is sent only for moments with a
     * linked channel.
     */
    fun setAudioEnabled(enabled: Boolean) {
        try {
            updateAudio(enabled)
            if (enabled != audioEnabled.value) {
                val currentMoment = currentMoment()
                when (val pageContent = currentMoment?.basePage) {
                    is MomentContentVideo -> {
                        val momentPlayerProps = createMomentsPlayerProps(
                            pageContent,
                        )
                        trackPlayerEvent(EventActionName.AUDIO, momentPlayerProps)
                        if (pageContent.model.linkedChannelId != null) {
                            trackInteraction(EventActionName.AUDIO, createMomentPlayerInteractionProps(pageContent))
                        }
                    }

                    is CustomNativeAdItem -> {
                    }
                }
            }
        } catch (e: Throwable) {
            BlazeSDK.globalThrowableCatcher(e, null)
        }
    }

    /**
     * Share analytics is sent before the link is built. A blank link posts nothing, and
     * LiveData.postValue lets the value be delivered from any thread.
     */
    fun onShareClicked() {
        try {
            val currentMoment = currentMoment()
            when (val pageContent = currentMoment?.basePage) {
                is MomentContentVideo -> {
                    val momentPlayerProps = createMomentsPlayerProps(
                        pageContent,
                    )
                    trackPlayerEvent(EventActionName.SHARE_CLICK, momentPlayerProps)
                    if (pageContent.model.linkedChannelId != null) {
                        trackInteraction(EventActionName.SHARE_CLICK, createMomentPlayerInteractionProps(pageContent))
                    }
                }

                is CustomNativeAdItem -> {
                }
            }
            val moment = currentMoment()
            if (moment != null) {
                val url = shareLink(moment)
                if (!url.isBlank()) {
                    shareUrl.postValue(url)
                }
            }
        } catch (e: Throwable) {
            BlazeSDK.globalThrowableCatcher(e, null)
        }
    }

    /**
     * Advances the first-time slide state. From FirstTimeSlideNone it decides whether to show the
     * slide, from PlayerStateFirstTime it follows the navigation type, and PlayerStateNone is
     * final.
     */
    fun resolveFirstTimeSlide() {
        val state = firstTimeSlideState.value
        val newState = when (state) {
            FirstTimeSlideNone -> {
                val visited = try {
                    // Production and other environments keep the visited flag in separate
                    // preference files.
                    val prefsName = if (BlazeSDK.isProd) "blaze_shared_preferences" else "blaze_uat_shared_preferences"
                    val sharedPreferences = appContext?.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                    val stored = sharedPreferences?.getString("shared_preferences_moment_player_visited", "")
                    // The flag is stored as JSON text. An empty value, a missing context or a
                    // parse failure all end as false through the elvis below.
                    Gson().fromJson(stored, Boolean::class.javaObjectType)
                } catch (e: Throwable) {
                    BlazeSDK.globalThrowableCatcher(e, null)
                    null
                } ?: false
                // True is written on every resolution from FirstTimeSlideNone, so a later
                // resolution reads visited as true if the write succeeded.
                val visitedValue = true
                try {
                    val prefsName = if (BlazeSDK.isProd) "blaze_shared_preferences" else "blaze_uat_shared_preferences"
                    val sharedPreferences = appContext?.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                    sharedPreferences?.edit()
                        ?.putString("shared_preferences_moment_player_visited", Gson().toJson(visitedValue) ?: "")
                        ?.apply()
                } catch (e: Throwable) {
                    BlazeSDK.globalThrowableCatcher(e, null)
                }
                val firstTimeSlide = playerStyle?.firstTimeSlide
                // The slide shows only when it was never visited and the style has it enabled.
                if (!visited && firstTimeSlide != null && firstTimeSlide.show) {
                    PlayerStateFirstTime
                } else {
                    PlayerStateNone
                }
            }

            PlayerStateFirstTime -> {
                // A FIRST navigation keeps the slide; SECOND or no navigation type dismisses it.
                when (navigationType) {
                    null -> PlayerStateNone
                    PlayerNavigationType.FIRST -> PlayerStateFirstTime
                    PlayerNavigationType.SECOND -> PlayerStateNone
                }
            }

            PlayerStateNone -> PlayerStateNone
        }

        firstTimeSlideState.value = newState
    }
}
