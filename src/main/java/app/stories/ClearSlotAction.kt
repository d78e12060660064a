/*
 * Callable that clears one slot of the target, then nulls its current value.
 */
package app.stories

internal class ClearSlotAction(
    private val target: IndexedHolder,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        target.clearSlot(index)
        target.current = null
    }
}
