/*
 * Holds ready-made composable lambdas that draw match event icons, so a caller can pass one as a
 * content slot without building a new lambda on each use. The card icons draw drawable resources
 * through EventImage. The ball and scoring icons look up a named resource in the theme's icon set
 * through EventIcon.
 */
package timeline.components

import androidx.compose.runtime.Composable
import com.weldaria.maker.common.R
import app.theme.AppTheme as Theme

object MatchEventComposables {
    /**
     * Draws nothing, for a slot that must be filled when an event has no icon.
     */
    val emptyContent: @Composable () -> Unit = {}

    val doubleCardIcon: @Composable () -> Unit = {
        EventImage(imageRes = R.drawable.double_card)
    }

    val yellowCardIcon: @Composable () -> Unit = {
        EventImage(imageRes = R.drawable.yellow_card)
    }

    val redCardIcon: @Composable () -> Unit = {
        EventImage(imageRes = R.drawable.red_card)
    }

    val goalIcon: @Composable () -> Unit = {
        penaltyIcon(MatchEventType.GOAL)
    }

    val missedIcon: @Composable () -> Unit = {
        penaltyIcon(MatchEventType.MISSED)
    }

    val soccerBallIcon: @Composable () -> Unit = {
        EventIcon(resourceName = "soccer_ball")
    }

    /**
     * Uses the same resource as soccerBallIcon but replaces the default icon tint with the theme's
     * primary accent colour.
     */
    val soccerBallThemedIcon: @Composable () -> Unit = {
        EventIcon(
            resourceName = "soccer_ball",
            Theme.colors.accent.primary
        )
    }

    val conversionIcon: @Composable () -> Unit = {
        EventIcon(resourceName = "conversion")
    }

    val penaltyTryIcon: @Composable () -> Unit = {
        EventIcon(resourceName = "penalty_try")
    }

    val penaltyIcon: @Composable () -> Unit = {
        EventIcon(resourceName = "penalty")
    }

    val tryIcon: @Composable () -> Unit = {
        EventIcon(resourceName = "try")
    }

    val dropGoalIcon: @Composable () -> Unit = {
        EventIcon(resourceName = "drop_goal")
    }
}
