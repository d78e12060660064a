/*
 * String callback that discards its argument; calling it changes nothing.
 */
package app.comparator.ui

private object NoOpStringHandlerFour : (String) -> Unit {
    override fun invoke(playerName2: String): Unit = Unit
}
