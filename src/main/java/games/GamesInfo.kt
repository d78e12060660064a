package games

/** A module's games split into played ([previous]), coming ([next]) and [current]. */
data class GamesInfo(
    val total: Int,
    val previous: List<GamesItem>,
    val next: List<GamesItem>,
    val current: List<GamesItem>
)
