package app.lineup

/**
 * One entry of a side's line-up. [position] is the formation place the pitch grid draws it at
 * (0 off the pitch); [shirtNumber] is 0 for staff; [hidden] marks starters, whom the bench list
 * leaves out because the pitch already shows them.
 */
data class LineupPlayer(
    val info: LineupPlayerInfo,
    val position: Int,
    val shirtNumber: Int,
    val hidden: Boolean,
) {
    /** The number the player's cell shows: the shirt number. */
    val rating: Int get() = shirtNumber
}
