// Stands in for the Tealium analytics SDK's instance (the SDK is not served here): with no collect
// server, tracked events are kept in order in memory instead of being sent.
package app.json3

import events.TealiumEvent

class TealiumInstance(val config: TealiumConfig, val onReady: (() -> Unit)?) {

    /** The events tracked so far, oldest first. */
    val tracked: MutableList<TealiumEvent> = mutableListOf()

    fun track(event: TealiumEvent) {
        synchronized(tracked) { tracked.add(event) }
    }

    companion object {
        /** The instances by name. */
        val instances: MutableMap<String, TealiumInstance> = mutableMapOf()
    }
}
