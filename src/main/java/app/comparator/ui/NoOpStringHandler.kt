/*
 * String callback that discards its argument; calling it changes nothing.
 */
package app.comparator.ui

private object NoOpStringHandler : (String) -> Unit {
    override fun invoke(playerId1: String) {}
}
