/*
 * Supplies the stats drawer's animations. These are an arrow rotation keyed to the agree flag, a
 * remembered enter transition that expands and fades in, and a remembered exit transition that
 * shrinks and fades out. Every animation lasts 500 ms.
 */
package stats.animation

import android.annotation.SuppressLint
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment

@Composable
@SuppressLint("UnusedTransitionTargetStateParameter")
fun getArrowRotationAgree(agree: Boolean): Float {
    val transition =
        updateTransition(targetState = getTransitionState(agree), label = "")

    // When agree is true the arrow rests at 0 degrees, otherwise at 180 degrees, so toggling agree
    // turns it half a turn.
    val rotationDegree by transition.animateFloat(
        label = "",
        transitionSpec = { tween(500) },
        targetValueByState = {
            if (agree) 0f else 180f
        }
    )
    return rotationDegree
}

@Composable
fun getEnterTransition() = remember {
    // Expansion grows from the top edge, and the fade starts at 30% opacity rather than fully
    // transparent.
    expandVertically(tween(500), Alignment.Top) + fadeIn(
        initialAlpha = 0.3f,
        animationSpec = tween(500)
    )
}

@Composable
fun getExitTransition() = remember {
    shrinkVertically(tween(500), Alignment.Top) + fadeOut(tween(500))
}

@Composable
fun getTransitionState(
    agree: Boolean
) = remember {
    MutableTransitionState(agree).apply { targetState }
}
