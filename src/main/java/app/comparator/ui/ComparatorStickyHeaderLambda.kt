/*
 * Draws the comparator's sticky header as a player strip and a team strip, each animating in and
 * out on its own visibility flag. The selections and colors arrive wrapped in Ref.ObjectRef, and
 * each ref's current element, a MutableState, is handed to the content composable. Both strips can
 * show at once, since showPlayersHeader and showGrids are read independently.
 */
package app.comparator.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import app.domain.grid.Colors
import playerdetail.DetailPlayer
import app.football.squad.Team

@Composable
public fun LazyItemScope.ComparatorStickyHeaderLambda(showPlayersHeader: MutableState<Boolean>,
    player1: Ref.ObjectRef<MutableState<DetailPlayer?>>,
    player2: Ref.ObjectRef<MutableState<DetailPlayer?>>,
    colorsEntitiesPlayers: Ref.ObjectRef<MutableState<Colors?>>,
    showGrids: MutableState<Boolean>,
    selectedEntity1: Ref.ObjectRef<MutableState<Team?>>,
    selectedEntity2: Ref.ObjectRef<MutableState<Team?>>,
    colorsEntitiesTeams: Ref.ObjectRef<MutableState<Colors?>>) {
    // Enters and exits over 500 ms, combining a fade with a vertical slide that starts or ends
    // half the content's height above its place; for example, a 200 px header slides in from -100
    // px.
    AnimatedVisibility(
        visible = showPlayersHeader.value,
        enter = fadeIn(
            animationSpec = tween(durationMillis = 500, delayMillis = 0),
        ) + slideInVertically(initialOffsetY = { -it / 2 }),
        exit = fadeOut(
            animationSpec = tween(durationMillis = 500, delayMillis = 0),
        ) + slideOutVertically(targetOffsetY = { -it / 2 }),
    ) {
        ComparatorVisibilityContent(
            player1 = player1.element,
            player2 = player2.element,
            colorsEntitiesPlayers = colorsEntitiesPlayers.element,
        )
    }

    // Uses the same animation as the player strip, driven by showGrids for the selected teams.
    AnimatedVisibility(
        visible = showGrids.value,
        enter = fadeIn(
            animationSpec = tween(durationMillis = 500, delayMillis = 0),
        ) + slideInVertically(initialOffsetY = { -it / 2 }),
        exit = fadeOut(
            animationSpec = tween(durationMillis = 500, delayMillis = 0),
        ) + slideOutVertically(targetOffsetY = { -it / 2 }),
    ) {
        ComparatorTeamsVisibilityContent(
            team1 = selectedEntity1.element,
            team2 = selectedEntity2.element,
            colorsEntitiesTeams = colorsEntitiesTeams.element,
        )
    }
}
