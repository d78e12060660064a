/*
 * Callback that stores a LocalTicket holding the ticket's id and code on the user session, or
 * clears the session ticket when given null.
 */
package app.di2

import app.content.model.UserSession
import app.database.entities.TicketEntity
import kotlin.jvm.internal.Lambda
import localticket.LocalTicket

class StoreLocalTicketLambda(
    val holder: UserSession
) : Lambda<Unit>(1), (TicketEntity?) -> Unit { public override fun invoke(ticket: TicketEntity?) {
        holder.localTicket = if (ticket != null) LocalTicket(ticket.ticketId, ticket!!.ticketCode) else null
    }}
