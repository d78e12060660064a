/*
 * Hub kinds; COMPETITION_HUB maps to "competition", not its constant name.
 */
package app.domain.grid

enum class HubType(val type: String) {
    VENUE("venue"),
    COMPETITION_HUB("competition"),
    RUGBY_COMPETITION("rugby_competition")
}
