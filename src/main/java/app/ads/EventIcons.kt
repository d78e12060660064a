package app.ads

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.content.IconResourceUtils
import app.domain.grid.FormPreset
import app.theme.AppTheme

/** The icons a CTA module draws over its image. */
object EventIcons {

    /**
     * The play/pause button of an audio CTA: pause while [isPlaying], play otherwise. A click
     * runs [onClick] and reports the audio [url] with the state before the toggle to
     * [onClickPlayPause].
     */
    @Composable
    fun AudioPlayer(
        preset: FormPreset,
        url: String,
        onClick: (() -> Unit)?,
        isPlaying: Boolean,
        snackbarHostState: SnackbarHostState,
        onClickPlayPause: (itemHash: String, isPlaying: Boolean) -> Unit,
    ) {
        val icon = if (isPlaying) "pause_circle" else "play_circle"
        Image(
            painter = painterResource(IconResourceUtils.getIconResourceId(icon, AppTheme.config.newsVariant)),
            contentDescription = if (isPlaying) "pause" else "play",
            colorFilter = ColorFilter.tint(AppTheme.colors.primary),
            modifier = Modifier
                .size(56.dp)
                .clickable {
                    onClick?.invoke()
                    onClickPlayPause(url, isPlaying)
                },
        )
    }
}
