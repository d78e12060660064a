/*
 * Orders player stats by value, highest first, by swapping the compareValues arguments.
 */
package app.rugby.stats

class PlayerValueDescComparator : Comparator<RugbyPlayerStat> {
  override fun compare(a: RugbyPlayerStat, b: RugbyPlayerStat): Int {
    return compareValues(b.value, a.value)
  }
}
