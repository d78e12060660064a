package variant

/** The layout of the next-events module: A lists the events, B scrolls them in a row of cards. */
enum class EventVariant {
    A,
    B
}
