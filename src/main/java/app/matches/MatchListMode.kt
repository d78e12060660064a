/*
 * Lists three match list layouts, each carrying its own fixed string key.
 */
package app.matches

enum class MatchListMode(val key: String) {
    CARDS("football-app-matches-list-a"),
    LIST("football-app-matches-list-b"),
    MIX("football-app-matches-list-c"),
}
