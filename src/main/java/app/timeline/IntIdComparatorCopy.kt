package app.timeline

import app.timeline3.EventData
import java.util.Comparator

// Orders events by their numeric time, latest first.
internal class IntIdComparatorCopy<T> : Comparator<EventData> {
    override fun compare(o1: EventData, o2: EventData): Int {
        // o2 comes first, so "90" sorts before "45". A time that is not an integer throws.
        return compareValues(Integer.parseInt(o2.time), Integer.parseInt(o1.time))
    }
}
