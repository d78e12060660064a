package app.colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme.LocalDesignSystem

/** The colours of video widgets in the current theme, read as `LocalVideosColor.current`. */
object LocalVideosColor {
    /** [highLightItemVideo] is the title colour of a highlighted video item. */
    class VideosColors(val highLightItemVideo: Color?)

    val current: VideosColors
        @Composable @ReadOnlyComposable get() = VideosColors(highLightItemVideo = LocalDesignSystem.current.textPrimary)
}
