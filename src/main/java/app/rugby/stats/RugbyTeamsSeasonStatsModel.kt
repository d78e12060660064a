/*
 * Turns two teams' season stats, keyed by category then stat name, into three lists of stat rows.
 * Each list is built once, when the instance is created, from the stats map passed to the
 * constructor. A null map, a missing category or a missing stat gives a row whose values are null,
 * so every list keeps its fixed number of rows.
 */
package app.rugby.stats

import app.teamstats.TeamStatModel
import com.weldaria.maker.common.R

data class RugbyTeamsSeasonStatsModel(
  val teamsImage: Pair<String, String>,
  val teamsName: Pair<String, String>,
  val teamsGamesPlayed: Pair<Float, Float>,
  val stats: Map<String, Map<String, Pair<Float, Float>>>?,
) {
  /**
   * Scoring and tackle rows also carry both teams' games played as their second values.
   */
  val scoringStats = listOf(
    TeamStatModel(
      statValues = stats?.getOrElse("scoring") {null}?.getOrElse("tryScored"){null},
      secondStatValues = teamsGamesPlayed,
      stringResource = R.string.rugby_tries
    ),
    TeamStatModel(
      statValues = stats?.getOrElse("scoring"){ null}?.getOrElse("penaltyGoal"){ null},
      secondStatValues = teamsGamesPlayed,
      stringResource = R.string.rugby_penalty_goals
    ),
    TeamStatModel(
      statValues = stats?.getOrElse("scoring") {null}?.getOrElse("dropGoal"){null},
      secondStatValues = teamsGamesPlayed,
      stringResource = R.string.rugby_drop_goals
    ),
    TeamStatModel(
      statValues = stats?.getOrElse("defence") {null}?.getOrElse("totalAttemptedTackles"){null},
      secondStatValues = teamsGamesPlayed,
      stringResource = R.string.rugby_tackles_made
    ),
    TeamStatModel(
      statValues = stats?.getOrElse("defence") {null}?.getOrElse("totalSuccessfulTackles"){null},
      secondStatValues = teamsGamesPlayed,
      stringResource = R.string.rugby_successful_tackles_made
    )
  )

  /**
   * The scrum share is read from the scrum category, while mauls and rucks come from possession;
   * these rows have no second values.
   */
  val possessionStats = listOf(
    TeamStatModel(
      statValues = stats?.getOrElse("scrum"){ null}?.getOrElse("percentScrumsWon"){null},
      stringResource = R.string.rugby_scrums
    ),
    TeamStatModel(
      statValues = stats?.getOrElse("possession") { null}?.getOrElse("percentMaulsWon"){null},
      stringResource = R.string.rugby_maul
    ),
    TeamStatModel(
      statValues = stats?.getOrElse("possession") {null}?.getOrElse("percentRucksWon"){null},
      stringResource = R.string.rugby_ruck
    )
  )

  /**
   * Card rows add a card image alongside the label.
   */
  val disciplineStats = listOf(
    TeamStatModel(
      statValues = stats?.getOrElse("discipline") {null}?.getOrElse("yellowCard"){null},
      stringResource = R.string.yellow_cards,
      imageResource = R.drawable.yellow_card
    ),
    TeamStatModel(
      statValues = stats?.getOrElse("discipline") {null}?.getOrElse("redCard"){null},
      stringResource = R.string.red_cards,
      imageResource = R.drawable.red_card
    )
  )
}
