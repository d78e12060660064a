/*
 * Draws a lazy list item's comparison header: a column painted in the team colour that holds a
 * player comparison frame once both players are set. Player and summary values are read through
 * Ref holders during composition, so the header uses whichever MutableState each holder points to
 * and recomposes when those values change.
 */
package app.comparator.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.stats.defensive.PlayerComparatorFrame
import app.domain.grid.Colors
import app.format.colorToHexString
import app.format.parseHexColor
import app.navigation.ComparatorNavigation
import app.theme.AppTheme
import playerdetail.DetailPlayer
import teams.colors.TeamColorResolver
import kotlin.jvm.internal.Ref

internal class ComparatorHeaderItem(
    private val teamColor: String,
    private val homePlayerState: Ref.ObjectRef<MutableState<DetailPlayer?>>,
    private val awayPlayerState: Ref.ObjectRef<MutableState<DetailPlayer?>>,
    private val comparisonType: ComparatorNavigation?,
    private val summaryState: Ref.ObjectRef<MutableState<Colors?>>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // When parseHexColor gives null, the column falls back to a transparent background.
        val bgColor = parseHexColor(teamColor) ?: Color.Transparent
        Column(
            modifier = Modifier.background(bgColor),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val home = homePlayerState.element
            val away = awayPlayerState.element
            val homed = home.value
            val awayd = away.value
            // The column stays empty until both players are non-null; if either is missing, only
            // the coloured background is drawn.
            if (homed != null && awayd != null) {

                val thcolor = parseHexColor(teamColor) ?: Color.Transparent
                val home = homePlayerState.element
                val away = awayPlayerState.element
                // The frame's colours come from TeamColorResolver. Its inputs are the summary
                // colours, or a Colors built from empty strings while none are set, and the theme
                // palette as lower-case hex strings. Locale.ROOT keeps that lower-casing
                // independent of the device locale. Each shirt colour argument is the name of that
                // player's first squad organization, or an empty string when the player has no
                // squads.
                PlayerComparatorFrame(
                    homeState = home,
                    awayState = away,
                    comparisonType = comparisonType,
                    colors = TeamColorResolver.resolveTeamColors(
                        teamColor = summaryState.element.value ?: Colors("","",""),
                        primary = colorToHexString(AppTheme.palette.primary).lowercase(java.util.Locale.ROOT),
                        secondary = colorToHexString(AppTheme.palette.secondary).lowercase(java.util.Locale.ROOT),
                        surface = colorToHexString(AppTheme.palette.containerColor).lowercase(java.util.Locale.ROOT),
                        onSurface = colorToHexString(AppTheme.palette.onSurface).lowercase(java.util.Locale.ROOT),
                        homeShirtColor = home.value?.squads?.firstOrNull()?.organization?.name ?: "",
                        awayShirtColor = away.value?.squads?.firstOrNull()?.organization?.name ?: ""
                    ),
                    modifier = Modifier
                        .background(thcolor)
                )
            }
        }
    }
}
