/*
 * Handler object that accepts any Placeholder and does nothing with it.
 */
package app.navigation

import app.state.Placeholder

object IgnoreEventConsumer : (Placeholder) -> Unit {
    override fun invoke(placeholder: Placeholder) {}
}
