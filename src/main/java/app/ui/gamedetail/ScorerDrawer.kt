package app.ui.gamedetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.domain.match.MatchDetail
import app.domain.match.MatchEvent
import app.domain.match.MatchEvents
import matchevents.EventType

/** A goal line: the scorer's name and the minute ("Smith 23'"); an own goal is marked "(OG)". */
private fun MatchEvent.scorerText(): String {
    val name = relatedPlayer.nickname.ifEmpty { relatedPlayer.name }
    val ownGoal = if (type.type == EventType.OWNGOAL.code()) " (OG)" else ""
    return "$name $minute'$ownGoal"
}

/**
 * The goals of the match under the header, in match order: the home team's scorers on the left,
 * the away team's on the right. An own goal counts for the team the event names.
 */
@Composable
fun scorerDrawer(model: MatchEvents, match: MatchDetail) {
    val goals = model.data
        .filter { it.type.type == EventType.GOAL.code() || it.type.type == EventType.OWNGOAL.code() }
        .sortedWith(MatchOrderComparator())
    if (goals.isEmpty()) return
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.Start) {
            goals.filter { it.team.id == match.homeTeam.id }.forEach {
                Scorer(Modifier, it.scorerText())
            }
        }
        Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.End) {
            goals.filter { it.team.id != match.homeTeam.id }.forEach {
                Scorer(Modifier.fillMaxWidth(), it.scorerText())
            }
        }
    }
}
