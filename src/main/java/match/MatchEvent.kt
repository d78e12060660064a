package match

/** A live match update; [status] names the period the match is in. */
data class MatchEvent(val status: Status) {
    /** The match's state: [period] as the live feed names it ("FirstHalf", "ShootOut" …). */
    data class Status(val period: String)
}
