/*
 * Wraps a NextEvent callback in an invokable object that passes every event straight through.
 */
package nextevents

import events.NextEvent

class SelectEventAdapter(
    private val callback: (NextEvent) -> Unit
) : (NextEvent) -> Unit {
    override fun invoke(it: NextEvent) = callback(it)

}
