/*
 * Groups a season, an edition, the competition's navigation value, its rounds and the current
 * gameweek into one immutable value; the navigation property returns the same object as
 * competition.
 */
package app.competition

import app.teamstats.Gameweek
import app.navigation.ComparatorNavigation
import competitionmodels.CompetitionEdition as Edition
import competitionmodels.Season

data class CompetitionSkeleton(
    val season: Season,
    val edition: Edition,
    val competition: ComparatorNavigation,
    val rounds: List<Round>,
    val currentGameweek: Gameweek
) {
    /** The competition, as the app navigates by it. */
    val navigation: ComparatorNavigation get() = competition
}
