/*
 * Pairs each standing-list distribution with its string key; both keys share the same prefix and
 * differ only by their last letter.
 */
package app.competition

enum class StandingListDistribution(val key: String) {
    A_DISTRIBUTION("football-app-competition-standing-list-a"),
    B_DISTRIBUTION("football-app-competition-standing-list-b")
}
