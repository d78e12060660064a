/*
 * Fetches accumulated match stats for one team, stores the raw result on the view model, and
 * builds a TeamStatsUIModel from that team's entry. LoadAccumilatedStatsCoroutine creates a
 * one-shot AccumulatedStatsLoader and awaits load. load calls the view model's use case, writes
 * gamesByMonthState first and resultsByMonthState second, and the view model holds and exposes
 * both states. A missing stat key becomes zero, counts are truncated to whole numbers and
 * formatted as strings, and a few ratios are computed along the way.
 */
package app.teamdetail

import app.content.getStatValue
import app.async.Async
import teamstats.model.TeamStatsUIModel
import kotlin.math.round

// Loads the accumulated stats and maps the entry of the current team to the stats UI model
private class AccumulatedStatsLoader(
    private val viewModel: TeamDetailSingleViewModel,
    private val teamId: String
) {
    /**
     * Runs one fetch-and-map pass; it must be called from a coroutine because the use case call
     * suspends.
     */
    suspend fun load() {
        // The first argument is the loader's teamId, which LoadAccumilatedStatsCoroutine fills
        // from its id argument; the second is the view model's teamId, which is also the key used
        // below to pick the team's entry.
        when (val result =
            viewModel.getAccumulatedStatsMatchUseCase.invoke(
                teamId, viewModel.teamId
            )
        ) {

            is Async.Success -> {
                // The raw result is stored before mapping, so the list is kept even when no entry
                // matches the team.
                viewModel.gamesByMonthState.value = result.value
                // Reads back the state just written and takes the first entry whose team id equals
                // viewModel.teamId; a null data list or no match gives null.
                val accumulatedStatsByTeamId =
                    viewModel.gamesByMonthState.value?.data?.firstOrNull { it -> it.team.id == viewModel.teamId }
                // No matching entry yields null, so resultsByMonthState is cleared rather than
                // left holding an older model.
                val newValueResult = if (accumulatedStatsByTeamId == null) null else {
                    val stats = accumulatedStatsByTeamId.stats
                    // getStatValue can return null; each absent stat falls back to 0f, here and in
                    // the arguments below.
                    val successfulDribbles = stats.getStatValue("successfulDribbles") ?: 0f
                    val unsuccessfulDribbles = stats.getStatValue("unsuccessfulDribbles") ?: 0f
                    // Share of successful dribbles in percent, e.g. 6 successful and 2
                    // unsuccessful give 6 / 8 * 100 = 75. With both at zero the result is NaN,
                    // which toInt turns into 0 when it is formatted below.
                    val percentSuccessDribbles =
                        successfulDribbles / (successfulDribbles + unsuccessfulDribbles) * 100
                    val totalShots = stats.getStatValue("totalShots") ?: 0f
                    val shotsOnTarget = stats.getStatValue("shotsOnTarget") ?: 0f
                    // Percent of shots on target, e.g. 4 of 10 gives 40.0. It is passed on as a
                    // Float without rounding; a zero totalShots gives NaN, or Infinity when
                    // shotsOnTarget is positive.
                    val shotAccuracy = shotsOnTarget / totalShots * 100
                    val successfulPassesOppositionHalf = stats.getStatValue("successfulPassesOppositionHalf") ?: 0f
                    val unsuccessfulPassesOppositionHalf = stats.getStatValue("unsuccessfulPassesOppositionHalf") ?: 0f
                    val passingOppHalf = stats.getStatValue("passingOppHalf") ?: 0f
                    val successfulCrossesCorners = stats.getStatValue("successfulCrossesCorners") ?: 0f
                    val successfulCrossesOpenPlay = stats.getStatValue("successfulCrossesopenplay") ?: 0f
                    // Sum of successful crosses from corners and from open play, e.g. 3 + 5 = 8.
                    val crossesTotal = successfulCrossesCorners + successfulCrossesOpenPlay
                    // Counts go through ?.toInt()?.toString(), so 12.7 becomes "12" by truncation
                    // and a missing stat becomes "0". Distance is divided by 1000 and rounded with
                    // kotlin.math.round, which rounds ties to even: 10499 gives 10, and 10500 also
                    // gives 10. topSpeed is rounded the same way. Fields passed as Float keep
                    // their fractional values.
                    teamStatsOf(
                        gamesPlayed = stats.getStatValue("gamesPlayed")?.toInt()?.toString() ?: "0",
                        minutesPlayed = stats.getStatValue("timePlayed")?.toInt()?.toString() ?: "0",
                        distance = round((stats.getStatValue("distance") ?: 0f) / 1000).toInt()
                            .toString(),
                        topSpeed = round(stats.getStatValue("topSpeed") ?: 0f).toInt()
                            .toString(),
                        goals = stats.getStatValue("goals") ?: 0f,
                        headedGoals = stats.getStatValue("headedGoals")?.toInt()?.toString() ?: "0",
                        penaltiesScored = stats.getStatValue("penaltyGoals")?.toInt()?.toString()
                            ?: "0",
                        shotsAccurate = stats.getStatValue("shotsOnTarget") ?: 0f,
                        shotsTotal = stats.getStatValue("totalShots") ?: 0f,
                        assists = stats.getStatValue("goalAssists")?.toInt()?.toString() ?: "0",
                        dribblesSuccessful = successfulDribbles,
                        dribblesUnsuccessful = unsuccessfulDribbles,
                        keyPasses = stats.getStatValue("keyPasses")?.toInt()?.toString() ?: "0",
                        foulsSuffered = stats.getStatValue("totalFoulsWon")?.toInt()?.toString()
                            ?: "0",
                        yellowCards = stats.getStatValue("yellowCards")?.toInt()?.toString() ?: "0",
                        redCards = stats.getStatValue("totalRedCards")?.toInt()?.toString() ?: "0",
                        timesOffside = stats.getStatValue("offsides")?.toInt()?.toString() ?: "0",
                        duelsTotal = stats.getStatValue("duels") ?: 0f,
                        duelsWon = stats.getStatValue("duelsWon") ?: 0f,
                        duelsLost = stats.getStatValue("duelsLost") ?: 0f,
                        duelsAerialTotal = stats.getStatValue("aerialDuels") ?: 0f,
                        duelsAerialWon = stats.getStatValue("aerialDuelsWon") ?: 0f,
                        duelsAerialLost = stats.getStatValue("aerialDuelsLost") ?: 0f,
                        shotsGoalBlocked = stats.getStatValue("blockedShots") ?: 0f,
                        recoveries = stats.getStatValue("recoveries") ?: 0f,
                        tacklesSuccessful = stats.getStatValue("tackleSuccess") ?: 0f,
                        foulsTotal = stats.getStatValue("totalFoulsConceded") ?: 0f,
                        totalSuccessfulPasses = stats.getStatValue("totalSuccessfulPasses") ?: 0f,
                        totalUnsuccessfulPasses = stats.getStatValue("totalUnsuccessfulPasses")
                            ?: 0f,
                        totalPasses = stats.getStatValue("totalPasses") ?: 0f,
                        successfulLongPasses = stats.getStatValue("successfulLongPasses") ?: 0f,
                        unsuccessfulLongPasses = stats.getStatValue("unsuccessfulLongPasses") ?: 0f,
                        passesTotal = stats.getStatValue("keyPasses")?.toInt()?.toString() ?: "0",
                        passesSuccessful = stats.getStatValue("totalFoulsWon")?.toInt()?.toString() ?: "0",
                        percentSuccessfulDribbles = "${percentSuccessDribbles.toInt()}",
                        totalConceded = stats.getStatValue("totalFoulsConceded")?.toInt()
                            ?.toString() ?: "0",
                        totalSavedGame = stats.getStatValue("savesMade")?.toInt()?.toString()
                            ?: "0",
                        cleanSheets = stats.getStatValue("cleansheets")?.toInt()?.toString() ?: "0",
                        opponentGoals = stats.getStatValue("goalsConceded")?.toInt()?.toString()
                            ?: "0",
                        totalSavedGameClearanceTotal = stats.getStatValue("totalClearances")?.toInt()
                            ?.toString() ?: "0",
                        totalSavedGamePunches = stats.getStatValue("punches")?.toInt()?.toString()
                            ?: "0",
                        totalSavedGameHomeGoals = stats.getStatValue("homeGoals") ?: 0f,
                        totalSavedGameAwayGoals = stats.getStatValue("awayGoals") ?: 0f,
                        totalSavedGameOwnGoalsScored = stats.getStatValue("ownGoalAccrued") ?: 0f,
                        totalSavedGameGoalsConcededInsideBox = stats.getStatValue("goalsConcededInsideBox") ?: 0f,
                        totalSavedGameGoalsConcededOutsideBox = stats.getStatValue("goalsConcededOutsideBox") ?: 0f,
                        totalSavedGameWon = stats.getStatValue("won") ?: 0f,
                        totalSavedGameLost = stats.getStatValue("lost") ?: 0f,
                        totalSavedGameDrawn = stats.getStatValue("drawn") ?: 0f,
                        totalSavedGameShotAccuracy = shotAccuracy,
                        totalSavedGameShotPossession = stats.getStatValue("possession") ?: 0f,
                        totalSavedBetterPassingsOppHalf = passingOppHalf,
                        totalSavedCrossesTotal = crossesTotal,
                        totalSavedCornersTaken = stats.getStatValue("cornersTaken") ?: 0f,
                        totalSavedLossesOfPossession = stats.getStatValue("totalLossesOfPossession") ?: 0f
                    )
                }
                // Written on every success, with either the mapped model or null.
                viewModel.resultsByMonthState.value = newValueResult
            }

            is Async.Failure<*> -> {
                // On failure only gamesByMonthState is cleared; resultsByMonthState keeps the
                // value it held before.
                viewModel.gamesByMonthState.value = null
            }
        }
    }
}

/** Loads the accumulated stats of the edition [id] for the view model's team. */
internal suspend fun LoadAccumilatedStatsCoroutine(id: String, viewModel: TeamDetailSingleViewModel) =
    AccumulatedStatsLoader(viewModel, id).load()
