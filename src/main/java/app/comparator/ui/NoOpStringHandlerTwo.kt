/*
 * String callback that discards its argument; calling it changes nothing.
 */
package app.comparator.ui

private object NoOpStringHandlerTwo : (String) -> Unit {
    override fun invoke(playerId2: String): Unit = Unit
}
