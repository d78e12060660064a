/*
 * Pairs an id and optional team with untyped stats and a nullable games-played count.
 */
package rugby

data class RugbyAccumulatedStatItem(
    val id: String,
    val team : RugbyTeamMatch? ,
    val stats : Any?,
    val gamesPlayed : Float?
)
