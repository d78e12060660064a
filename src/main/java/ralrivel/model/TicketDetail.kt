/*
 * Holds a ticket's id, holder name, document, email and phone, and its game's id, name, date and
 * image, all as strings.
 */
package ralrivel.model

data class TicketDetail(
    val id: String,
    val name: String,
    val surname: String,
    val documentNumber: String,
    val email: String,
    val phone: String,
    val gameId: String,
    val gameName: String,
    val gameDate: String,
    val image: String,

)
