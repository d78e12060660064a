package sw

/** Maps a parameter type to its JVM descriptor text (see ex.d_2.b), for joining a method descriptor. */
object JvmDescriptor {
    @JvmField
    val ofType: (Class<*>) -> CharSequence = { ex.d_2.b(it) }
}
