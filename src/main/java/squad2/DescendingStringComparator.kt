/*
 * Sorts strings in reverse natural order, with nulls placed after all non-null strings.
 */
package squad2

class DescendingStringComparator : Comparator<String> {
    override fun compare(o1: String?, o2: String?): Int {
        return compareValues(o2, o1)
    }
}
