package app.model.product

/** Whether booking (transferring) a ticket is on, and whether it is private. */
data class BookTicketFlags(val enabled: Boolean, val private: Boolean)
