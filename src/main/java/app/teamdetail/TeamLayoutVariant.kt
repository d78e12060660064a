/*
 * Header layouts, each chosen by matching its key to a configured layout key.
 */
package app.teamdetail

enum class TeamLayoutVariant(val key: String) {
    VARIANT_A("layout-football-competition-team-a"),
    VARIANT_B("layout-football-competition-team-b")
}
