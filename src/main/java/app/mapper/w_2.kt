package app.mapper

/** Makes a new, empty instance of a collection type (a default-value constructor). */
interface w_2 {
    fun a(): Any
}
