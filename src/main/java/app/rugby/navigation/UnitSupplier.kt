/*
 * An empty callback for opening a game; invoking it has no effect.
 */
package app.rugby.navigation

val openGame: () -> Unit = {}
