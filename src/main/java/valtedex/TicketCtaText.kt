package valtedex

import app.stadium.model.Ticket

/** The text of the ticket call to action's button. */
internal val Ticket.ctaText: String get() = buttonText
