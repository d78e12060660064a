/*
 * Singleton callback that ignores every Placeholder it receives, for use where a handler is
 * required.
 */
package app.maker.ui

import app.state.Placeholder

object NoOpResultHandler : (Placeholder) -> Unit {
    override fun invoke(it: Placeholder) {}
}
