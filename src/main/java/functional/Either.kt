package functional

/** The outcome of a request: [Left] holds what went wrong, [Right] the value (a screen's "nothing yet" is a null value). */
sealed class Either<out L, out R> {
    data class Left<out L>(val value: L) : Either<L, Nothing>()
    data class Right<out R>(val value: R) : Either<Nothing, R>()
}
