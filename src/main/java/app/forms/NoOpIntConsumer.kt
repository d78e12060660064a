/*
 * A singleton (Int) -> Unit callback that ignores its argument.
 */
package app.forms

object NoOpIntConsumer : (Int) -> Unit { override fun invoke(p1: Int) {} }
