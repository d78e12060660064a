// Stands in for the stories SDK's registry of content loads (the SDK is not served here): with no
// stories server nothing is loaded, so the queue stays empty; it can still be cancelled and cleared.
package app.stories

import kotlinx.coroutines.Job

object MomentsRegistry {
    /** A content load in flight and the job running it. */
    class QueuedContent(val job: Job?)

    val contentQueue: MutableList<QueuedContent> = mutableListOf()
}
