/*
 * Draws an icon and a label inside a caller's ConstraintLayout scope, placed against two vertical
 * guidelines at fixed fractions of the parent width. On each invocation it clears the scope,
 * rebuilds the references and constraints, then compares the helper hash taken before the reset
 * with the one after. When they differ it calls onLayoutChanged so the owner can run another
 * layout pass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.comments

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import app.theme.AppTheme

@Suppress("LongParameterList")
class IconLabelContent(
    val constraintScope: ConstraintLayoutScope,
    val onLayoutChanged: () -> Unit,
    val iconRes: Int,
    val changedFlags: Int,
    val iconTint: Color,
    val label: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        constraintScope.apply {
            // Helpers changed during composition trigger a new layout pass
            val refRow = helpersHashCode
            // Clears references and helpers left from the previous composition, so createRefs
            // below starts fresh instead of adding to them.
            reset()
            val (icon, text) = createRefs()
            // The guidelines sit at 16% and 85% of the parent width; for a 300dp parent that is
            // 48dp and 255dp.
            val topGuideline = createGuidelineFromStart(0.16f)
            val centerGuide = createGuidelineFromStart(0.85f)
            Icon(
                painterResource(iconRes),
                tint = iconTint,
                contentDescription = "icon",
                modifier = Modifier
                    .size(24.dp)
                    .constrainAs(icon) {
                        start.linkTo(parent.start)
                        end.linkTo(topGuideline, 4.dp)
                    }
            )
            Text(
                text = label,
                modifier = Modifier
                    .constrainAs(text) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(topGuideline, 4.dp)
                        end.linkTo(centerGuide, 4.dp)
                        // Fills the space between the guideline margins: a 300dp parent gives 255
                        // − 4 − 48 − 4 = 199dp, and longer labels end in an ellipsis.
                        width = Dimension.fillToConstraints
                    },
                overflow = TextOverflow.Ellipsis,
                style = AppTheme.typography.labelStyle,
                textAlign = TextAlign.Start,
                color = LocalContentColor.current,
            )

            if (helpersHashCode != refRow) {
                onLayoutChanged()
            }
        }
    }
}
