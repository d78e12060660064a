/*
 * Lists page kinds with the string identifier each one is sent as; value returns the same string
 * as type.
 */
package app.rugby.stats

enum class RugbyPageType(val type: String) {
  NEWS(type = "news"),
  GALLERY(type = "gallery"),
  VIDEO(type = "video"),
  RUGBY_PLAYER(type = "rugby_player"),
  PLAYER_CARD(type = "playerCard"),
  TOURNAMENT(type = "tournament"),
  RUGBY_MATCH(type = "rugby_match"),
  VENUE(type = "venue"),
  COMPETITION_HUB(type = "rugby_competition"),
  RUGBY_COMPETITION_TEAM("rugby_competition_team"),
  ;

  /** The type string, as the layouts request takes it. */
  val value: String get() = type
}
