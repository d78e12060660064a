/*
 * Plays a one-off burst of emoji particles for a pressed reaction, with the reaction's icon
 * optionally in the centre. The type picks an emoji and a drawable. A seeded random list of
 * particles is remembered per type and count. A transition from 0 to 1 starts on first
 * composition, and each particle animates its own float along it with its own spec. That float
 * drives the particle's alpha and scale.
 */
package reactions

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldaria.maker.common.R
import kotlin.random.Random

/**
 * Shown over the content right after a reaction of [type] ("sad", "celebration", "champions" or
 * "surprise") is pressed: [sizeIcon] particles of the reaction burst over the area, and with
 * [showLabel] the reaction's icon stands in the middle. Any other type shows nothing.
 */
@Composable
fun ReactionsIndicator(modifier: Modifier, sizeIcon: Int, type: String, showLabel: Boolean) {
    val (emoji, icon) = when (type) {
        "sad" -> "😢" to R.drawable.sadness_reaction
        "celebration" -> "🎉" to R.drawable.celebration_reaction
        "champions" -> "🏆" to R.drawable.champions_reaction
        "surprise" -> "😮" to R.drawable.surprise_reaction
        else -> return
    }
    // The same type always bursts in the same pattern.
    val particles = remember(type, sizeIcon) {
        // The seed is type.hashCode() and particles are drawn in order, so a burst of 10 begins
        // with the same 5 particles as a burst of 5.
        val random = Random(type.hashCode())
        List(sizeIcon) {
            // Both fractions fall in [0, 1) and the scale in [0.6, 1.6); the fourth value ranges
            // from 800 to 1799.
            ParticleModel(random.nextFloat(), random.nextFloat(), 0.6f + random.nextFloat(), 800 + random.nextInt(1000), emoji)
        }
    }
    // The state is keyed on type, so a new type starts again from 0 and replays the burst. A
    // recomposition with the same type keeps the state at 1 and does not replay it.
    val state = remember(type) { MutableTransitionState(0f).apply { targetState = 1f } }
    val transition = rememberTransition(state, label = "reaction")
    BoxWithConstraints(modifier = modifier.fillMaxSize()) {
        // All particles share one transition, so they start together, but each follows the spec
        // built from its own particle.
        particles.forEach { particle ->
            val visibility by transition.animateFloat(transitionSpec = ParticleAnimation(particle), label = "particle") { it }
            // Offsets stop at 90% of the box, e.g. a horizontal fraction of 0.5 in a 400dp-wide
            // box places the emoji at 180dp.
            Text(
                text = particle.emoji,
                fontSize = 24.sp,
                modifier = Modifier
                    .offset(x = maxWidth * particle.horizontalFraction * 0.9f, y = maxHeight * particle.verticalFraction * 0.9f)
                    .graphicsLayer {
                        // Particles fade in and grow towards initialScale, e.g. a scale of 1.2 at
                        // visibility 0.5 draws at 0.6. Reading visibility inside graphicsLayer
                        // redraws the layer without a new layout.
                        alpha = visibility
                        scaleX = particle.initialScale * visibility
                        scaleY = particle.initialScale * visibility
                    },
            )
        }
        if (showLabel) {
            // The icon is drawn after the particles, so it lies above them.
            Image(painter = painterResource(icon), contentDescription = type, modifier = Modifier.align(Alignment.Center).size(96.dp))
        }
    }
}
