/*
 * Wraps an event-click callback as a Function1 object and forwards each event to it unchanged.
 */
package nextevents

import events.NextEvent

class EventClickAdapter (private val onEventClick: (NextEvent) -> Unit  ) : Function1<NextEvent, Unit> {
    override fun invoke(p1: NextEvent) {
        onEventClick(p1)
    }
}
