/*
 * Orders rugby gameweeks by ascending week number for sorting gameweek lists.
 */
package rugby.matches.ui

import rugby.RugbyGameweek

class EditionSortComparator : Comparator<RugbyGameweek> {
    override fun compare(o1: RugbyGameweek?, o2: RugbyGameweek?): Int {
        return compareValues(o1!!.week, o2!!.week)
    }
}
