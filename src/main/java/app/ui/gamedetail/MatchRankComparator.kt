/*
 * Compares match events by order ascending, not by any rank, so it gives the same result as
 * MatchOrderComparator.
 */
package app.ui.gamedetail

import app.domain.match.MatchEvent

class MatchRankComparator : Comparator<MatchEvent> {
    override fun compare(firstEvent: MatchEvent, secondEvent: MatchEvent): Int {
        return compareValues(firstEvent.order, secondEvent.order)
    }
}
