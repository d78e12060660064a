/*
 * Lists three players-list-card variants, each paired with a fixed string key.
 */
package rugby.lineup

enum class RugbyPlayersListCard(val key: String) {
    A("rugby-players-list-card-a"),
    B("rugby-players-list-card-b"),
    C("rugby-players-list-card-c")
}
