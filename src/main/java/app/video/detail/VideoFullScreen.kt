/*
 * Shows a loading bar dialog that fills over time, then swaps it for the full-screen video drawer.
 */
package app.video.detail

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.content.model.Video
import app.ui.components.LoadingBarDialog
import com.weldaria.maker.common.R

@Composable
fun VideoFullScreen(
    video: Video?,
    onBackPress: () -> Unit
) {
    // Both are remembered so the progress and the switch survive recomposition, and each write
    // recomposes this function.
    val showPlayer = remember { mutableStateOf(false) }
    val progress = remember { mutableStateOf(0f) }

    // Fills the loading bar step by step, then switches to the player
    LaunchedEffect(key1 = Unit) {
        val delay = 350L
        val handler = Handler(Looper.getMainLooper())
        // Each run adds 0.05 and reposts itself after 350 ms, so about 20 steps, roughly seven
        // seconds, bring progress to 1f and then flip showPlayer.
        handler.postDelayed(object : Runnable {
            override fun run() {
                if (progress.value < 1f) {
                    progress.value = progress.value + 0.05f
                    handler.postDelayed(this, delay)
                } else {
                    showPlayer.value = true
                }
            }
        }, delay)
    }
    // Nothing here sets it back to false, so the player stays shown once it appears.
    if (showPlayer.value) {
        VideoFullScreenDrawer(
            video = video,
            onBackPress
        )
    } else {
        LoadingBarDialog(progress = progress.value, message = stringResource(R.string.loading_video))
    }
}
