/*
 * Describes a round with its groups and gameweeks, plus a non-null current gameweek.
 */
package rugby

data class RugbyRound(
    val id : String,
    val name:String,
    val type:String,
    val groups:List<RugbyGroup>,
    val gameweeks: List<RugbyGameweek>,
    val currentGameweek:RugbyGameweek,
)
