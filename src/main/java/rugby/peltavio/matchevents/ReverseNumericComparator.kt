package rugby.peltavio.matchevents

import app.timeline2.EventData

class ReverseNumericComparator<T : EventData> : Comparator<T> {
    /**
     * The arguments reach compareValues swapped, o2 first, after each time is converted with toInt().
     */
    override fun compare(o1: T, o2: T) = compareValues(o2.time.toInt(), o1.time.toInt())
}
