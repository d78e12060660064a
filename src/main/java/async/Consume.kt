package async

/** Takes [value] and drops it: the call that marks a `when` or fold as used for its effects. */
fun consume(value: Any?) {
}
