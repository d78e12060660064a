package app.gamedetail.stats

import app.content.getStatValue as statValueOf

/** Reads one stat by key from a stats map as the content server sends it (null when absent). */
object StatsListView {
    fun getStatValue(stats: Any, key: String): Float? = statValueOf(stats, key)

    fun getStat(stats: Any, key: String): Float? = statValueOf(stats, key)
}
