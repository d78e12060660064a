/*
 * Holds a team's figures for the rugby team stats tab. The primary constructor takes every field
 * directly. The companion invoke instead takes the stats job's named values, derives three success
 * rates from won counts and attempts, and then fills six privately settable strings that the
 * constructor cannot reach. Ratio getters recompute won and lost shares from the stored rates on
 * each read, so they follow whatever rate the model was built with.
 */
package app.rugby.stats3

/**
 * Not a data class, so instances compare by identity and have no copy, and the constructor checks
 * none of its values.
 */
class RugbyStatsModel(val teamName: String?,
                      val teamCode: String?,
                      val teamLogo: String?,
                      val teamColor: String?,
                      val conversionSuccessRate: Float,
                      val conversionSuccessText: String,
                      val penaltiesSuccessRate: Float,
                      val penaltiesSuccessText: String,
                      val dropGoalsSuccessRate: Float,
                      val dropGoalsSuccessText: String,
                      val matchesPlayed: String,
                      val matchesWons: String,
                      val matchesLosses: String,
                      val matchesDraws: String,
                      val pointsScored: String?,
                      val pointsConceded: String?,
                      val tries: String?,
                      val triesConceded: String?,
                      val conversions: String?,
                      val penalties: String?,
                      val dropGoals: String?,
                      val yellowCards: String?,
                      val redCards: String?,
                      val tackles: String?,
                      val tacklesMissed: String?,
                      val lineouts: String?,
                      val lineoutsLost: String?,
                      val scrums: String?,
                      val tacklesSuccessRate: Float,
                      val lineoutsSuccessRate: Float,
                      val scrumsWon: String?,
                      val tacklesSuccess: String,
                      val lineoutsWon: String?,
                      val scrumSuccessRate: Float,
                      val ruckSuccessRate: Float,
                      val ruckWins: String?,
                      val lineoutsSuccess: String,
                      val ruckLosses: String?,
                      val possessionRate: Float,
                      val territoryRate: Float,
                      val scrumSetPieces: String?,
                      val scrumSuccess: String) {
    /** Names the team stats tab reads: the totals and won/lost splits of the set pieces. */
    val totalPoints: String get() = pointsScored.orEmpty()
    /** The tackles made (the model's [tackles] holds the carries the attack section shows). */
    var tacklesDone: String = ""
        // Writable only inside the class; the companion factory sets it after construction, so a
        // model built through the primary constructor keeps the empty string here and in the other
        // private-set strings below.
        private set
    var penaltiesConceded: String = ""
        private set
    // Computed on every read from lineoutsSuccessRate, with the lost share as its complement to
    // 100; a rate of 75 gives 75 won and 25 lost.
    val lineoutsWonRatio: Float get() = lineoutsSuccessRate
    // With no lineout attempts the factory stores a rate of 0, so this reads 100.
    val lineoutsLostRatio: Float get() = 100f - lineoutsSuccessRate
    /** The won and lost counts beside the set-piece bars ([lineoutsWon], [lineoutsLost] and [scrumsWon] hold other figures of the tab). */
    var lineoutsWonValue: String = ""
        private set
    var lineoutsLostValue: String = ""
        private set
    // Reads through to lineoutsSuccess, which the factory fills from lineoutWonPercentageString.
    val lineoutSuccessPercentage: String get() = lineoutsSuccess
    // Same split as the lineout ratios, from scrumSuccessRate: 60 gives 60 won and 40 lost, and no
    // scrum attempts give 0 and 100.
    val scrumsWonRatio: Float get() = scrumSuccessRate
    val scrumsLostRatio: Float get() = 100f - scrumSuccessRate
    var scrumsWonValue: String = ""
        private set
    var scrumsLostValue: String = ""
        private set

    /**
     * The team figures in the form the team detail's stats job hands them (see
     * StatsWidgetFilterByEditionJob): each value goes to the field the team stats tab shows under
     * its label. The tackle, lineout and scrum rates are the won count out of the attempts, in
     * percent (0 when there were none). Values the tab has no place for are not kept.
     */
    companion object {
    /**
     * Operator invoke on the companion lets callers write RugbyStatsModel(teamScores = ..., ...)
     * with these parameter names and reach this factory instead of the primary constructor. Each
     * rate call divides its first value by the attempts and scales to percent, so 18 and 24 give
     * 75; attempts of 0, below 0 or NaN fail the > 0 check and give 0 without dividing. scrums
     * keeps the scrum attempts truncated by toInt, so 7.9 becomes "7". The ruck, possession and
     * territory rates are always 0 here.
     */
    operator fun invoke(
        teamScores: String,
        teamConversions: String,
        teamPenalties: String,
        teamDropKicks: String,
        teamConversionsPercentage: Float,
        teamConversionsPercentageString: String,
        teamPenaltiesPercentage: Float,
        teamPenaltiesPercentageString: String,
        teamDropKicksPercentage: Float,
        teamDropKicksPercentageString: String,
        gamesPlayed: String,
        gamesWon: String,
        gamesLost: String,
        gamesDrawn: String,
        teamPoints: String,
        yellowCards: String,
        redCards: String,
        penaltiesConceded: String,
        ballPossession: String,
        ballPossessionOppositeTeamSide: String,
        turnoverWon: String,
        offloads: String,
        cleanBreaks: String,
        carries: String,
        defenderBeatens: String,
        kicksInPlay: String,
        kickMetres: String,
        totalSuccessfulTackles: String,
        totalSuccessfulTacklesPercentage: Float,
        totalSuccessfulTacklesAttempts: Float,
        missedTacklesPercentageString: String,
        totalSuccessfulTacklesPercentageString: String,
        lineoutWons: String,
        lineoutWonsPercentage: Float,
        lineoutWonsAttempts: Float,
        lineoutLostsPercentageString: String,
        lineoutWonPercentageString: String,
        scrumsWon: String,
        scrumsWonPercentage: Float,
        scrumsWonAttempts: Float,
        scrumsLostPercentageString: String,
        scrumsWonPercentageString: String,
    ) = RugbyStatsModel(
        teamName = teamScores,
        teamCode = teamConversions,
        teamLogo = teamPenalties,
        teamColor = teamDropKicks,
        conversionSuccessRate = teamConversionsPercentage,
        conversionSuccessText = teamConversionsPercentageString,
        penaltiesSuccessRate = teamPenaltiesPercentage,
        penaltiesSuccessText = teamPenaltiesPercentageString,
        dropGoalsSuccessRate = teamDropKicksPercentage,
        dropGoalsSuccessText = teamDropKicksPercentageString,
        matchesPlayed = gamesPlayed,
        matchesWons = gamesWon,
        matchesLosses = gamesLost,
        matchesDraws = gamesDrawn,
        pointsScored = teamPoints,
        pointsConceded = null,
        tries = offloads,
        triesConceded = cleanBreaks,
        conversions = ballPossession,
        penalties = ballPossessionOppositeTeamSide,
        dropGoals = turnoverWon,
        yellowCards = yellowCards,
        redCards = redCards,
        tackles = carries,
        tacklesMissed = defenderBeatens,
        lineouts = kicksInPlay,
        lineoutsLost = totalSuccessfulTacklesPercentageString,
        scrums = scrumsWonAttempts.toInt().toString(),
        tacklesSuccessRate = rate(totalSuccessfulTacklesPercentage, totalSuccessfulTacklesAttempts),
        lineoutsSuccessRate = rate(lineoutWonsPercentage, lineoutWonsAttempts),
        scrumsWon = scrumsWonPercentageString,
        tacklesSuccess = missedTacklesPercentageString,
        lineoutsWon = kickMetres,
        scrumSuccessRate = rate(scrumsWonPercentage, scrumsWonAttempts),
        ruckSuccessRate = 0f,
        ruckWins = null,
        lineoutsSuccess = lineoutWonPercentageString,
        ruckLosses = null,
        possessionRate = 0f,
        territoryRate = 0f,
        scrumSetPieces = null,
        scrumSuccess = scrumsWonPercentageString,
    ).also {
        // Runs in also after the constructor returns, because these six properties are not
        // constructor parameters and their private setters are still reachable from the companion;
        // also returns the same instance, so the caller gets the filled model.
        it.tacklesDone = totalSuccessfulTackles
        it.penaltiesConceded = penaltiesConceded
        it.lineoutsWonValue = lineoutWons
        it.lineoutsLostValue = lineoutLostsPercentageString
        // The bare names on the right are the invoke parameters, not model properties: scrumsWon
        // here is the value passed in, while the model's own scrumsWon already holds
        // scrumsWonPercentageString.
        it.scrumsWonValue = scrumsWon
        it.scrumsLostValue = scrumsLostPercentageString
    }

        /** [won] out of [attempts] in percent; 0 when there were no attempts. */
        private fun rate(won: Float, attempts: Float): Float = if (attempts > 0f) won / attempts * 100f else 0f
    }
}
