/*
 * A no-argument function object that passes the link of the broadcaster at the stored index to the
 * callback.
 */
package broadcasters.ui

import app.broadcasters.Broadcasters

class BroadcasterClickAt(
    val broadcasters: List<Broadcasters>,
    val index: Int,
    val onBroadcasterClick: (String) -> Unit
) :
    () -> Unit {
    override fun invoke() {
        val broadcaster = broadcasters[index]
            onBroadcasterClick(broadcaster.link)
    }

}
