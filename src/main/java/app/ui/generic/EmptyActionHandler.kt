/*
 * Handler object that accepts every NextEvent and ignores it.
 */
package app.ui.generic

import events.NextEvent

private object EmptyActionHandler : (NextEvent) -> Unit {
    override fun invoke(it: NextEvent) {
    }
}
