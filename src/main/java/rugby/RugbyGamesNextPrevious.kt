/*
 * Holds an optional next and previous game; either may be null.
 */
package rugby

data class RugbyGamesNextPrevious(
	val nextGame: RugbyGamesItem?,
	val previousGame: RugbyGamesItem?
)
