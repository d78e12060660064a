/*
 * Shared click callback for a games item that ignores its argument.
 */
package classification.drawer

import games.GamesItem

internal val NoOpMatchClickHandler: (GamesItem) -> Unit = {}
