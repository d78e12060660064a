/*
 * Links each player card variant to a fixed string key that getKey returns.
 */
package app.content.model

enum class PlayerCardVariant(private val key: String) {
    A("football-app-players-list-card-a"),
    B("football-app-players-list-card-b"),
    C("football-app-players-list-card-c");

    fun getKey() = key
}
