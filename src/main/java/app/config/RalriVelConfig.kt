/*
 * Carries two info texts, one for the ticket number and one for the ticket PIN.
 */
package app.config

data class RalriVelConfig(
    val ticketNumberInfoText: String,
    val ticketPinInfoText: String,
)
