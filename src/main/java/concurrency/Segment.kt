package concurrency

/** One fixed-size block [id] of a list of slots that holds elements of type [S]. */
abstract class Segment<S>(@JvmField val id: Long) {
    /** The number of slots in each segment. */
    abstract val numberOfSlots: Int
}
