/*
 * Composable content for a ConstraintLayout scope that draws a pitch-area icon with two numbers
 * stacked over it: goals conceded inside the box and goals conceded outside the box. Each run
 * resets the scope, creates three fresh references, pins the icon to the parent and stacks the
 * inside-box value 50dp above the icon's bottom. It then places the outside-box value 40dp above
 * the top of the inside-box value. The scope's helpers hash is read before and after this work,
 * and onLayoutChanged runs only when the two differ.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.stats2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.d_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.content.ColorTokens
import app.format.colorToHexString
import app.format.parseHexColor
import app.mapping.UiTextHelper
import app.theme.AppTheme
import app.ui.components.DividerColors
import com.weldaria.maker.common.R
import teamstats.model.TeamStatsUIModel

internal class StatsRowContent(
    private val scope: ConstraintLayoutScope,
    private val onLayoutChanged: () -> Unit,
    private val item: TeamStatsUIModel,
    private val colorCode: String?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Read before reset so that a change in the constraints built below can be detected at the
        // end.
        val previousHelpersHashCode = scope.helpersHashCode
        scope.reset()
        // Destructured in order: the icon, then the inside-box value, then the outside-box value
        // stacked above it.
        val (iconRef, sideValueRef, centralValueRef) = scope.createRefs()

        // The icon is 107dp tall, and both numbers are positioned relative to it, so its height
        // sets how high the stack reaches.
        val iconModifier =
            with(scope) {
                Modifier
                    .height(107.dp)
                    .constrainAs(iconRef, ParentEdgesConstraint)
            }
        Icon(
            modifier = iconModifier,
            painter = painterResource(R.drawable.ic_football_area),
            contentDescription = "area",
            tint = DividerColors.color(),
        )

        val leftValue = UiTextHelper.formatNumber(item.goalsConcededInsideBox)
        val leftValueModifier =
            d_2
                .b(
                    AppTheme.shapes().small,
                    with(scope) {
                        // The constraint object is remembered per iconRef, so a new one is built
                        // only when the reference itself changes.
                        Modifier.constrainAs(
                            sideValueRef,
                            remember(iconRef) { ReferenceBottomConstraint(iconRef) },
                        )
                    },
                ).background(AppTheme.colors().backgrounds().primary())
                .padding(horizontal = AppTheme.spacings().size20)
        // The text colour is resolved from the TEXT_STRONG token against the hex string of the
        // primary background that this label sits on.
        Text(
            text = leftValue,
            color =
                ColorTokens.resolve(
                    AppTheme.colors().text().tokens(),
                    "TEXT_STRONG",
                    colorToHexString(AppTheme.colors().backgrounds().primary()),
                ),
            textAlign = TextAlign.Start,
            style = AppTheme.typography().body,
            modifier = leftValueModifier,
        )

        val centralValue = UiTextHelper.formatNumber(item.goalsConcededOutsideBox)
        // This label's background uses the parsed colorCode and falls back to the primary
        // background when colorCode is null.
        val centralValueModifier =
            d_2
                .b(
                    AppTheme.shapes().small,
                    with(scope) {
                        Modifier.constrainAs(
                            centralValueRef,
                            remember(sideValueRef) { ReferenceTopConstraint(sideValueRef) },
                        )
                    },
                ).background(colorCode?.let { parseHexColor(it) } ?: AppTheme.colors().backgrounds().primary())
                .padding(horizontal = AppTheme.spacings().size20)
        // The token is resolved against colorCode when present, the same colour the background
        // uses, otherwise against the primary background hex.
        Text(
            text = centralValue,
            color =
                ColorTokens.resolve(
                    AppTheme.colors().text().tokens(),
                    "TEXT_STRONG",
                    colorCode ?: colorToHexString(AppTheme.colors().backgrounds().primary()),
                ),
            textAlign = TextAlign.Start,
            style = AppTheme.typography().body,
            modifier = centralValueModifier,
        )

        if (scope.helpersHashCode != previousHelpersHashCode) {
            onLayoutChanged()
        }
    }
}
