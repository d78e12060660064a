/*
 * Groups a gameweek's id, names, week number and its round.
 */
package rugby

data class RugbyGameweek(
	val id: String,
	val name: String,
	val shortName: String,
	val week: Int,
	val round: RugbyGameWeekRound
)
