package app.model.product

/** Whether giving a ticket back to the club is on, and whether it is private. */
data class GiveClubFlags(val enabled: Boolean, val private: Boolean)
