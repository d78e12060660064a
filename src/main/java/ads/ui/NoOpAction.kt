/*
 * A shared click handler that does nothing when invoked.
 */
package ads.ui

val NoOpAction: () -> Unit = {}
