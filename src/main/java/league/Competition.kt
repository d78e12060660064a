package league

/** A competition as the hub's front page shows it. */
typealias Competition = app.navigation.ComparatorNavigation
