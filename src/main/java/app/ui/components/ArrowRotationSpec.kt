/*
 * Supplies one fixed-length tween as the Float animation spec for a transition, ignoring the
 * segment, so every state change takes the same duration.
 */
package app.ui.components

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

class ArrowRotationSpec(
    private val durationMillis: Int
) {
    @Composable
    operator fun invoke(segment: Transition.Segment<*>): TweenSpec<Float> {
        return tween(durationMillis = durationMillis)
    }


}
