/*
 * String callback that discards its argument; calling it changes nothing.
 */
package app.comparator.ui

private object NoOpStringHandlerThree : (String) -> Unit {
    override fun invoke(playerName1: String): Unit = Unit
}
