package app.amount

/** An amount of something of a given type. */
interface TypedAmount {
    fun getAmount(): Int
    fun getType(): String
}
