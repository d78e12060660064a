/*
 * Pairs each matches layout with the string key that identifies it.
 */
package matches.modules

enum class MatchesLayoutKey(val key: String) {
    CARDS("carousel"),

    LIST("featured_next_games"),

    FEATURED("featured_previous_games"),

    MINI_CARROUSEL("carousel_mini")
}
