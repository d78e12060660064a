/*
 * Two list card variants, each exposing its string key through getKey.
 */
package competition.players.listcard

enum class PlayersListCardVariant(private val key: String) {
    A("football-app-competition-players-list-card-a"),
    B("football-app-competition-players-list-card-b"),
    ;

    fun getKey(): String = key
}
