/*
 * A callback adapter that reports index 0 to onIndexChange each time it is invoked.
 */
package app.gallery.detail

class ResetIndexAction(
        private val onIndexChange: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        onIndexChange(0)
    }
}
