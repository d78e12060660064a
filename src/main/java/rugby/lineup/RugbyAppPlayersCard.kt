/*
 * Lists players-card variants A to D, each carrying its own string key.
 */
package rugby.lineup

enum class RugbyAppPlayersCard(val key: String) {
    A("rugby-app-players-card-a"),
    B("rugby-app-players-card-b"),
    C("rugby-app-players-card-c"),
    D("rugby-app-players-card-d")
}
