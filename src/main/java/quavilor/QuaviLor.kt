/*
 * Ties a game and a widget to an optional winning player.
 */
package quavilor

data class QuaviLor(val gameId: String,
                         val widgetId: String,
                         val winnerPlayer: QuaviLorPlayer?)
