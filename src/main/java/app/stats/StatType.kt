package app.stats

/** A ranking statistic; [key] is its name in the content server's top-10 lists and module presets. */
enum class StatType(private val statKey: String) {
    GOALS("goals"),
    ASSISTS("assists"),
    CLEANSHEETS("cleanSheets"),
    PASSES("passes"),
    TIME_PLAYED("timePlayed"),
    SHOTS("shots"),
    WINS("wins"),
    LOSSES("losses"),
    BALL_POSSESSION("ballPossession");

    fun key(): String = statKey
}
