package app.domain.grid

/** The comparator page's mode, as the comparatorType route argument carries it. */
enum class ComparatorMode(val value: String) {
    PLAYERS("players"),
    TEAMS("teams");

    val key: String get() = value

    fun id(): String = value
}
