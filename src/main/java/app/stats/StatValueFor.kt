package app.stats

import app.content.getStatValue

/** The value of the stat [key] in these raw stats (a map from the server), or null. */
fun Any.statValueFor(key: String): Float? = getStatValue(this, key)
