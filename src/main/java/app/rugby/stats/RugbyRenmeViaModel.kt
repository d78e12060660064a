/*
 * Turns a nested map of paired team statistics into ordered, per-section lists of TeamStatModel
 * rows, each tagged with a string resource and, for some, a percentage flag or an image. Every row
 * reads stats[category][key] with safe calls, so a null map, a missing category or a missing key
 * gives null statValues instead of an error. All lists are filled by property initializers, which
 * run top to bottom during construction. One row, total set pieces won, is summed from two stored
 * pairs instead of read directly.
 */
package app.rugby.stats

import app.teamstats.TeamStatModel
import com.weldaria.maker.common.R

/**
 * Holds team stats keyed by category, then stat key. Each entry is a pair of values shown side by
 * side. Every list is built once, when the object is created, so changing the stats means
 * building a new instance.
 */
data class RugbyRenmeViaModel(
    val stats: Map<String, Map<String, Pair<Float, Float>>>?
) {
    /**
     * Five scoring rows, all read from the "scoring" category; the rows keep the order in which
     * they are listed here.
     */
    val scoringItems: List<TeamStatModel> = listOf(
        TeamStatModel(
            stringResource = R.string.rugby_tries,
            statValues = stats?.get("scoring")?.get("tryScored")
        ),
        TeamStatModel(
            stringResource = R.string.rugby_conversions,
            statValues = stats?.get("scoring")?.get("conversion")
        ),
        TeamStatModel(
            stringResource = R.string.rugby_penalty_goals,
            statValues = stats?.get("scoring")?.get("penaltyGoal")
        ),
        TeamStatModel(
            stringResource = R.string.rugby_penalty_try,
            statValues = stats?.get("scoring")?.get("penaltyTry")
        ),
        TeamStatModel(
            stringResource = R.string.rugby_drop_goals,
            statValues = stats?.get("scoring")?.get("dropGoal")
        ),
    )

    /**
     * Both rows set isPercentage; they read the same "possession" category as the ruck and maul
     * rows further down.
     */
    val possessionItems: List<TeamStatModel> = listOf(
        TeamStatModel(
            stringResource = R.string.possession,
            isPercentage = true,
            statValues = stats?.get("possession")
                ?.get("percentPossession"),
        ),
        TeamStatModel(
            stringResource = R.string.rugby_territory,
            isPercentage = true,
            statValues = stats?.get("possession")
                ?.get("percentTerritory"),
        ),
    )

    /**
     * A missing "kicking" category leaves both rows with null values, not zero.
     */
    val kickingItems: List<TeamStatModel> = listOf(
        TeamStatModel(
            stringResource = R.string.rugby_kicks_in_play,
            statValues = stats?.get("kicking")?.get(
                "kicksInPlay"
            ),
        ),
        TeamStatModel(
            stringResource = R.string.rugby_kicking_metres,
            statValues = stats?.get("kicking")?.get(
                "kickMetres"
            ),
        ),
    )

    /**
     * Eight attack rows, each looked up under "attack"; only the string resource and the key
     * change from row to row.
     */
    val attackItems: List<TeamStatModel> = listOf(
        TeamStatModel(
            stringResource = R.string.rugby_carries,
            statValues = stats?.get("attack")?.get("carries")
        ),
        TeamStatModel(
            stringResource = R.string.rugby_carry_distance,
            statValues = stats?.get("attack")?.get("carryDistance")
        ),
        TeamStatModel(
            stringResource = R.string.rugby_defenders_beaten,
            statValues = stats?.get("attack")?.get("defenderBeaten")
        ),
        TeamStatModel(
            stringResource = R.string.rugby_offload,
            statValues = stats?.get("attack")?.get("offload")
        ),
        TeamStatModel(
            stringResource = R.string.rugby_turnovers_conceded,
            statValues = stats?.get("attack")?.get("totalTurnovers")
        ),
        TeamStatModel(
            stringResource = R.string.rugby_metres_made,
            statValues = stats?.get("attack")?.get("metresMade")
        ),
        TeamStatModel(
            stringResource = R.string.rugby_clean_breaks,
            statValues = stats?.get("attack")?.get("cleanBreak")
        ),
        TeamStatModel(
            stringResource = R.string.total_passes,
            statValues = stats?.get("attack")?.get("passes")
        ),
    )

    /**
     * Only the success row sets isPercentage, so the other three keep whatever default
     * TeamStatModel gives that flag.
     */
    val defenceItems: List<TeamStatModel> = listOf(
        TeamStatModel(
            stringResource = R.string.rugby_tackles_made,
            statValues = stats?.get("defence")?.get("totalAttemptedTackles")
        ),
        TeamStatModel(
            stringResource = R.string.rugby_tackles_missed,
            statValues = stats?.get("defence")?.get("missedTackle")
        ),
        TeamStatModel(
            stringResource = R.string.rugby_tackles_success_percent,
            isPercentage = true,
            statValues = stats?.get("defence")?.get("percentTackleMade")
        ),
        TeamStatModel(
            stringResource = R.string.rugby_turnovers_won,
            statValues = stats?.get("defence")?.get("turnoverWon")
        ),
    )

    /**
     * These rows read the "possession" category, not a separate ruck or maul one, so a stats map
     * without "possession" leaves both this list and possessionItems with null values.
     */
    val rucksAndMaulsItems: List<TeamStatModel> = listOf(
        TeamStatModel(
            stringResource = R.string.rugby_rucks_won,
            statValues = stats?.get("possession")?.get("numRucksWon")
        ),
        TeamStatModel(
            stringResource = R.string.rugby_rucks_success_percent,
            isPercentage = true,
            statValues = stats?.get("possession")
                ?.get("percentRucksWon"),
        ),
        TeamStatModel(
            stringResource = R.string.rugby_mauls_won,
            statValues = stats?.get("possession")?.get("maulsWon")
        ),
        TeamStatModel(
            stringResource = R.string.rugby_mauls_success_percent,
            isPercentage = true,
            statValues = stats?.get("possession")
                ?.get("percentMaulsWon"),
        ),
    )

    /**
     * Unlike the rows, this falls back to a zero pair when the scrum data is missing, so the set
     * piece total can still be summed. It sits above setPieceItems because property initializers
     * run in order, and it must already be set when that list is built.
     */
    private val scrumsWon =
        stats?.get("scrum")?.get("scrumsWon")
            ?: Pair(0.0f, 0.0f)

    /**
     * With no "lineout" category this is (0.0, 0.0), and the set piece total then equals scrums
     * won alone.
     */
    private val lineoutThrowsWon =
        stats?.get("lineout")?.get("lineoutThrowsWon")
            ?: Pair(0.0f, 0.0f)

    /**
     * The scrums won row reads the raw map again and can be null, while the total row uses the
     * zero-defaulted pairs. For example, scrums won (8, 6) and lineout throws won (12, 10) give a
     * total row of (20, 16).
     */
    val setPieceItems = listOf(
        TeamStatModel(
            stringResource = R.string.rugby_scrums_won,
            statValues = stats?.get("scrum")
                ?.get("scrumsWon")
        ),
        TeamStatModel(
            stringResource = R.string.rugby_scrums_success_percent,
            isPercentage = true,
            statValues = stats?.get("scrum")?.get("percentScrumsWon"),
        ),
        TeamStatModel(
            stringResource = R.string.rugby_total_lineouts,
            statValues = stats?.get("lineout")?.get("totalLineouts"),
        ),
        TeamStatModel(
            stringResource = R.string.rugby_lineouts_won,
            statValues = stats?.get("lineout")?.get("lineoutThrowsWon"),
        ),
        TeamStatModel(
            stringResource = R.string.rugby_set_pieces_won,
            // Scrums won plus lineout throws won, side by side; missing values count as zero
            statValues = Pair(
                (scrumsWon.first ?: 0.0f) + (lineoutThrowsWon.first ?: 0.0f),
                (scrumsWon.second ?: 0.0f) + (lineoutThrowsWon.second ?: 0.0f),
            ),
        ),
    )

    /**
     * The two card rows add an image resource next to the label; all three rows read "discipline"
     * and are null when that category is absent.
     */
    val disciplineItems = listOf(
        TeamStatModel(
            stringResource = R.string.rugby_penalties_conceded,
            statValues = stats?.get("discipline")?.get("penaltyConceded")
        ),
        TeamStatModel(
            stringResource = R.string.yellow_cards,
            imageResource = R.drawable.yellow_card,
            statValues = stats?.get("discipline")?.get("yellowCard")
        ),
        TeamStatModel(
            stringResource = R.string.red_cards,
            imageResource = R.drawable.red_card,
            statValues = stats?.get("discipline")?.get("redCard")
        ),
    )
}
