/*
 * Orders player stats alphabetically by the player's display name, using compareValues.
 */
package app.rugby.stats

class PlayerNameComparator : Comparator<RugbyPlayerStat> {
  override fun compare(a: RugbyPlayerStat, b: RugbyPlayerStat): Int {
    return compareValues(a.player.displayName(), b.player.displayName())
  }
}
