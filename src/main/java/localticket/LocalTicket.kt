package localticket

/**
 * The ticket kept on the device for the session: its id, the code shown at the gate and when it was
 * sent from here ([sendTime], epoch milliseconds; 0 when unknown).
 */
data class LocalTicket(val ticketId: Int, val ticketCode: String, val sendTime: Long = 0L)
