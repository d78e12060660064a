/*
 * Builds a keyframe spec for one particle's float value, timed from the particle's duration.
 */
package reactions

import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.keyframes
import androidx.compose.runtime.Composable

fun ParticleAnimation(
    particle: ParticleModel
): @Composable Transition.Segment<Float>.() -> KeyframesSpec<Float>  {
    return {
        keyframes {
            durationMillis = particle.duration
            0.1f at 0
            // For a duration of 1000 ms, the value goes from 0.1f to 1f by 100 ms, holds until 800
            // ms, then falls to 0f at 1000 ms.
            1f at (particle.duration * 0.1f).toInt()
            1f at (particle.duration * 0.8f).toInt()
            0f at particle.duration
        }
    }
}
