/*
 * Lists the two player-card variants, each tied to a key string.
 */
package garlatra.components

enum class PlayerCardVariant(val key: String) {
    A(key = "rugby-app-competition-players-list-card-a"),
    B(key = "rugby-app-competition-players-list-card-b")
}
