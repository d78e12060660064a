package model

/** How many users gave each reaction to one piece of content. */
data class ReactionCounts(
    var sad: Int = 0,
    var celebration: Int = 0,
    var champions: Int = 0,
    var surprise: Int = 0
)
