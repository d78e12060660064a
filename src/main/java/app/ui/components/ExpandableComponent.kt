/*
 * Renders a full-width themed section whose header toggles a collapsible body. A local expanded
 * flag drives everything: the header click flips it, the arrow angle is derived from it, and on
 * each recomposition it is copied into a remembered transition state that AnimatedVisibility
 * watches to expand the body in or shrink it out.
 */
package app.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme as Theme

@Composable
fun ExpandableComponent(
    modifier: Modifier,
    title: String,
    content: @Composable () -> Unit,
) {
    // Starts collapsed; plain remember keeps the flag across recompositions only while this call
    // stays in the composition.
    var expanded by remember { mutableStateOf(false) }
    val colors = Theme.colors

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colors.background)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // 1. Arrow-rotation animation target
        val rotationState = getTransitionState(expanded)
        val rotateFloat by updateTransition(targetState = rotationState, label = "").animateFloat(
            transitionSpec = { tween(500) },
            label = ""
        ) {
            // Collapsed maps to 180 degrees and expanded to 0, so the arrow turns half a circle
            // between the two states.
            if (!expanded) 180f else 0f
        }

        // 2. Remember & update our boolean transition state
        val mutableStates = getTransitionState(expanded)
        // The remembered state ignores later arguments, so this assignment on every recomposition
        // is what carries a toggle into AnimatedVisibility.
        mutableStates.targetState = expanded

        // 3. Header + arrow
        SectionHeader(
            title = title,
            arrowRotation = rotateFloat
        ) {
            // Flipping the flag recomposes the column, which updates both the arrow angle and the
            // body's target visibility.
            expanded = !expanded
        }

        // 4. Body + animations
        AnimatedVisibility(
            visibleState = mutableStates,
            modifier = Modifier,
            enter = remember {
                // Keyless remember builds the enter spec once; the body grows downward from its
                // top edge while fading in from 30% opacity, both over 500 ms.
                expandVertically(
                    animationSpec = tween(500),
                    expandFrom = Alignment.Top
                ) + fadeIn(
                    animationSpec = tween(500),
                    initialAlpha = 0.3f
                )
            },
            exit = remember {
                // Mirror of the enter spec: the body collapses toward its top edge and fades fully
                // out over 500 ms.
                shrinkVertically(
                    animationSpec = tween(500),
                    shrinkTowards = Alignment.Top
                ) + fadeOut(
                    animationSpec = tween(500),
                    targetAlpha = 0.0f
                )
            }
        ) {
            // user-provided composable
            content()
        }
    }
}

@Composable
fun getTransitionState(initial: Boolean): MutableTransitionState<Boolean> =
    remember {
        // Keyless remember reads initial only on first composition, and each call site gets its
        // own instance.
        MutableTransitionState(initial).apply {
            targetState
        }
    }
