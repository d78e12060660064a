package stories

/** A value sent as its plain JSON text rather than as an object holding it. */
interface ValueWrapper {
    val value: String
}
