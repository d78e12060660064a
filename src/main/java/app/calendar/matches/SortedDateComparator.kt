/*
 * Orders gameweeks by their week value in ascending order, using compareValues.
 */
package app.calendar.matches

import app.teamstats.Gameweek

private class SortedDateComparator : Comparator<Gameweek> {
    override fun compare(a: Gameweek, b: Gameweek): Int = compareValues(a.week, b.week)
}
