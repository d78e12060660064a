package model

/** A team's statistics in a competition as the server sends them: [data] holds them by name. */
data class StatsDto(val data: Data) {
    /** [stats] maps each statistic's name to its number. */
    data class Data(val stats: Any?)
}
