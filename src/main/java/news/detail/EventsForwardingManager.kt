/*
 * Holds one app-wide shared flow that post feeds without suspending; collectors of events receive
 * only events posted after they subscribe, none replayed.
 */
package news.detail

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** Forwards the events the news screens post to whoever collects [events]. */
object EventsForwardingManager {
    data class Event(
        val category: ElvisEvent.Category,
        val label: ElvisEvent.Label,
        val action: ElvisEvent.Action,
        val params: Map<String, Any?>,
    )

    private val _events = MutableSharedFlow<Event>(extraBufferCapacity = 16)
    val events: SharedFlow<Event> = _events.asSharedFlow()

    fun post(category: ElvisEvent.Category, label: ElvisEvent.Label, action: ElvisEvent.Action, params: LinkedHashMap<String, Any?>) {
        /**
         * tryEmit drops the event, with its false result ignored, once a slow collector has filled
         * all 16 buffer slots.
         */
        _events.tryEmit(Event(category, label, action, params))
    }
}
