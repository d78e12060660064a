/*
 * Maps each stat key the server sends to the string resource of its title, and labelRes just
 * returns that id. Entry order and names carry no data; only the key and the resource do. The last
 * three entries reuse titles of earlier ones, so two entries can show the same label.
 */
package app.lookup

import com.weldaria.maker.common.R

/** A player stat the server names by [key], and the string resource [id] of its title. */
enum class NameIdEntry(val key: String, val id: Int) {
    /**
     * Constant names and keys differ in form (CLEAN_BREAKS is sent as "cleanBreak", TACKLES_MADE
     * as "totalAttemptedTackles"), so a lookup has to compare against key, not against the enum
     * name.
     */
    CARRIES("carries", R.string.rugby_carries),
    CARRY_DISTANCE("carryDistance", R.string.rugby_carry_distance),
    METRES_MADE("metresMade", R.string.rugby_metres_made),
    METRES_GAINED("metresGained", R.string.rugby_metres_gained),
    AVERAGE_METRES_PER_CARRY("averageMetresPerCarry", R.string.rugby_player_stats_average_metres_per_carry),
    CLEAN_BREAKS("cleanBreak", R.string.rugby_clean_breaks),
    DEFENDERS_BEATEN("defenderBeaten", R.string.rugby_defenders_beaten),
    OFFLOADS("offload", R.string.rugby_offloads),
    HANDLING_ERRORS("handlingError", R.string.rugby_handling_errors),
    PASSES("passes", R.string.rugby_passes),
    CLEANOUTS("cleanouts", R.string.rugby_player_stats_cleanouts),
    TACKLES_MADE("totalAttemptedTackles", R.string.rugby_tackles_made),
    TACKLES_MISSED("missedTackle", R.string.rugby_tackles_missed),
    TURNOVERS_WON("turnoverWon", R.string.rugby_turnovers_won),
    TURNOVERS_CONCEDED("turnoversConceded", R.string.rugby_turnovers_conceded),
    PENALTIES_CONCEDED("penaltiesConceded", R.string.rugby_penalties_conceded),
    TRIES("tries", R.string.rugby_tries),
    CONVERSIONS("conversions", R.string.rugby_conversions),
    PENALTY_GOALS("penaltyGoals", R.string.rugby_penalty_goals),
    DROP_GOALS("dropGoals", R.string.rugby_drop_goals),
    POINTS("points", R.string.rugby_points),
    KICKS_IN_PLAY("kicksInPlay", R.string.rugby_kicks_in_play),
    KICKING_METRES("kickingMetres", R.string.rugby_kicking_metres),
    LINEOUTS_WON("lineoutThrowsWon", R.string.rugby_lineouts_won),
    LINEOUTS_STEALS("lineoutSteals", R.string.rugby_lineouts_steals),
    // The head to head's player stats name theirs by category and stat.
    SCORING_TRY_SCORED("scoring.tryScored", R.string.rugby_tries),
    /**
     * DEFENCE_TACKLE shares R.string.rugby_tackles_made with TACKLES_MADE, just as
     * SCORING_TRY_SCORED shares with TRIES and ATTACK_METRES_MADE with METRES_MADE.
     */
    DEFENCE_TACKLE("defence.tackle", R.string.rugby_tackles_made),
    ATTACK_METRES_MADE("attack.metresMade", R.string.rugby_metres_made);

    /** The string resource of the statistic's title ([id]). */
    val labelRes: Int get() = id
}
