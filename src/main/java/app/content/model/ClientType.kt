package app.content.model

/**
 * Whether the app belongs to a club or to a league; NONE until the products say which.
 */
enum class ClientType {
    CLUB,
    LEAGUE,
    NONE
}
