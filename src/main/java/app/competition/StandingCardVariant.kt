/*
 * Maps each standing-card variant to its string key; A uses a plain key, while C and D share one
 * prefix.
 */
package app.competition

enum class StandingCardVariant(val key: String) {
    A("default"),
    C("football-app-competition-standing-list-card-c"),
    D("football-app-competition-standing-list-card-d")
}
