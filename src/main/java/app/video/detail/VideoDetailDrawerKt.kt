/*
 * Renders the video detail screen: a spinner while loading, an error view with retry on failure,
 * and on success a scaffold whose body shows sponsors, title, category, date, an optional
 * reactions bar, the HTML excerpt, the player, the next video and related videos.
 * VideoDetailDrawer reads the view model's video and campaign state and tracks one screen event
 * each time the loaded content enters composition. ShowVideo lays out that body and starts the
 * next-video fetch. ShowVideoPlayer picks a YouTube view, nothing, or a Vimeo embed in a WebView
 * from the video's player type, and ties each view's teardown to lifecycle events. A pressed
 * reaction shows an overlay indicator, and exclusive content shows a warning to users who are not
 * logged in.
 */
package app.video.detail

import analytics.AnalyticsEventBuilder
import analytics.AnalyticsTracker
import android.content.res.Configuration
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import campaigns.Campaign
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import app.content.displayExclusiveContentWarning
import app.content.AppLocale
import app.video.detail.NextVideoScreen.nextVideo
import app.video.detail.RelatedVideosScreen.relatedVideos
import app.ui.components.ProgressBarFullScreen
import app.ui.components.WebViewText
import app.repository.VideoCategory
import app.mapping3.DateFormatStyle
import app.mapping3.DateUtils
import app.theme.AppTheme
import app.colors.textColors
import tracking.Destination
import app.content.model.Video
import app.content.model.VideoPlayerType
import app.module.common.LifecycleEffect
import ui.error.ErrorView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import player.VideoPlayerUiController
import reactions.ReactionsBar
import reactions.ReactionsIndicator
import reactions.ReactionsViewModel
import components.sponsors.BigSponsorDrawer
import app.repository.VideoCategory.ContentTargetKind
import app.ui.colors.ThemeProvider
import app.async.Async as AsyncResult
import app.theme.AppTheme as Theme
import app.theme.AppTheme.spacing
import app.theme.AppTheme.typography
import app.videolist.VideoListCardGroup
import java.util.Locale

/**
 * Top-level screen composable; the loading flag wins over any result, so a stale failure or video
 * is hidden while a reload runs.
 */
@Composable
fun VideoDetailDrawer(
    telemetry: AnalyticsTracker,
    viewModel: VideoDetailViewModel,
    videoVariant: VideoListCardGroup,
    snackbarHostState:SnackbarHostState,
    reactionsViewModel: ReactionsViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    onVideoClick: (video: Video) -> Unit
) {

    val videoSate = viewModel.videoState.value
    val video = videoSate.video
    val loading = videoSate.loading
    // Campaign is null unless its state is Success, which simply drops the sponsor block below.
    val campaign = (viewModel.campaignState.value.result as? AsyncResult.Success)?.value
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // Starts hidden and is shared with the reactions bar, which decides when to show it.
    val bottomSheetState =
        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)

    if (loading){
        ProgressBarFullScreen()
    } else{
        // Only Failure and Success are handled, so any other state of video draws nothing here.
        when(video){
            is AsyncResult.Failure -> ErrorView(error = video.value,onRetry = {viewModel.viewModelScope.launch { VideoDetailLoader(viewModel)() }} )
            is AsyncResult.Success -> {
                // A Success holding a null video also draws nothing.
                video.value?.let{ videoContent ->

                    LaunchedEffect(Unit){
                        // Keyed on Unit, so this tracks once while this branch stays composed, not
                        // on every recomposition; leaving and re-entering the branch (for example
                        // after a reload) tracks again.
                        telemetry.track(
                            AnalyticsEventBuilder(Destination.VIDEOS_SLUG)
                                .build(videoContent.slug, ""),
                            null
                        )
                    }

                    ThemeProvider(Theme.colorsOverrides) {
                        // Zero content insets mean the padding handed to the body comes only from
                        // the top bar, not from system bars.
                        Scaffold(topBar = {
                            VideoDetailDrawerContent(videoContent,onBack,context,videoContent)},containerColor = Theme.colors.background2, contentWindowInsets = WindowInsets(0, 0, 0, 0)) {
                            // videoDetailDrawerContent returns a function that is applied at once
                            // to the scaffold's padding values.
                            videoDetailDrawerContent(reactionsViewModel,bottomSheetState,videoContent,campaign,viewModel,videoVariant,coroutineScope,snackbarHostState,onVideoClick, onLoginClick, onRegisterClick , telemetry)(it)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Lays out the scrollable body plus overlays in one Box; children later in the Box draw on top, so
 * the reaction indicator and exclusive warning cover the scrolling column.
 */
@Composable
fun ShowVideo(modifier: Modifier,video: Video, campaign:Campaign?, viewModel: VideoDetailViewModel,videoVariant: VideoListCardGroup,reactionsViewModel:ReactionsViewModel,coroutineScope:CoroutineScope,bottomSheetState: ModalBottomSheetState,snackbarHostState: SnackbarHostState,onVideoClick: (video:Video) -> Unit, onLoginClick: () -> Unit, onRegisterClick: () -> Unit, telemetry: AnalyticsTracker) {

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart) {
        Column(modifier = Modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

            Column(modifier = Modifier.padding(horizontal = spacing().medium, vertical = spacing().medium), verticalArrangement = Arrangement.spacedBy(14.dp), horizontalAlignment = Alignment.Start) {

                // Sponsors appear only when both a campaign and its sponsor list are present.
                campaign?.sponsors?.let { sponsors ->
                    BigSponsorDrawer(Modifier.padding(top = 16.dp), sponsors)
                }

                Text(text = video.title, color = textColors.title, style = typography().title)

                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    Text(
                        text = video.mainCategory.name,
                        color = textColors.category,
                        style = typography().label
                    )
                    Spacer(modifier = Modifier.padding(start = spacing().small))
                    // The date is formatted from publishedAt with the full day-month-year style,
                    // using the current Compose context.
                    Text(
                        text = DateUtils.formatDate(
                            video.publishedAt,
                            LocalContext.current,
                            DateFormatStyle.FULL_DAY_MONTH_YEAR
                        ),
                        color = textColors.date,
                        style = typography().caption
                    )
                }

            }

            // Read from the session config on each composition, so a config change shows or hides
            // the reactions bar on the next recomposition.
            val gamificationConfig = reactionsViewModel.session.config.reactionsConfig

            // Reactions are shown only when gamification is enabled for all content or for videos
            if (gamificationConfig.status && (gamificationConfig.content.contains(VideoCategory.ContentType.ALL.value) || gamificationConfig.content.contains(
                    VideoCategory.ContentType.VIDEOS.value)
                )
            ) {
                ReactionsBar(
                    reactionsViewModel,
                    coroutineScope,
                    bottomSheetState,
                    snackbarHostState,
                    onLoginClick,
                    onRegisterClick,
                    ContentTargetKind.VIDEOS,
                    video.id,
                    telemetry
                )
            }
            // The excerpt is rendered as HTML, not plain text.
            Box(modifier = Modifier.padding(horizontal = spacing().small),
                contentAlignment = Alignment.TopStart){
                WebViewText(html = video.excerpt, style = typography().body)
            }

            Column(modifier = Modifier.padding(horizontal = spacing().medium,),verticalArrangement =Arrangement.Top, horizontalAlignment = Alignment.Start) {
                ShowVideoPlayer(video, viewModel)
                // Keyed on Unit so the fetch starts once per entry; because ShowVideoEffect
                // launches in viewModelScope, the fetch is not cancelled when this effect leaves
                // composition.
                LaunchedEffect(key1 = Unit, block = { ShowVideoEffect(video,viewModel) })
                Spacer(modifier = Modifier.height(spacing().large))
                // A null login state counts as logged out here.
                nextVideo(nextVideoState = viewModel.nextVideoState.value.video,videoVariant, viewModel.isUserLogged()?: false,onVideoClick )
                Spacer(modifier = Modifier.height(spacing().large))
                relatedVideos(viewModel,video,videoVariant,onVideoClick)
            }
        }

        // Hides the reaction indicator two seconds after a reaction is pressed.
        LaunchedEffect (reactionsViewModel.isReactionPressed) {
            if (reactionsViewModel.isReactionPressed){
                delay (2000)
                // The effect restarts only when isReactionPressed changes value, so a second press
                // while it is still true keeps the first two-second timer rather than starting a
                // new one.
                reactionsViewModel.reactionPressed.value = false
            }
        }
        if (reactionsViewModel.isReactionPressed) {
            // A full-size transparent surface drawn after the column, so the indicator sits over
            // the content.
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = Color.Transparent
            ) {
                ReactionsIndicator(
                    Modifier,
                    10,
                    reactionsViewModel.getSelectedType(),
                    true
                )
            }
        }

        if (video.exclusiveContent)
            // Shown when login state is false or null, so an unknown state is treated like a
            // logged-out user.
            if (viewModel.isUserLogged() != true)
                displayExclusiveContentWarning(viewModel.session.config, onLoginClick, onRegisterClick , telemetry)

    }

}

/**
 * Chooses the player from playerInfo.videoType; with no playerInfo at all the error view is shown
 * instead.
 */
@Composable
fun ShowVideoPlayer(video: Video, viewModel:VideoDetailViewModel) {
    val context = LocalContext.current
    var youTubePlayerView: YouTubePlayerView? = null
    // The let block yields Unit whenever playerInfo exists, so the trailing elvis error view is
    // reached only when playerInfo is null.
    video.playerInfo?.let {  playerInfo ->
        when(playerInfo.videoType) {
            VideoPlayerType.YOUTUBE -> {
                // Set only on the first composition, when initializing the player throws.
                var playerError by remember { mutableStateOf(false) }
                // Remembered, so recompositions reuse one player and do not re-initialize or
                // reload the video.
                val playerView = remember {
                    YouTubePlayerView(context).also { view ->
                        youTubePlayerView = view
                        // The view is initialized by hand below, which the player allows only without its own initialization.
                        view.enableAutomaticInitialization = false
                        runCatching {
                            // The listener runs once the player is ready; the custom UI is
                            // installed first, then the video is loaded.
                            view.initialize(object : AbstractYouTubePlayerListener() {
                                override fun onReady(youTubePlayer: YouTubePlayer) {
                                    // The custom UI gets a StartFullScreenAction, so its
                                    // full-screen control opens FullScreenActivity with this same
                                    // video.
                                    view.setCustomPlayerUi(
                                        VideoPlayerUiController(
                                            view,
                                            youTubePlayer,
                                            StartFullScreenAction(context, video)
                                        ).playerUi
                                    )
                                    // Starts playback position at 0 seconds, i.e. from the
                                    // beginning.
                                    youTubePlayer.loadVideo(playerInfo.videoCode, 0f)
                                }
                            }, IFramePlayerOptions.Builder()
                                .controls(0)
                                .build())
                        }.onFailure {
                            // A failed initialization flips the flag, which swaps the player view
                            // for the error view on the next recomposition.
                            playerError = true
                        }
                    }
                }
                // Only stop, resume and destroy matter: stop and resume are forwarded to the
                // player view, destroy releases it, and every other event is ignored.
                LifecycleEffect(
                    onEvent = { owner: LifecycleOwner, event: Lifecycle.Event ->
                        when (event) {
                            Lifecycle.Event.ON_STOP -> youTubePlayerView?.onStateChanged(owner, event)
                            Lifecycle.Event.ON_RESUME -> youTubePlayerView?.onStateChanged(owner, event)
                            Lifecycle.Event.ON_DESTROY -> youTubePlayerView?.release()
                            else -> {
                            }
                        }
                    }
                )
                if (playerError) {
                    PlayerError()
                } else {
                    // The factory runs once when this view enters composition and returns the
                    // remembered player, so the locale steps below run at that point only.
                    AndroidView(factory = { ctx ->
                        // Applies the app language to the context before the player is shown.
                        val language = viewModel.language.code
                        val resources = ctx.resources
                        val locale = Locale(language)
                        val configuration = Configuration(resources.configuration)
                        ctx.createConfigurationContext(resources.configuration)
                        Locale.setDefault(locale)
                        configuration.setLocale(locale)
                        ctx.resources.updateConfiguration(configuration, resources.displayMetrics)
                        playerView
                    })
                }
            }
            // Returns from ShowVideoPlayer itself, so neither a player nor the error view is drawn
            // for this type.
            VideoPlayerType.OTHER -> return
            else -> {
                // Any remaining type is played as a Vimeo embed in a 16:9 box; for a 360dp wide
                // box the height is 360 / (16/9) = 202.5dp.
                Box(modifier = Modifier
                    .padding(vertical = 16.dp)
                    .fillMaxSize()
                    .aspectRatio(16 / 9f, matchHeightConstraintsFirst = false),
                    contentAlignment = Alignment.TopStart){
                    // Plain local captured by the factory, update and lifecycle lambdas, so the
                    // destroy handler can reach the WebView that was created.
                    var vimeoWebView: WebView? = null
                    AndroidView(
                        factory = { ctx ->
                            WebView(ctx).also {
                                it.layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                                it.alpha = 0.99f
                                // JavaScript and DOM storage are switched on before the embed page
                                // is loaded.
                                it.settings.javaScriptEnabled = true
                                it.settings.domStorageEnabled = true
                                it.settings.allowContentAccess = true
                                // The user agent is replaced only when appPackageName yields a
                                // non-empty string; otherwise the WebView keeps its default.
                                val userAgent = AppLocale.appPackageName(ctx)
                                if (userAgent.isNotEmpty()) it.settings.userAgentString =
                                    userAgent
                                // The embed address is built from the video code alone.
                                if ("https://player.vimeo.com/video/${playerInfo.videoCode}".isNotEmpty()) it.loadUrl("https://player.vimeo.com/video/${playerInfo.videoCode}")
                                vimeoWebView = it
                            }
                        },
                        update = { webView ->
                            vimeoWebView = webView
                        }
                    )
                    LifecycleEffect(
                        onEvent = { _: LifecycleOwner, event: Lifecycle.Event ->
                            when (event) {
                                // On destroy the WebView's child views are removed before it is
                                // destroyed.
                                Lifecycle.Event.ON_DESTROY -> {
                                    vimeoWebView?.removeAllViews()
                                    vimeoWebView?.destroy()
                                }
                                else -> Unit
                            }
                        }
                    )
                }
            }
        }
    }?: PlayerError()
}

@Composable
fun PlayerError() {
    ErrorView()
}
