/*
 * Orders match events ascending by their order value through compareValues, so equal orders
 * compare as zero.
 */
package app.ui.gamedetail

import app.domain.match.MatchEvent

class MatchOrderComparator : Comparator<MatchEvent> {
    override fun compare(firstEvent: MatchEvent, secondEvent: MatchEvent): Int {
        return compareValues(firstEvent.order, secondEvent.order)
    }
}
