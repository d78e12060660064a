/*
 * Shared no-argument callback; invoking it has no effect at all.
 */
package app.navigation

val NoOpAction: () -> Unit = object : () -> Unit {
    override fun invoke() {

    }
}
