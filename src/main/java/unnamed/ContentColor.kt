package unnamed

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/**
 * The colour content is drawn in at this point of the composition (material3's
 * LocalContentColor), under the names screens read it by.
 */
object ContentColor {
    val current: Color
        @Composable @ReadOnlyComposable get() = LocalContentColor.current

    @Composable @ReadOnlyComposable
    operator fun invoke(): Color = LocalContentColor.current

    @Composable @ReadOnlyComposable
    fun current(): Color = LocalContentColor.current

    @Composable @ReadOnlyComposable
    fun color(): Color = LocalContentColor.current

    @Composable @ReadOnlyComposable
    fun value(): Color = LocalContentColor.current

    @Composable @ReadOnlyComposable
    fun text(): Color = LocalContentColor.current

    @Composable @ReadOnlyComposable
    fun textColor(): Color = LocalContentColor.current

    @Composable @ReadOnlyComposable
    fun primary(): Color = LocalContentColor.current
}

/** The colour content is drawn in at this point of the composition, read as a call. */
@Composable @ReadOnlyComposable
fun contentColor(): Color = LocalContentColor.current
