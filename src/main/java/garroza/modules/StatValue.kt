package garroza.modules

/** The stat [name] of the stats the server sends (names mapped to numbers); 0 when it is missing. */
fun Any?.statValue(name: String): Float = ((this as? Map<*, *>)?.get(name) as? Number)?.toFloat() ?: 0f

/** The same as [statValue]. */
fun Any?.statOf(name: String): Float = statValue(name)
