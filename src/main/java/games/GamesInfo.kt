package games

/** A module's games split into played ([previous]), coming ([next]) and [current]. */
data class GamesInfo(
    val total: Int,
    val previous: List<GamesItem>,
    val next: List<GamesItem>,
    val current: List<GamesItem>
) {
    /** The screens' names for the same lists: played games first, then the current, then those to come. */
    val list: List<GamesItem> get() = previous
    val outstanding: List<GamesItem> get() = current
    val featured: List<GamesItem> get() = next
}
