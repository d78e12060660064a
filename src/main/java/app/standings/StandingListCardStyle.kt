/*
 * Maps each standings card style to its key string. A uses "default", while each of the others
 * combines a sport, an optional competition part and a c or d suffix.
 */
package app.standings

enum class StandingListCardStyle(
    val key: String,
    ) {
    A("default"),
  FOOTBALL_C("football-standing-list-card-c"),
  /**
   * Competition variants insert "app-competition" between the sport and "standing-list-card".
   */
  FOOTBALL_COMPETITION_C("football-app-competition-standing-list-card-c"),
  FOOTBALL_D("football-standing-list-card-d"),
  FOOTBALL_COMPETITION_D("football-app-competition-standing-list-card-d"),
  RUGBY_C("rugby-standing-list-card-c"),
  RUGBY_COMPETITION_C("rugby-app-competition-standing-list-card-c"),
  RUGBY_D("rugby-standing-list-card-d"),
  RUGBY_COMPETITION_D("rugby-app-competition-standing-list-card-d")
}
