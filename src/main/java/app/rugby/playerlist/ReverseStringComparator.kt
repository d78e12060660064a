package app.rugby.playerlist

// Orders strings in descending order
class ReverseStringComparator<T> : Comparator<T> {
    override fun compare(e1: T, e2: T): Int {
        // Swapping the arguments reverses the order, so nulls sort last. Elements must be strings
        // or null.
        return compareValues(e2 as String?, e1 as String?)
    }
}
