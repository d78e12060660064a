/*
 * Holds a modifier, color and label so that TryAnimation can later be invoked as a composable with
 * those fixed arguments.
 */
package animation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class TryAnimationWrapper(
    private val modifier: Modifier,
    private val color: Long,
    private val label: String,
) {
    @Composable
    operator fun invoke() {
        TryAnimation(modifier = modifier, color = color, text = label)
    }
}
