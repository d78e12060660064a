/*
 * A single-method callback, onSlotCancelled, that receives a Segment and an nSegment integer.
 */
package app.data.coroutines

import concurrency.Segment

interface SlotCleanupHandler {
    fun onSlotCancelled(slot: Segment<*>, nSegment: Int)
}
