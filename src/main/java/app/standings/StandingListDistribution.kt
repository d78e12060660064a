/*
 * Maps each standings distribution to its key string. Every key is built from a sport, an optional
 * competition part and an a or b suffix.
 */
package app.standings

enum class StandingListDistribution(
    val key: String,
) {
    FOOTBALL_DISTRIBUTION_A("football-standing-list-a"),
    /**
     * Competition entries add "app-competition" after the sport name, which sets their keys apart
     * from the matching plain entries.
     */
    FOOTBALL_COMPETITION_DISTRIBUTION_A("football-app-competition-standing-list-a"),
    FOOTBALL_DISTRIBUTION_B("football-standing-list-b"),
    FOOTBALL_COMPETITION_DISTRIBUTION_B("football-app-competition-standing-list-b"),
    RUGBY_DISTRIBUTION_A("rugby-standing-list-a"),
    RUGBY_COMPETITION_DISTRIBUTION_A("rugby-app-competition-standing-list-a"),
    RUGBY_DISTRIBUTION_B("rugby-standing-list-b"),
    RUGBY_COMPETITION_DISTRIBUTION_B("rugby-app-competition-standing-list-b")
}
