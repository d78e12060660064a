/*
 * Wraps a list of game items with a separately supplied total count.
 */
package rugby

data class RugbyGamesDataInfo(
    val total: Int,
    val data: List<RugbyGamesItem>
)
