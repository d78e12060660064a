package header

/** The layout variant of a player detail header. */
enum class HeaderType {
    A,
    B,
}
