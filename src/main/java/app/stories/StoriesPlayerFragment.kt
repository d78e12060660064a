/*
 * Runs a paged story player. The fragment copies its launch arguments into a view model scoped to
 * itself, starts flow collectors and LiveData observers, and turns pager, lifecycle and back
 * events into playback calls and analytics events. When the page changes, navigateToPage converts
 * a story index into a flat moment index and asks the view model to play that moment.
 * updateCurrentStory then binds the moment to the visible page and attaches the player view. The
 * view model holds the playback state, so onResume and onPause register and remove the pager and
 * bottom-sheet callbacks and switch playback on and off with the lifecycle.
 */
package app.stories

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.viewModels
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FIT
import androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_ZOOM
import androidx.viewpager2.widget.ViewPager2
import com.ixsafen.blazesdk.analytics.enums.EventActionName
import com.ixsafen.blazesdk.analytics.enums.EventExitTrigger
import com.ixsafen.blazesdk.analytics.enums.EventNavigationDirection
import com.ixsafen.blazesdk.analytics.enums.PlaybackActionMethod
import com.ixsafen.blazesdk.shared.BlazeSDK
import com.ixsafen.blazesdk.style.players.BlazePlayerDisplayMode
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson

/**
 * The player callbacks only forward pause and resume to the view model's force methods. Most state
 * lives in the view model, and the fields below hold only view-bound helpers and flags.
 */
@OptIn(UnstableApi::class)
internal class StoriesPlayerFragment :
    BackHandlingFragment<StoriesPlayerBinding>(StoriesPlayerBinding::inflate), StoriesPlayerCallbacks {
    /**
     * The view model is scoped to this fragment, so it survives a recreation. That is why
     * onViewCreated copies arguments into it only when there is no saved page type.
     */
    override val viewModel: StoryPlayerContext by viewModels()
    /**
     * updateCurrentStory does nothing while this adapter is null or its list is empty.
     */
    var pageAdapter: PageChangeHandler? = null
    var storyArgs: StoryArgs? = null
    /**
     * onResume passes this trigger when it re-syncs the view model to the pager's position.
     */
    var defaultExitTrigger = EventExitTrigger.SWIPE

    var bottomSheetBehavior: BottomSheetBehavior<*>? =
        null
    /**
     * navigateToPage resets this to null after every attempt, including failed ones.
     */
    var pendingNavigation: PendingNavigation? = null
    /**
     * onDestroyView resets this so a new view starts as not ready.
     */
    var isPlayerReady = false
    /**
     * The callbacks are kept as single instances so onPause removes the same objects that onResume
     * added.
     */
    private val stateObserver = StateObserver(this)
    private val pageChangeCallback = StoriesPageChangeCallback(this)
    private val bottomSheetCallback = StoriesBottomSheetCallback(this)

    companion object

    /**
     * This is false when there is no binding or the view model has no current index, because null
     * never equals the pager's Int item.
     */
    fun isViewPagerSynced(): Boolean =
        viewModel.currentPageIndex() == binding?.blazeStoriesViewPager?.currentItem


    /**
     * This only acts when the pager has settled, the view model's playback state is IDLE and no
     * overlay is shown. It then stops playback and reports a PRESS pause followed by a RELEASE
     * play for the current page. Pages that are neither story pages nor native ads send no events.
     */
    fun onScrollIdle() {
        val binding = binding ?: return
        if (binding.blazeStoriesViewPager.scrollState != ViewPager2.SCROLL_STATE_IDLE) return

        if (viewModel.playbackState != PlaybackState.IDLE || viewModel.activeOverlay.value != null) return
        viewModel.shouldPlay.value = false
        viewModel.setPlaybackActive(false)

        val pausedPage = viewModel.currentMomentItem()?.page
        val adsHandler = viewModel.customNativeAdsHandler
        when (pausedPage) {
            is StoryPage -> {
                val method = PlaybackActionMethod.PRESS
                val props = viewModel.createStoryPlayerProps(pausedPage, playbackActionMethod = method)
                val name = EventActionName.PLAYBACK_PAUSE
                viewModel.trackStoryEvent(name, props)
                // The interaction event is sent only for moments that have an interaction
                // attached, and it uses the same action name and method as the story event.
                if (pausedPage.moment.interaction != null) {
                    viewModel.trackInteractionEvent(name, viewModel.createInteractionProps(pausedPage, method))
                }
            }

            is CustomNativeAdItem -> {
                // For native ads the ad handler is paused before the ad pause event is tracked.
                adsHandler.pause()
                val props = viewModel.createStoryPlayerAdProps(
                    pausedPage,
                    playbackActionMethod = PlaybackActionMethod.PRESS
                )
                viewModel.trackAdEvent(EventActionName.AD_PLAYBACK_PAUSE, props)
            }

            else -> {}
        }

        // The current page is looked up again and reported as played with RELEASE. For a native ad
        // the ad handler is resumed first.
        when (val playedPage = viewModel.currentMomentItem()?.page) {
            is StoryPage -> {
                val method = PlaybackActionMethod.RELEASE
                val props = viewModel.createStoryPlayerProps(playedPage, playbackActionMethod = method)
                val name = EventActionName.PLAYBACK_PLAY
                viewModel.trackStoryEvent(name, props)
                if (playedPage.moment.interaction != null) {
                    viewModel.trackInteractionEvent(name, viewModel.createInteractionProps(playedPage, method))
                }
            }

            is CustomNativeAdItem -> {
                adsHandler.resume()
                val props = viewModel.createStoryPlayerAdProps(
                    playedPage,
                    playbackActionMethod = PlaybackActionMethod.RELEASE
                )
                viewModel.trackAdEvent(EventActionName.AD_PLAYBACK_PLAY, props)
            }

            else -> {}
        }
    }

    override fun onBackPressed() {
        exitStories(EventExitTrigger.BACK_BUTTON)
    }

    /**
     * The player is marked offline only when the connection status is 0. A null context gives
     * null, which the == true check turns into false. Any error goes to the global catcher.
     */
    override fun onConnectivityChanged() {
        try {
            viewModel.setOffline(
                context?.let { context -> ConnectivityHelper.getConnectionStatus(context) == 0 } == true
            )
        } catch (e: Throwable) {
            BlazeSDK.globalThrowableCatcher(e, null)
        }
    }

    override fun onDestroyView() {
        // The view model is told the view is gone before the ready flag is cleared and the base
        // class tears down the binding.
        viewModel.onViewDestroyed()
        isPlayerReady = false
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()

        viewModel.isStoriesPlayerFragmentResumed = false
        viewModel.setPlaybackActive(false)
        // The pager callback is removed here and added again in onResume, so page changes are
        // ignored while the fragment is paused.
        binding?.blazeStoriesViewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetCallback)
    }

    override fun onResume() {
        super.onResume()
        binding?.blazeStoriesViewPager?.registerOnPageChangeCallback(pageChangeCallback)
        viewModel.isStoriesPlayerFragmentResumed = true
        viewModel.setPlaybackActive(true)
        viewModel.shouldPlay.value = true

        binding?.run {
            val viewModelIndex = viewModel.currentPageIndex()
            // If the view model and the pager disagree, the pager wins. For example, a view model
            // at 2 and a pager at 3 leads to navigateToPage(3, defaultExitTrigger). A null view
            // model index skips this step.
            if (viewModelIndex != null && viewModelIndex != blazeStoriesViewPager.currentItem) {
                navigateToPage(blazeStoriesViewPager.currentItem, defaultExitTrigger)
            }
        }
        bottomSheetBehavior?.addBottomSheetCallback(bottomSheetCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The page type comes from the saved state. Treating null as a fresh launch is what the
        // null check below relies on.
        val pageType = getPageType(savedInstanceState)

        // Above API 33 the compat helper reads the arguments. Otherwise the deprecated
        // getParcelable is used, and the as? cast gives null for an object of another type.
        val storiesArgs = arguments?.let { options ->
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                StoryArgsCompat.get(options)
            } else {
                @Suppress("DEPRECATION")
                options.getParcelable<Parcelable>("storiesFragmentArgs") as? StoryArgs
            }
        }
        storiesArgs?.let { args ->
            this.storyArgs = args
            val config = args.style
            // Without a style color the background falls back to black.
            binding?.viewBackground?.setBackgroundColor(
                config?.backgroundColor ?: Color.BLACK,
            )

            // The view model is filled only on a fresh launch, so a restored view model keeps its
            // own values. Optional arguments overwrite a field only when they are non-null.
            if (pageType == null) {
                viewModel.entryId = args.entryId
                viewModel.broadcasterId = args.broadcasterId
                viewModel.contentSource = args.contentSource
                viewModel.launchOptions = args.launchOptions
                args.widgetType?.let { viewModel.widgetType = it }
                args.cachingLevel?.let { viewModel.cachingLevel = it }
                args.startTrigger?.let { viewModel.startTrigger = it }
                args.storyId?.let { viewModel.selectedStoryId = it }
                viewModel.playerStyle = config
            }

        }

        // Close the player when it was restored without story data
        if (savedInstanceState != null && viewModel.entryId == null) {
            exitStories(EventExitTrigger.APP_CLOSE)
            return
        }

        // pageType is stored only after the restored-without-data exit, so the first-time slide
        // logic below sees the final value.
        viewModel.pageType = pageType
        binding?.blazeStoriesViewPager?.let { v ->
            bottomSheetBehavior = BottomSheetBehavior.from(v).apply {
                skipCollapsed = true
                isHideable = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        pagerListener = PagerListener(this)

        // Each collector runs on the view lifecycle, so it stops when the view is destroyed and
        // starts again with a new view.
        launchOnViewLifecycle(StoryFlowCollector(this))
        launchOnViewLifecycle(CustomNativeAdEventsCollector(this))
        launchOnViewLifecycle(PlayerEventsCollector(this))
        launchOnViewLifecycle(PlayerStateCollector(this))
        launchOnViewLifecycle(OverlayStateCollector(this))
        launchOnViewLifecycle(PagerStateCollector(this))
        launchOnViewLifecycle(LoadingStateCollector(this))

        // All six observers use viewLifecycleOwner, so they are tied to this view and dropped with
        // it.
        viewModel.playerUiState.observe(
            viewLifecycleOwner,
            ObserverWrapper(PlayerStateHandler(this))
        )
        viewModel.navigationRequest.observe(
            viewLifecycleOwner,
            ObserverWrapper(PendingNavigationHandler(this))
        )
        viewModel.pagerSync.observe(viewLifecycleOwner, ObserverWrapper(ViewPagerSyncHandler(this)))
        viewModel.uiEvents.observe(viewLifecycleOwner, ObserverWrapper(ViewModelHandler(this)))
        viewModel.storiesState.observe(viewLifecycleOwner, ObserverWrapper(stateObserver))
        viewModel.progress.observe(viewLifecycleOwner, ObserverWrapper(ProgressHandler(this)))


        // The slide and style collectors are started inside a try, so a failure is reported
        // without stopping the rest of onViewCreated.
        try {
            launchOnViewLifecycle(SlideStateCollector(this))
            launchOnViewLifecycle(PlayerStyleCollector(this))
        } catch (e: Throwable) {
            BlazeSDK.globalThrowableCatcher(e, null)
        }

        with(viewModel) {
            // This state machine decides whether the first-time slide is shown. A state that is
            // not yet set reads the stored visited flag, stores true, and picks PLAYER_FIRST_TIME
            // only if the flag was never seen and the style enables the slide.
            firstTimeSlideState.value = when (firstTimeSlideState.value) {
                FirstTimeSlideNone -> {
                    // Get story page visited value
                    val storedVisited: Boolean? = try {
                        val preferencesName =
                            if (BlazeSDK.isProd) "blaze_shared_preferences" else "blaze_uat_shared_preferences"
                        val preferences = appContext?.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
                        val visited = preferences?.getString("shared_preferences_story_player_visited", "")
                        Gson().fromJson(visited, Boolean::class.javaObjectType)
                    } catch (e: Throwable) {
                        BlazeSDK.globalThrowableCatcher(e, null)
                        null
                    }
                    // A missing or unreadable stored value counts as not yet visited.
                    val hasSeenStoryPagePreference = storedVisited ?: false

                    // Set the new StoryPage visited value
                    try {
                        val preferencesName =
                            if (BlazeSDK.isProd) "blaze_shared_preferences" else "blaze_uat_shared_preferences"
                        val preferences = appContext?.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
                        preferences?.edit()
                            ?.putString("shared_preferences_story_player_visited", Gson().toJson(true) ?: "")
                            ?.apply()
                    } catch (e: Throwable) {
                        BlazeSDK.globalThrowableCatcher(e, null)
                    }

                    // Show the first-time slide only on the first visit and when the style enables it.
                    val shouldShowFirstTimeSlide =
                        hasSeenStoryPagePreference.not() && playerStyle?.firstTimeSlide?.show == true

                    if (shouldShowFirstTimeSlide) {
                        FirstTimeSlideState.PLAYER_FIRST_TIME
                    } else {
                        FirstTimeSlideState.NONE
                    }
                }

                // Once the slide is set, it survives only a RECREATED page type. A fresh launch or
                // a RESTORED page clears it.
                FirstTimeSlideState.PLAYER_FIRST_TIME -> {
                    when (this.pageType) {
                        null -> FirstTimeSlideState.NONE
                        PageType.RECREATED -> FirstTimeSlideState.PLAYER_FIRST_TIME
                        PageType.RESTORED -> FirstTimeSlideState.NONE
                    }
                }

                FirstTimeSlideState.NONE -> FirstTimeSlideState.NONE
            }
        }
        launchOnViewLifecycle(ContentProtectionCollector(this))

    }

    /**
     * index is a position in viewModel.stories, and an index out of range throws into the catch
     * block. A STORY_EXIT event is sent only when a current story exists and the target story is a
     * different one.
     */
    fun navigateToPage(index: Int, trigger: EventExitTrigger) {
        try {
            val storyId = viewModel.stories[index].id
            if (viewModel.currentStory() != null && storyId != viewModel.currentStoryId) {
                when (val page = viewModel.currentMomentItem()?.page) {
                    is StoryPage -> {
                        val props = viewModel.createStoryPlayerProps(page, exitTrigger = trigger)
                        viewModel.trackStoryEvent(EventActionName.STORY_EXIT, props)
                    }

                    is CustomNativeAdItem -> {}
                    else -> {}
                }
            }
            // The old index is read before currentStoryId changes, so the direction below compares
            // against the previous position.
            val currentIndex = viewModel.currentPageIndex()
            viewModel.currentStoryId = storyId
            viewModel.selectedStoryId = storyId

            // Moments of all stories before the target one
            var momentOffset = 0
            // Moments are stored as one flat list. For stories with 3, 2 and 4 moments and index
            // 2, the offset is 5, and a resume at moment 1 picks flat item 6.
            for (storyIndex in 0 until index) {
                momentOffset += viewModel.stories[storyIndex].moments.size
            }
            // currentStory now returns the target story. Its start moment is used when no moment
            // is current, and its current moment is used otherwise.
            val momentIndex = viewModel.currentStory()?.let { story ->
                if (viewModel.currentMomentItem() == null) story.startMomentIndex() else story.currentMomentIndex()
            }
            viewModel.clearCurrentMoment()
            viewModel.resetProgress()
            // getOrNull means an out-of-range flat index simply plays nothing.
            val item = viewModel.moments.getOrNull(momentOffset + (momentIndex ?: 0))
            if (item != null) {
                viewModel.playMoment(
                    item,
                    if (index < (currentIndex ?: -1)) EventNavigationDirection.BACKWARD
                    else EventNavigationDirection.FORWARD
                )
            }
        } catch (e: Throwable) {
            BlazeSDK.globalThrowableCatcher(e, null)
        }
        pendingNavigation = null
    }

    /**
     * Failures while tracking are reported and do not stop the activity from finishing. Ad pages
     * send no exit event.
     */
    fun exitStories(exitTrigger: EventExitTrigger) {
        try {
            viewModel.trackNavigation(EventNavigationDirection.CLOSE)
            when (val page = viewModel.currentMomentItem()?.page) {
                is StoryPage -> {
                    val props = viewModel.createStoryPlayerProps(page, exitTrigger = exitTrigger)
                    viewModel.trackStoryEvent(EventActionName.STORY_EXIT, props)
                }

                is CustomNativeAdItem -> {}
                else -> {}
            }
        } catch (e: Throwable) {
            BlazeSDK.globalThrowableCatcher(e, null)
        }
        activity?.finish()
    }

    /**
     * The parent's current constraints are cloned, and the container's constraints are cleared and
     * rebuilt against all four parent edges. A null or fixed-ratio mode adds a 9:16 ratio with a
     * vertical bias of 0, so the box sits at the top. Other modes fill the parent.
     */
    fun applyDisplayMode(displayMode: BlazePlayerDisplayMode?) {
        binding?.run {
            val constraintSet = ConstraintSet().apply {
                clone(parent)
                clear(playerContainer.id)
                when (displayMode) {
                    null, BlazePlayerDisplayMode.FIXED_RATIO_9_16 -> {
                        setDimensionRatio(playerContainer.id, "9:16")
                        setVerticalBias(playerContainer.id, 0f)
                        connect(playerContainer.id, ConstraintSet.TOP, parent.id, ConstraintSet.TOP)
                        connect(playerContainer.id, ConstraintSet.START, parent.id, ConstraintSet.START)
                        connect(playerContainer.id, ConstraintSet.END, parent.id, ConstraintSet.END)
                        connect(playerContainer.id, ConstraintSet.BOTTOM, parent.id, ConstraintSet.BOTTOM)
                    }

                    else -> {
                        connect(playerContainer.id, ConstraintSet.TOP, parent.id, ConstraintSet.TOP)
                        connect(playerContainer.id, ConstraintSet.START, parent.id, ConstraintSet.START)
                        connect(playerContainer.id, ConstraintSet.END, parent.id, ConstraintSet.END)
                        connect(playerContainer.id, ConstraintSet.BOTTOM, parent.id, ConstraintSet.BOTTOM)
                    }
                }
            }
            constraintSet.applyTo(parent)
        }
    }

    override fun pausePlayer() {
        viewModel.forcePausePlayer()
    }

    override fun resumePlayer() {
        viewModel.forceResumePlayer()
    }

    /**
     * This does nothing without a binding, with an empty adapter list, or when the pager and view
     * model disagree. It binds the moment to the visible page, moves the shared player view there,
     * records the moment and notifies onMomentChanged.
     */
    suspend fun updateCurrentStory(item: MomentItem) {
        val binding = binding ?: return
        val adapterList = pageAdapter?.currentList
        if (adapterList.isNullOrEmpty() || !isViewPagerSynced()) return

        pageAdapter?.bindMoment(binding.blazeStoriesViewPager.currentItem, item)
        pageAdapter?.attachPlayerView(playerViewController(), binding.blazeStoriesViewPager.currentItem)
        viewModel.setCurrentMoment(item)
        onMomentChanged(item)
        // Ad content is fitted inside the view and story content is zoomed to fill it. The fixed
        // 9:16 layout is then applied in every case, whatever mode the style sets.
        playerViewController().getView().resizeMode = when (item.page) {
            is CustomNativeAdItem, is AdContent -> RESIZE_MODE_FIT
            is StoryPage, is MomentContentVideo -> RESIZE_MODE_ZOOM
        }
        applyDisplayMode(BlazePlayerDisplayMode.FIXED_RATIO_9_16)
    }
}
