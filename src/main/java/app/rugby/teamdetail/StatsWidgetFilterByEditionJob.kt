/*
 * Fetches squad data for a team and edition and publishes it together with two standout players.
 * It then combines it with the accumulated team stats saved earlier in relatedContentState and the
 * team's standings row. From these it builds a RugbyStatsModel of counts and success rates. If
 * RenmeViaByEditionsJob has not set relatedContentState, every team figure falls back to zero. The
 * job ends by posting Success with the model and the three top scorers, or on failure it clears
 * loading and sets the error flag.
 */
package app.rugby.teamdetail

import androidx.compose.animation.g_2
import app.async.Async
import app.common.format.formatFloat
import app.content.toNestedFloatMap
import app.rugby.stats3.RugbyStatsModel
import rugby.RugbyGarroZa

class StatsWidgetFilterByEditionJob(
    private val viewModel: RugbyTeamDetailLayoutViewModel,
    private val teamId: String,
    private val editionId: String,
) {
    suspend operator fun invoke() {
        when (val result = viewModel.getRugbyGarroZaUseCase(teamId, null, editionId)) {
            is Async.Success -> {
                val data: RugbyGarroZa = result.value
                // squadState is set first because the standings lookup and the top-three sort
                // below read it back from the view model.
                viewModel.squadState.value = data

                // The whole Async result is wrapped here, not just the unwrapped data.
                viewModel.statsWidgetsState.value =
                    RugbyTeamDetailLayoutViewModel.UiStatsWidgetsState(statsWidget = result)

                // maxByOrNull keeps the first player with the highest points, and missing points
                // count as 0. The result is null when playerStats is null or empty.
                val teamStatsList = data.playerStats?.maxByOrNull { stats ->
                    stats.stats?.get("scoring")?.get("points") ?: 0f
                }
                viewModel.teamStatsState.value = teamStatsList

                // This picks the player with the largest value from the companion's
                // conversionPercentage, with the same tie and empty rules.
                val gamesByEdition = data.playerStats?.maxByOrNull { stats ->
                    RugbyTeamDetailLayoutViewModel.conversionPercentage(stats)
                }
                viewModel.gamesByEditionState.value = gamesByEdition

                val team = viewModel.relatedContentState.value

                // Only the first entry's stats are used; an empty or null list leaves teamData
                // null, so every figure below defaults.
                val teamDataMap = team?.data?.firstOrNull()?.stats

                val teamData = teamDataMap.toNestedFloatMap()

                // The standing is matched by team id; if nothing matches, played, won, lost and
                // drawn all show "0".
                val standing = viewModel.squadState.value?.standings?.firstOrNull { it.team?.id==teamId }

                // Success rates are percentages of all attempts, 0 when there were none.
                val tryScoredValue = teamData?.get("scoring")?.get("tryScored")
                val conversionValue = teamData?.get("scoring")?.get("conversion")
                val missedConversionValue = teamData?.get("scoring")?.get("missedConversion") ?: 0f
                // A missing made-count is treated as zero. For example, 6 conversions and 2 missed
                // give 8 attempts and a 75 percent rate.
                val totalConversionAttempts = (conversionValue ?: 0f) + missedConversionValue
                val kickSuccessRate = if (totalConversionAttempts > 0) {
                    ((conversionValue ?: 0f) / totalConversionAttempts) * 100
                } else 0f

                val penaltyValue = teamData?.get("scoring")?.get("penaltyGoal")
                val missedPenaltyValue = teamData?.get("scoring")?.get("missedPenaltyGoal") ?: 0f
                // Penalties follow the same pattern. For example, 3 goals and 1 miss give 4
                // attempts and a 75 percent rate.
                val totalPenaltyAttempts = (penaltyValue ?: 0f) + missedPenaltyValue
                val penaltySuccessRate = if (totalPenaltyAttempts > 0) {
                    ((penaltyValue ?: 0f) / totalPenaltyAttempts) * 100
                } else 0f

                val dropKickValue = teamData?.get("scoring")?.get("dropGoal")
                val missedDropKickValue = teamData?.get("scoring")?.get("missedDropGoal") ?: 0f
                val totalDropKickAttempts = (dropKickValue ?: 0f) + missedDropKickValue
                val dropKickSuccessRate = if (totalDropKickAttempts > 0) {
                    ((dropKickValue ?: 0f) / totalDropKickAttempts) * 100
                } else 0f

                val tacklesValue = teamData?.get("defence")?.get("totalSuccessfulTackles")
                val missedTacklesValue = teamData?.get("defence")?.get("missedTackle") ?: 0f
                // Tackles use successful plus missed as attempts. For example, 90 made and 10
                // missed give 100 attempts and 90 percent.
                val totalTacklesAttempts = (tacklesValue ?: 0f) + missedTacklesValue
                val tacklesSuccessRate = if (totalTacklesAttempts > 0) {
                    ((tacklesValue ?: 0f) / totalTacklesAttempts) * 100
                } else 0f

                val lineoutsWon = teamData?.get("lineout")?.get("lineoutThrowsWon") ?: 0f
                val lineoutsLost = teamData?.get("lineout")?.get("lineoutThrowsLost") ?: 0f
                // For example, 12 lineouts won and 4 lost give 16 lineouts and a 75 percent win
                // rate.
                val totalLineouts = lineoutsWon + lineoutsLost
                val lineoutWinRate = if (totalLineouts > 0) {
                    (lineoutsWon / totalLineouts) * 100
                } else 0f

                val scrumsWon = teamData?.get("scrum")?.get("scrumsWon") ?: 0f
                val totalScrums = teamData?.get("scrum")?.get("totalScrums") ?: 0f
                // Losses are derived as total minus won, so the outcome sum equals totalScrums.
                // For example, 10 scrums with 7 won gives 3 lost and 70 percent.
                val scrumsLost = totalScrums - scrumsWon
                val totalScrumsOutcome = scrumsWon + scrumsLost
                val scrumWinRate = if (totalScrumsOutcome > 0) {
                    (scrumsWon / totalScrumsOutcome) * 100
                } else 0f

                // Float counts are turned into text through g_2.c, with "0" as the fallback. Other
                // whole-number fields use toInt, which truncates, so 12.9 shows as "12". The
                // tackle, lineout and scrum fields whose names end in Percentage receive the raw
                // won counts, paired with their attempt totals.
                val statsWidgetsModel = RugbyStatsModel(
                    teamScores = tryScoredValue?.let { g_2.c(it) } ?: "0",
                    teamConversions = conversionValue?.let { g_2.c(it) } ?: "0",
                    teamPenalties = penaltyValue?.let { g_2.c(it) } ?: "0",
                    teamDropKicks = dropKickValue?.let { g_2.c(it) } ?: "0",
                    teamConversionsPercentage = kickSuccessRate,
                    teamConversionsPercentageString = formatFloat(kickSuccessRate).toString(),
                    teamPenaltiesPercentage = penaltySuccessRate,
                    teamPenaltiesPercentageString = formatFloat(penaltySuccessRate).toString(),
                    teamDropKicksPercentage = dropKickSuccessRate,
                    teamDropKicksPercentageString = formatFloat(dropKickSuccessRate).toString(),
                    gamesPlayed = "${standing?.played ?: 0}",
                    gamesWon = "${standing?.won ?: 0}",
                    gamesLost = "${standing?.lost ?: 0}",
                    gamesDrawn = "${standing?.drawn ?: 0}",
                    teamPoints = "${teamData?.get("scoring")?.get("points")?.toInt() ?: 0}",
                    yellowCards = "${teamData?.get("discipline")?.get("yellowCard")?.toInt() ?: 0}",
                    redCards = "${teamData?.get("discipline")?.get("redCard")?.toInt() ?: 0}",
                    penaltiesConceded = "${teamData?.get("discipline")?.get("penaltyConceded")?.toInt() ?: 0}",
                    ballPossession = "${teamData?.get("possession")?.get("totalTeamPossessions")?.toInt() ?: 0}",
                    ballPossessionOppositeTeamSide = "${teamData?.get("possession")?.get("totalTeamPossessionsOppHalf")?.toInt() ?: 0}",
                    turnoverWon = "${teamData?.get("defence")?.get("turnoverWon")?.toInt() ?: 0}",
                    offloads = "${teamData?.get("attack")?.get("offload")?.toInt() ?: 0}",
                    cleanBreaks = "${teamData?.get("attack")?.get("cleanBreak")?.toInt() ?: 0}",
                    carries = "${teamData?.get("attack")?.get("carries")?.toInt() ?: 0}",
                    defenderBeatens = "${teamData?.get("attack")?.get("defenderBeaten")?.toInt() ?: 0}",
                    kicksInPlay = "${teamData?.get("kicking")?.get("kicksInPlay")?.toInt() ?: 0}",
                    kickMetres = "${teamData?.get("kicking")?.get("kickMetres")?.toInt() ?: 0}",
                    totalSuccessfulTackles = tacklesValue?.let { g_2.c(it) } ?: "0",
                    totalSuccessfulTacklesPercentage = tacklesValue ?: 0f,
                    totalSuccessfulTacklesAttempts = totalTacklesAttempts,
                    missedTacklesPercentageString = g_2.c(missedTacklesValue) ?: "0",
                    totalSuccessfulTacklesPercentageString = formatFloat(tacklesSuccessRate).toString(),
                    lineoutWons = g_2.c(lineoutsWon) ?: "0",
                    lineoutWonsPercentage = lineoutsWon,
                    lineoutWonsAttempts = totalLineouts,
                    lineoutLostsPercentageString = g_2.c(lineoutsLost) ?: "0",
                    lineoutWonPercentageString = formatFloat(lineoutWinRate).toString(),
                    scrumsWon = g_2.c(scrumsWon) ?: "0",
                    scrumsWonPercentage = scrumsWon,
                    scrumsWonAttempts = totalScrums,
                    scrumsLostPercentageString = g_2.c(scrumsLost) ?: "0",
                    scrumsWonPercentageString = formatFloat(scrumWinRate).toString()
                )

                // This holds the three highest-scoring players by PointsComparator, or fewer if
                // the squad is smaller. It is null when playerStats is null.
                val last3Games =
                    viewModel.squadState.value?.playerStats?.sortedWith(PointsComparator())
                        ?.take(3)

                // Posting Success here replaces the Loading state set by RenmeViaByEditionsJob.
                viewModel.gamesNextPreviousState.value =
                    RugbyTeamDetailLayoutViewModel.UiState.Success(statsWidgetsModel, last3Games)
            }

            is Async.Failure -> {
                // gamesNextPreviousState is not updated on this path, so it keeps its earlier
                // value.
                viewModel.setLoading(false)
                viewModel.setError(true)
            }
        }
    }
}
