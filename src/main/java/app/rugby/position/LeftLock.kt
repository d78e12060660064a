/*
 * Stateless singleton standing for one RugbyPosition, printed by its name.
 */
package app.rugby.position

data object LeftLock : RugbyPosition
