/*
 * Draws the sticky comparator cards for two players inside an animated visibility block. It reads
 * the current values of three shared holders and turns the theme colors into lowercase hex
 * strings. It also takes the team color of each player's first squad. All of these go to the team
 * color resolver, whose result colors the cards.
 */
package app.comparator.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import playerdetail.DetailPlayer
import app.domain.grid.Colors
import app.format.colorToHexString
import app.theme.AppTheme
import comparator.ui.players.ComparatorStickyCardsPlayersDrawer
import teams.colors.TeamColorResolver
import java.util.Locale

class ComparatorVisibilityContent(
    private val homeTeam: Ref.ObjectRef<MutableState<DetailPlayer?>>,
    private val awayTeam: Ref.ObjectRef<MutableState<DetailPlayer?>>,
    private val matchInfo: Ref.ObjectRef<MutableState<Colors?>>
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        val homePlayer = homeTeam.element.value
        val awayPlayer = awayTeam.element.value
        // A missing color set is replaced by a Colors built from three empty strings, so the
        // resolver always gets a non-null value.
        val colors = matchInfo.element.value ?: Colors("", "", "")

        // Theme colors as lowercase hex strings for the resolver.
        val surface = colorToHexString(AppTheme.colors.surface.color).lowercase(Locale.ROOT)
        val tertiary = colorToHexString(AppTheme.colors.tertiary.color).lowercase(Locale.ROOT)
        val onSurface = colorToHexString(AppTheme.surface.onSurface()).lowercase(Locale.ROOT)
        val textPrimary = colorToHexString(AppTheme.text.primary()).lowercase(Locale.ROOT)
        // A missing player, or a player with no squads, gives an empty color string.
        val homeColors = homeTeam.element.value?.squads?.firstOrNull()?.team?.color ?: ""
        val awayColors = awayTeam.element.value?.squads?.firstOrNull()?.team?.color ?: ""

        ComparatorStickyCardsPlayersDrawer(
            homeTeam = homePlayer,
            awayTeam = awayPlayer,
            teamColors = TeamColorResolver.resolveTeamColors(colors, surface, tertiary, onSurface, textPrimary, homeColors, awayColors)
        )
    }
}
