/*
 * Holds one team's statistics for the UI as a mix of String and Float fields. Body getters give
 * some Float fields a second name and return the stored value unchanged, so both names always
 * agree.
 */
package teamstats.model

/**
 * Parameter order sets the componentN functions, so inserting a field shifts destructuring for
 * every later one.
 */
data class TeamStatsUIModel(
    val gamesPlayed: String,
    val timePlayed: String,
    val distanceKm: String,
    val topSpeed: String,
    val goals: Float,
    val headedGoals: String,
    val penaltyGoals: String,
    val shotsOnTarget: Float,
    val totalShots: Float,
    val assists: String,
    val successfulDribbles: Float,
    val unsuccessfulDribbles: Float,
    val chancesCreated: String,
    val foulsReceived: String,
    val yellowCards: String,
    val redCards: String,
    val offsides: String,
    val duels: Float,
    val duelsWon: Float,
    val duelsLost: Float,
    val aerialDuels: Float,
    val aerialDuelsWon: Float,
    val aerialDuelsLost: Float,
    val blockedShots: Float,
    val recoveries: Float,
    val tackleSuccess: Float,
    val foulsCommitted: Float,

    //Passing Stats
    val totalSuccessfulPasses: Float,
    val totalUnsuccessfulPasses: Float,
    val totalPasses: Float,
    val successfulLongPasses: Float,
    val unsuccessfulLongPasses: Float,
    val keyPasses: String,
    val totalFoulsWon: String,
    val percentSuccessDribbles: String,
    val totalFoulsConceded: String,

    //Goalkeeper Stats
    val savesMade: String,
    val cleansheets: String,
    val goalsConceded: String,
    val totalClearances: String,
    val punches: String,

    val homeGoals: Float,
    val awayGoals: Float,
    val ownGoalAccrued: Float,
    val goalsConcededInsideBox: Float,
    val goalsConcededOutsideBox: Float,

    val won: Float,
    val lost: Float,
    val drawn: Float,
    val shootingAccuracy: Float,
    val possession: Float,
    val accuracyPassesOppositionHalf: Float,
    val crossesCompleted: Float,
    val cornersTaken: Float,
    val totalLossesOfPossession: Float,
) {
    // Body properties are outside the primary constructor, so the generated equals, hashCode, copy
    // and toString ignore them.
    val successfulPasses: Float get() = totalSuccessfulPasses
    val unsuccessfulPasses: Float get() = totalUnsuccessfulPasses
    // insideBox and outsideBox are goals conceded, not goals scored.
    val insideBox: Float get() = goalsConcededInsideBox
    val outsideBox: Float get() = goalsConcededOutsideBox
    // duelsTotal is the stored duels value, not a sum of duelsWon and duelsLost.
    val duelsTotal: Float get() = duels
    val aerialDuelsTotal: Float get() = aerialDuels
    val ownGoals: Float get() = ownGoalAccrued
    val passAccuracyOpponentHalf: Float get() = accuracyPassesOppositionHalf
    // possessionLost reads totalLossesOfPossession.
    val possessionLost: Float get() = totalLossesOfPossession
}
