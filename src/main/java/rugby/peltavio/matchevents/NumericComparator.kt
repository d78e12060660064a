package rugby.peltavio.matchevents

import app.timeline2.EventData

// Orders by the numeric time in descending order.
class NumericComparator<T : EventData> : Comparator<T> {
    /**
     * o2 goes to compareValues before o1, and both times are compared only after toInt() conversion.
     */
    override fun compare(o1: T, o2: T) = compareValues(o2.time.toInt(), o1.time.toInt())
}
