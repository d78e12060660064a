/*
 * Groups the season, edition, competition, list of rounds and current gameweek into one data class
 * value with read-only properties.
 */
package app.fenlavel.model

import rugby.RugbyCompetition
import rugby.RugbyEdition
import rugby.RugbyGameweek
import rugby.RugbyRound
import rugby.RugbySeason

data class RugbyCompetitionSkeleton(
    val season: RugbySeason,
    val edition: RugbyEdition,
    val competition: RugbyCompetition,
    val rounds: List<RugbyRound>,
    val currentGameWeek: RugbyGameweek
)
