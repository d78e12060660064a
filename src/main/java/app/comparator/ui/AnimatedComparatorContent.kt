/*
 * Reads the two selected teams and the selected color option from shared states, turns theme
 * colors into lowercase hex strings, and passes both teams plus the resolved colors to the sticky
 * team cards drawer. Each state sits inside a Ref.ObjectRef, so the content reads whatever
 * MutableState the ref holds at composition time. Reading each .value here recomposes the cards
 * when a team or the color option changes.
 */
package app.comparator.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.domain.grid.Colors
import app.format.colorToHex
import app.theme.AppTheme
import teams.colors.TeamColorResolver
import app.comparator.teams.ComparatorStickyCardsTeamsDrawer
import app.football.squad.Team
import kotlin.jvm.internal.Ref

/**
 * Comparator content shown inside AnimatedVisibility: sticky team cards.
 */
internal class AnimatedComparatorContent(
    private val playerOneState: Ref.ObjectRef<MutableState<Team?>>,
    private val playerTwoState: Ref.ObjectRef<MutableState<Team?>>,
    private val selectedOptionState: Ref.ObjectRef<MutableState<Colors?>>,
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        val player1 = playerOneState.element.value
        val player2 = playerTwoState.element.value
        val option1 = selectedOptionState.element.value
        // With no option selected, a Colors of three empty strings is used so the resolver always
        // gets a non-null value.
        val selectedColors = option1 ?: Colors("", "", "")
        // All theme colors are lowercased after hex conversion so every color reaches the resolver
        // in the same letter case.
        val firstCardColor = colorToHex(AppTheme.colors.comparator.first.background).lowercase()
        val secondCardColor = colorToHex(AppTheme.colors.comparator.second.background).lowercase()
        val surfaceColor = colorToHex(AppTheme.colors.surface.primary()).lowercase()
        val textColor = colorToHex(AppTheme.colors.text.primary()).lowercase()
        // A missing team yields an empty color string rather than null.
        val team1Color = playerOneState.element.value?.primaryColor ?: ""
        val team2Color = playerTwoState.element.value?.primaryColor
        ComparatorStickyCardsTeamsDrawer(
            player1,
            player2,
            TeamColorResolver.resolve(
                selectedColors,
                firstCardColor,
                secondCardColor,
                surfaceColor,
                textColor,
                team1Color,
                team2Color ?: ""
            )
        )
    }
}
