package navbar

import app.navigation2.NavBarItem

/**
 * Data class, so two items are equal only when all three fields match.
 */
data class NavBarScreenItem(
    val navBarItem: NavBarItem,
    val route: String,
    val iconKey: String
)
