/*
 * Another singleton no-argument function object whose invoke body is empty.
 */
package app.preview

object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
