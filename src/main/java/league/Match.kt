package league

/** A game of the competition as the hub's front page lists it. */
typealias Match = games.GamesItem
