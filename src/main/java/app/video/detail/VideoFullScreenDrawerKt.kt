/*
 * Shows a video full screen, choosing the player by the video's player type and falling back to an
 * error view when player info is missing or the embedded player fails to start. For the YouTube
 * type, a remembered YouTubePlayerView is set up by hand, and its ready listener installs the
 * custom controls and starts playback while the system bars are hidden. Other types that are not
 * skipped load a web player page in a WebView. Both branches tear down their native view on the
 * destroy event.
 */
package app.video.detail

import android.content.Context
import android.content.ContextWrapper
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import app.content.AppLocale
import app.content.model.PlayerInfo
import app.content.model.Video
import app.content.model.VideoPlayerType
import app.module.common.LifecycleEffect
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import player.VideoPlayerUiController
import ui.error.ErrorView

/**
 * Single place for the full-screen error state, used both when player info is absent and when
 * player setup throws.
 */
@Composable
fun PlayerFullError() {
    ErrorView()
}

/**
 * The onFullScreenVideo callback is reached only through the custom YouTube controls once the
 * player is ready; the web branch never calls it.
 */
@Composable
internal fun ShowFullVideoPlayer(video: Video, onFullScreenVideo: (Video) -> Unit) {
    val context = LocalContext.current
    var webView: WebView? = null
    var youtubePlayerView: YouTubePlayerView? = null
    // A video without player info shows the error view and stops here, so the branches below can
    // read nullVideo without null checks.
    val nullVideo: PlayerInfo = video.playerInfo ?: run {
        PlayerFullError()
        return
    }

    when (nullVideo.videoType) {
        VideoPlayerType.YOUTUBE -> {
            var isError by remember { mutableStateOf(false) }
            // Remembered so the player view is built and initialized only once for this
            // composition; any throw during initialize is caught and turns isError on, which
            // switches the output to the error view.
            val playerView = remember {
                val view = YouTubePlayerView(context)
                youtubePlayerView = view
                // Initialized by hand below, which the player allows only without its own initialization.
                view.enableAutomaticInitialization = false
                try {
                    val listener = object : AbstractYouTubePlayerListener() {
                        // Runs when the player is ready: installs the custom UI with a callback
                        // bound to this video, then loads the video code from 0 seconds and starts
                        // playback.
                        override fun onReady(youTubePlayer: YouTubePlayer) {
                            val customPlayerUi = VideoPlayerUiController(
                                view,
                                youTubePlayer,
                                FullScreenCallback(
                                    onFullScreenVideo = onFullScreenVideo,
                                    video = video,
                                ),
                            ).playerUi
                            view.setCustomPlayerUi(customPlayerUi)
                            youTubePlayer.loadVideo(nullVideo.videoCode, 0f)
                            youTubePlayer.play()
                        }
                    }

                    // Player options with the native controls turned off
                    val options = IFramePlayerOptions.Builder().controls(0).build()
                    view.initialize(listener, options)
                } catch (@Suppress("SwallowedException") e: Throwable) {
                    isError = true
                }
                view
            }
            // Forwards only stop and resume to the player view and releases it on destroy; other
            // events are ignored.
            LifecycleEffect { owner, event ->
                if (youtubePlayerView != null) {
                    when (event) {
                        Lifecycle.Event.ON_STOP -> youtubePlayerView?.onStateChanged(owner, event)
                        Lifecycle.Event.ON_RESUME -> youtubePlayerView?.onStateChanged(owner, event)
                        Lifecycle.Event.ON_DESTROY -> youtubePlayerView?.release()
                        else -> Unit
                    }
                }
            }
            if (isError) {
                PlayerFullError()
            } else {
                // Hides the status and navigation bars, and a swipe brings them back only briefly;
                // if no window is found, the composable returns and draws nothing.
                context.findComponentActivity()?.window?.also { window ->
                    val windowInsetsController =
                        WindowCompat.getInsetsController(window, window.decorView)
                    windowInsetsController.apply {
                        systemBarsBehavior =
                            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                        hide(WindowInsetsCompat.Type.systemBars())
                    }
                } ?: return

                Box(modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black)
                ) {
                    // The factory hands back the remembered view rather than building a new one,
                    // so the same player is kept; it is centered at 16:9 inside a black
                    // full-screen box.
                    AndroidView(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .clipToBounds()
                            .aspectRatio(16 / 9f),
                        factory = {
                            playerView
                        },
                    )
                }
            }
        }

        // The OTHER type draws nothing.
        VideoPlayerType.OTHER -> return
        else -> {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clipToBounds()
                    .aspectRatio(16 / 9f)
            ) {
                AndroidView(
                    factory = { context ->
                        WebView(context).apply {
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            alpha = 0.99f
                            settings.javaScriptEnabled = true
                            settings.domStorageEnabled = true
                            // Replaces the default user agent with the app's package name, but
                            // only when that name is non-empty.
                            AppLocale.appPackageName(context).let { name ->
                                if (name.isNotEmpty()) settings.userAgentString = name
                            }
                            val videoUrl = "https://player.vimeo.com/video/${nullVideo.videoCode}"

                            if (videoUrl.isNotEmpty()) loadUrl(videoUrl)
                            webView = this
                        }
                    },
                    update = { view -> webView = view },
                )
                // On destroy, detaches child views and destroys the last WebView recorded by the
                // factory or update, if there is one.
                LifecycleEffect { _, event ->
                    when (event) {
                        Lifecycle.Event.ON_DESTROY -> {
                            webView?.let {
                                it.removeAllViews()
                                it.destroy()
                            }
                        }

                        else -> {
                            // Cannot do anything here
                        }
                    }
                }
            }
        }
    }
}

/**
 * A null video renders nothing; the player's full-screen action is mapped to onBack.
 */
@Composable
fun VideoFullScreenDrawer(
    video: Video?,
    onBack: () -> Unit,
) {
    if (video != null) {
        ShowFullVideoPlayer(
            video = video,
            onFullScreenVideo = { onBack() },
        )
    }
}

/**
 * Walks the ContextWrapper chain through baseContext until it reaches a ComponentActivity. For
 * example, a theme wrapper around an activity returns that activity, while a chain that ends in a
 * context that is not a wrapper returns null.
 */
fun Context.findComponentActivity(): ComponentActivity? = when (this) {
    is ComponentActivity -> this
    is ContextWrapper -> baseContext.findComponentActivity()
    else -> null
}
