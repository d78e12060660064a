package app.comparator.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.domain.grid.Colors
import app.football.squad.Team
import kotlin.jvm.internal.Ref
import playerdetail.DetailPlayer

/** The players' sticky cards of the comparator's header ([ComparatorVisibilityContent]) for [player1] and [player2]. */
@Composable
fun AnimatedVisibilityScope.ComparatorVisibilityContent(
    player1: MutableState<DetailPlayer?>,
    player2: MutableState<DetailPlayer?>,
    colorsEntitiesPlayers: MutableState<Colors?>,
) {
    val scope = this
    with(ComparatorVisibilityContent(refOf(player1), refOf(player2), refOf(colorsEntitiesPlayers))) {
        scope.invoke()
    }
}

/** The teams' sticky cards of the comparator's header ([AnimatedComparatorContent]) for [team1] and [team2]. */
@Composable
internal fun AnimatedVisibilityScope.ComparatorTeamsVisibilityContent(
    team1: MutableState<Team?>,
    team2: MutableState<Team?>,
    colorsEntitiesTeams: MutableState<Colors?>,
) {
    val scope = this
    with(AnimatedComparatorContent(refOf(team1), refOf(team2), refOf(colorsEntitiesTeams))) {
        scope.Content()
    }
}

private fun <T> refOf(value: T): Ref.ObjectRef<T> = Ref.ObjectRef<T>().apply { element = value }
