package stats.util

import app.stats.statValueFor

/** The stat [key] of a stats map from the content server as a number (null when absent or not a number). */
fun Any.value(key: String): Float? = statValueFor(key)
