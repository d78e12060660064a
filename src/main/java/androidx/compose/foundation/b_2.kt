package androidx.compose.foundation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme
import app.theme.LocalDesignSystem

/**
 * Static helpers for composable code. Each one runs a fixed sequence of calls, and that order must
 * be kept.
 */
object b_2 {
    /** The theme's primary (brand) colour. */
    @JvmStatic
    @Composable
    fun a(): Color = AppTheme.colors.primary

    /** The same colour for callers that hold the composer, as the packed Color value. */
    @JvmStatic
    @JvmName("aRaw")
    @OptIn(InternalComposeApi::class)
    fun a(composer: Composer, it: Int): Long = composer.consume(LocalDesignSystem).primary.value.toLong()

    /**
     * Runs the content first and closes the node afterwards, so the node wraps what the content
     * emitted. Then reports whether composition tracing is active.
     */
    @JvmStatic
    fun c(i: Int, function2: (Composer, Int) -> Unit, composer: Composer): Boolean {
        function2.invoke(composer, i)
        composer.endNode()
        return isTraceInProgress()
    }
}
