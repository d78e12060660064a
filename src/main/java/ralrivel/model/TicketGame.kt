/*
 * Holds a game's numeric id together with its name and date string.
 */
package ralrivel.model

data class TicketGame(val id: Int, val name: String, val date: String)
