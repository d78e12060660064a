/*
 * Pairs a game id with its broadcasters, where null is allowed.
 */
package app.broadcasters

data class BroadcastersMatch(
    val gameId: String,
    val broadcasters: List<Broadcasters>?
)
