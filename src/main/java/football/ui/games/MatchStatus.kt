package football.ui.games

/**
 * Reads a match's status, the name of the period it is in as the content server sends it
 * ("PreMatch", "FirstHalf", "HalfTime", "FullTime", "Postponed" …).
 */
object MatchStatus {
    private const val PRE_MATCH = "PreMatch"
    private val IN_PLAY = setOf("FirstHalf", "SecondHalf", "ExtraFirstHalf", "ExtraSecondHalf", "ShootOut")
    private val PAUSED = setOf("HalfTime", "ExtraHalfTime", "EndSecondHalf", "EndExtraTime")
    private val FINISHED = setOf("FullTime", "PostMatch")
    // A match that will not be played (or not finished) shows its status word instead of a time.
    private val NOT_PLAYED = setOf("Postponed", "PostPoned", "Cancelled", "Abandoned", "Suspended")

    fun isScheduled(status: String): Boolean = status == PRE_MATCH

    fun isPreMatch(status: String): Boolean = isScheduled(status)

    fun isInPlay(status: String): Boolean = status in IN_PLAY

    fun isPaused(status: String): Boolean = status in PAUSED

    fun isLive(status: String): Boolean = isInPlay(status) || isPaused(status)

    fun isFinished(status: String): Boolean = status in FINISHED

    fun isPostMatch(status: String): Boolean = isFinished(status)

    fun isError(status: String): Boolean = status in NOT_PLAYED

    fun hasLabel(status: String): Boolean = isError(status)

    /** The status word shown for a match that is not played, e.g. "Postponed". */
    fun getLabel(status: String): String = if (status == "PostPoned") "Postponed" else status

    /** The label of a live match whose server sends no live text: half time reads "HT", else the period. */
    fun labelFor(status: String): String = if (isPaused(status)) "HT" else status

    /** A match shown by its status word alone: one that is not played. */
    fun isStatusOnly(status: String): Boolean = isError(status)

    /** The word a card shows for [status]: the not-played label, else the live one. */
    fun statusLabel(status: String): String = if (isError(status)) getLabel(status) else labelFor(status)
}

/** Whether a match with this status is being played, so its card shows the live colours. */
fun String.isActive(): Boolean = MatchStatus.isLive(this)

/** The label a match card shows for the status [text]: "HT" at half time, else the text itself. */
fun statusLabel(text: String): String = MatchStatus.labelFor(text)

/** The message a card shows for a match that was not played, by its status [code]. */
fun matchErrorText(code: String): String = MatchStatus.getLabel(code)
